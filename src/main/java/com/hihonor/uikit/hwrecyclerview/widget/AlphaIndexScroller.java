/*
 * Draws a vertical letter index bar over one side edge of a RecyclerView as an item decoration,
 * and turns touches on that strip into scrolls to adapter sections. Setup runs in order: the
 * constructor attaches the decoration and a scroll listener, init loads dimensions, paint and
 * colors, and the first onDrawOver with a zero size reads the layout manager, header adapter and
 * SectionIndexer sections, then rebuilds the index list to fit the view height. Touches go from
 * onTouchEvent through handleTouchEvent and getIndexByY to processMove, which scrolls through
 * sectionPositions, updates selectedLetter and informs the OnIndexedListener. Scrolling the list
 * updates selectedLetter from the first visible item. The drawing, touch and scroll paths share
 * mDisplayLetters, mSections, sectionPositions and selectedLetter, and a Handler message delays
 * hiding after a touch ends.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;

import haptic.HapticHelper;
import index.IndexListProvider;
import com.hihonor.commonutils.LogUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Class for drawing the alphabet scroll bar at right edge of the Recycler view.
 */
public class AlphaIndexScroller extends RecyclerView.ItemDecoration {
    private static final String TAG = "AlphaIndexScroller";

    /**
     * Message code posted to hideHandler by scheduleHide and removed by cancelHide; the handler
     * acts only on this code.
     */
    private static final int HIDE_MSG = 1;

    /**
     * Delay in milliseconds before the hide message is delivered after a touch is released or
     * cancelled.
     */
    private static final int FADE_DELAY_SHORT = 3000;

    /**
     * Delay in milliseconds between the redraws that drawTextWithAnimation requests while its
     * letter-by-letter reveal is still running.
     */
    private static final int FADEIN_DELAY_SHORT = 5;

    /**
     * Largest letter count the bar shows. computeMaxTextCount caps its result here, and
     * buildIndexArray swaps to a shorter list only below this value.
     */
    private static final int MAX_LINES_PP = 28;

    /**
     * Idle state: drawIndexBar colors every entry with inactiveTextColor and skips the
     * availability check.
     */
    private static final int STATE_IDLE = 0;

    /**
     * Touched state: drawIndexBar colors each non-star entry active or invalid, depending on
     * whether it has a section.
     */
    private static final int STATE_ENABLED = 1;

    /**
     * Text removed from each entry in drawLetter before it is drawn.
     */
    private static final String ACCENTED_STR_NEED_REPLACED = "\u5283";

    /**
     * Entry drawn as a drawable instead of text. It is skipped by availability coloring and by
     * haptic feedback, and is kept in the alphabet only when showStar is set.
     */
    private static final String SYMBOL_STAR = "\u2606";

    /**
     * Placeholder shown in place of an index entry that groups several letters. It is resolved
     * back to a real section through getSectionLetter, matchesLetterAt or fullAlphabet.
     */
    private static final String SYMBOL_BULLET = "\u2022";

    /**
     * Entry that buildIndexArray adds at one end of the full index list; in extended mode its
     * position picks the entry placed before A by buildLetterList.
     */
    private static final String SYMBOL_SHARP = "#";

    /**
     * Minimum vertical travel in pixels before an ACTION_MOVE is acted on; read from
     * ViewConfiguration in initFromContext.
     */
    private int touchSlop;

    // Paint is a graphics engine used to modulate the color and depth that you want to
    // draw the component to be drawn: paint.setAntiAlias(boolean aa) enable whether anti-aliasing is used; Setting this flag to true helps reduce jaggies that may occur around the edge of a drawn object;
    // paint.setColor(int color) set the color used to draw shapes and text; The color is supplied in packed ARGB format
    // paint.setARGB(int a,int r,int g,int b) Set the color for drawing shapes and text
    // paint.setAlpha(int a) Set the alpha component (0..255) of the color to be drawn
    // paint.setTextAlign(Paint.Align align) set text alignment mode      Paint.Align.LEFT
    // paint.setStrokeWidth(float width) set the stroke width
    // paint.setStyle(Paint.Style style) set the paint style such as solid, hollow, solid hollow
    // paint.setTextSize(float textSize)
    private Paint mPaint;

    /**
     * Section name currently highlighted. Touches set it through updateSelectedLetter, scrolling
     * sets it through updateSelectionForPosition, and findSelectedIndex compares it with the
     * display entries when drawing.
     */
    private String selectedLetter;

    // Last letter for which haptic feedback was played
    private String lastAnnounceLetter;

    /**
     * Vertical space between letters, derived in updateLayoutSize as the per-letter height minus
     * textSize. Example: 560 px shared by 28 letters is 20 px per letter, and with 14 px text the
     * gap is 6 px.
     */
    private float itemGap;

    /**
     * Side length of the rounded rectangle drawn behind the selected letter while sliding or while
     * an overlay is enabled.
     */
    private int selectedBgSize;

    private int selectedBgRadius;

    /**
     * Set when animationProgress reaches the letter count; while it is false,
     * drawTextWithAnimation keeps scheduling delayed redraws.
     */
    private boolean animationFinished;

    /**
     * Direction of the reveal animation: true draws entries from the top down, false from the
     * bottom up. switchIndexList sets it to true only for the full list.
     */
    private boolean reverse;

    /**
     * Horizontal center shared by every letter, star and background; computed in updateLayoutSize
     * from the view width and the RTL flag.
     */
    private int textCenterX;

    /**
     * Nonzero from switchIndexList until drawTextWithAnimation finishes. isTouching reads it to
     * choose the animated draw path, and the animation resets it to zero.
     */
    private long showStartTime;

    private OnIndexedListener indexedListener;

    private Context context;

    /**
     * True when the sections last given to computeSectionPositions were null or empty;
     * handleTouchEvent then only sets the idle state.
     */
    private boolean mSectionsEmpty;

    /**
     * Pixels by which each letter baseline is raised in drawLetter.
     */
    private int pixelShift;

    private int activeTextColor;

    private int inactiveTextColor;

    private int selectedTextColor;

    // Color of letters that have no matching section
    private int invalidTextColor;

    /**
     * Fill color of the rounded background behind the selected letter.
     */
    private int slidingBgColor;

    private Typeface boldTypeface;

    private Typeface regularTypeface;

    /**
     * Index list built by buildIndexArray for the available height, with the sharp entry added.
     * loadIndexList makes it the default display list.
     */
    private ArrayList<String> fullIndexList;

    /**
     * Every letter from the full alphabet resource, used to compare positions when a bullet entry
     * is resolved to sections.
     */
    private ArrayList<String> fullAlphabet;

    /**
     * Alternate display list, built only in extended mode by buildLetterList.
     */
    private List sectionLetters;

    private boolean showStar;

    // Whether the layout is RTL, default is LTR
    private boolean isRtl;

    // whether the full index list is the one currently displayed
    private boolean usingFullList;

    /**
     * Space kept below the last letter; computeMaxTextCount may overwrite the resource value.
     */
    private int bottomGap;

    /**
     * List currently drawn. Every index from touches, drawing and sectionPositions refers to
     * positions in this list, so it must change together with sectionPositions.
     */
    private List mDisplayLetters;

    /**
     * Either STATE_IDLE or STATE_ENABLED; set on touch down and release, and read only when
     * drawing.
     */
    private int state;

    /**
     * Width of the strip at the side of the view that receives touches and holds the letters.
     */
    private int sideWidth;

    /**
     * Height the letters may use, computed by computeMaxTextCount as the smaller of the space
     * between the gaps and maxHeight.
     */
    private int availableHeight;

    // Maximum height of the index bar
    private int maxHeight;

    /**
     * Section source taken from the wrapped adapter in initAdapter; null when that adapter isn't a
     * SectionIndexer.
     */
    private SectionIndexer mIndexer;

    /**
     * For each display index, the index into mSections to scroll to; filled by
     * computeSectionPositions and read by scrollToSection.
     */
    private int[] sectionPositions;

    /**
     * Sections from the indexer, or a single blank entry when it gives none.
     */
    private List mSections;

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;

    /**
     * Header-aware adapter; its header count is added to or subtracted from positions when mapping
     * between list rows and indexer positions.
     */
    private HeaderRecyclerView.HeaderRecyclerAdapter mAdapter;

    /**
     * Display index under the last touch, from getIndexByY; always clamped into the list when a
     * display list exists.
     */
    private int selectedIndex = 0;

    /**
     * When true, updateIndexList switches between fullIndexList and sectionLetters as the
     * selection crosses letter A, and updateFullFlag tracks which one is shown.
     */
    private boolean extendedIndex = false;

    /**
     * Space above the first letter. loadVerticalGaps reads it from resources, and
     * computeMaxTextCount recomputes it to center the bar.
     */
    private int topGap = 0;

    /**
     * Top gap used in compact mode; set through setTopGapOther.
     */
    private int topGapOther = 0;

    /**
     * Horizontal offset of the letter column from the center of the bar.
     */
    private int topOffsetExtra = 0;

    /**
     * Minimum gap above and below the bar.
     */
    private int bottomGapDefault = 0;

    /**
     * Chooses which dimension loadVerticalGaps reads for topGap.
     */
    private boolean defaultTopGap = true;

    /**
     * When true, computeMaxTextCount uses topGapOther and keeps the resource bottomGap instead of
     * centering the bar.
     */
    private boolean compactMode = false;

    private int halfWidth = 0;

    /**
     * X of the touch-down inside the bar, or -1 when no touch is held; isTouchOnIndexBar tests
     * only this value.
     */
    private float touchX = -1.0f;

    /**
     * Y of the down event, used for the slop check; -1 after release.
     */
    private float touchY = -1.0f;

    /**
     * Letter size in pixels, loaded from resources; 0 before loading, which makes
     * computeMaxTextCount fall back to MAX_LINES_PP.
     */
    private float textSize = 0.0f;

    /**
     * Number of entries revealed so far by drawTextWithAnimation; grows by one each frame.
     */
    private int animationProgress = 0;

    /**
     * Action of the last handled touch; isTouchActive reads it to tell a held press from a
     * released one.
     */
    private int lastAction = -1;

    /**
     * Last handled event, kept so isSlidingOnBar can read its y while drawing.
     */
    private MotionEvent lastEvent = null;

    /**
     * Zero until the first onDrawOver, which then sets up the adapter and resources. isInsideBar
     * depends on it to locate the strip in LTR.
     */
    private int viewWidth = 0;

    /**
     * Zero until the first onDrawOver; getIndexByY uses it to bound the usable bar height.
     */
    private int viewHeight = 0;

    /**
     * When false, announceLetter plays no haptic feedback.
     */
    private boolean accessibilityEnabled = true;

    /**
     * Locale collator at default strength, used only to test whether a letter sorts before A.
     */
    private Collator mCollator = Collator.getInstance();

    /**
     * Set to primary strength in init, so letters that differ only by accent or case compare equal
     * when they are matched with sections.
     */
    private Collator strictCollator = Collator.getInstance();

    /**
     * A handler to hide the alpha scroll bar
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the hide message acts, and only when a listener is set; every message still
            // reaches the base handler.
            if (msg.what == HIDE_MSG && indexedListener != null) {
                indexedListener.onHideDelayed();
                // invalidate to drop off sliding bg color and letter
                invalidateView();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Keeps the highlighted letter in step with the list while it scrolls.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // For grid layouts, a callback with no movement along the scroll axis is ignored, so
            // it leaves the selection unchanged.
            if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                LinearLayoutManager tmpLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (tmpLayoutManager.getOrientation() == RecyclerView.VERTICAL && dy == 0) {
                    return;
                }
                if (tmpLayoutManager.getOrientation() == RecyclerView.HORIZONTAL && dx == 0) {
                    return;
                }
            }
            updateSelectionFromScroll();
        }
    };

    /**
     * Attaching comes first so mRecyclerView is set before init, which reads its size in
     * computeMaxTextCount while building the index list.
     */
    public AlphaIndexScroller(Context context, RecyclerView v) {
        attachToRecyclerView(v);
        init(context);
    }

    /** List
     * Return the section letter given index at suffix list
     * @param index  index of suffix list
     * @return the letter of corresponding index  */
    private String getSectionLetter(int index) {
        // Returns null for an index outside the display list or when there are no sections.
        if (mDisplayLetters == null || mSections == null || index < 0
                || index >= mDisplayLetters.size()) {
            return null;
        }

        // Index 0 maps to the first section. Any other index maps to the section after the one
        // equal to the previous display entry. Example: display [#, A, bullet] with sections [#,
        // A, B]: index 2 has A before it, A is section 1, so the result is section 2, B.
        Object item = null;
        if (index == 0) {
            if (mSections.size() > 0) {
                item = mSections.get(0);
            }
        } else {
            if (index - 1 > mDisplayLetters.size() - 1) {
                item = null;
            } else {
                String displayLetter = (String) mDisplayLetters.get(index - 1);
                int displayPosition = mSections.indexOf(displayLetter);
                if (displayPosition != -1) {
                    if (displayPosition + 1 > mSections.size() - 1) {
                        item = null;
                    } else {
                        item = mSections.get(displayPosition + 1);
                    }
                } else {
                    item = null;
                }
            }
        }
        // A non-String section, or a previous entry that is not among the sections, gives null,
        // which callers treat as having no section.
        return item instanceof String ? (String) item : null;
    }

    // Plays scroll haptic feedback, choosing the effect by the vertical velocity of the event
    public static void performHapticScroll(View view, MotionEvent event) {
        if (view == null) {
            return;
        }
        // With no haptic type, an unsupported type or no event, one fixed effect plays; otherwise
        // the effect is chosen by the direction of the vertical velocity.
        final String hapticType = HapticHelper.getHapticType();
        if (TextUtils.isEmpty(hapticType) || "unsupport".equals(hapticType) || event == null) {
            HapticHelper.performFeedback(view, 7, 0);
        } else {
            // The tracker is taken from the pool, fed only this event and recycled once the effect
            // is chosen.
            VelocityTracker tracker = VelocityTracker.obtain();
            tracker.addMovement(event);
            // velocity in pixels per second, capped at 1000
            tracker.computeCurrentVelocity(1000, 1000.0f);
            // Zero or upward velocity picks one effect and downward velocity the other.
            if (((int) tracker.getYVelocity()) <= 0) {
                HapticHelper.performFeedback(view, 107, 0);
            } else {
                HapticHelper.performFeedback(view, 207, 0);
            }
            tracker.recycle();
        }
    }

    // initialize information that depends on Context
    private void initFromContext(Context context) {
        // Without a context nothing is stored, so later drawing returns early on the null context.
        if (context == null) {
            return;
        }
        this.context = context;
        // RTL is read from the default locale, not from the view. It decides which edge holds the
        // strip in isInsideBar and where updateLayoutSize centers the letters.
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Resources resources = context.getResources();
        sideWidth = resources.getDimensionPixelSize(R.dimen.alphaScroller_listview_width);
        maxHeight = resources.getDimensionPixelSize(R.dimen.alphaScroller_listview_max_height);
        pixelShift = resources.getDimensionPixelSize(R.dimen.alphaScroller_pixel_shift);

        // The context is stored first because initPaint needs it for the typeface and initColors
        // for every resource color.
        initPaint();
        initColors();
    }

    /**
     * Both gaps start from the same bottom-gap dimension; computeMaxTextCount later overwrites
     * topGap and bottomGap once the view height is known.
     */
    private void loadVerticalGaps(Resources resources) {
        bottomGapDefault = resources.getDimensionPixelSize(R.dimen.alphaScroller_listview_bottom_gap);
        bottomGap = resources.getDimensionPixelSize(R.dimen.alphaScroller_listview_bottom_gap);
        topGap = resources.getDimensionPixelSize(
                defaultTopGap ? R.dimen.alphaScroller_listview_default_top_gap :
                R.dimen.alphaScroller_listview_top_gap_other);
        selectedBgSize = resources.getDimensionPixelSize(R.dimen.alphaScroller_selected_bg_size);
        selectedBgRadius = resources.getDimensionPixelSize(R.dimen.magic_corner_radius_xsmal);
    }

    /**
     * draw RecyclerView text
     *
     * @param canvas canvas
     */
    private void drawTextWithAnimation(Canvas canvas) {
        // Reveals the display list one more entry per frame. When every entry is shown, it draws
        // the selected entry and resets the animation fields, so the next frame goes to
        // drawIndexBar.
        if (canvas == null) {
            LogUtils.debug(TAG, "drawTextWithAnimation canvas is null");
            return;
        }
        if (mDisplayLetters == null || context == null) {
            return;
        }

        // While the animation is unfinished, another frame is requested after FADEIN_DELAY_SHORT,
        // which keeps it running without any other invalidation.
        if (!animationFinished) {
            postInvalidateDelayed(FADEIN_DELAY_SHORT);
        }

        boolean hasFish;

        updateLayoutSize(false);
        if (mPaint == null) {
            initPaint();
            if (mPaint == null) {
                return;
            }
        }
        Paint paint = mPaint;
        paint.setColor(context.getResources().getColor(R.color.alpha_scroller_inactive_text));
        paint.setTextSize(textSize);
        // Entries are drawn in the resource inactive color only while progress hasn't passed the
        // list size.
        if (animationProgress <= mDisplayLetters.size()) {
            drawInactiveLetters(canvas, paint);
        }
        updateFullFlag();

        // Once progress reaches the size, the selected entry is drawn bold, and showStartTime
        // returns to 0, so isTouching turns false. Example: 27 entries need 27 incremented frames
        // before this branch runs.
        if (animationProgress >= mDisplayLetters.size()) {
            int index = findSelectedIndex();
            if (index != -1) {
                paint.setColor(selectedTextColor);
                paint.setTypeface(boldTypeface);
                drawItem(canvas, paint, index, true);
            }
            animationFinished = false;
            showStartTime = 0;
            animationProgress = 0;
            return;
        }
        // On the frame where progress equals the size, animationFinished turns true and stops the
        // delayed redraws; the next draw then takes the branch above.
        ++animationProgress;
        hasFish = animationProgress == mDisplayLetters.size();
        animationFinished = hasFish;
    }

    private void drawSelectedLetter(Canvas canvas, int index, Paint paint) {
        // An index of -1 from findSelectedIndex means no displayed entry matches the selection, so
        // nothing is highlighted.
        if (index == -1) {
            return; // out of bound
        }
        paint.setColor(selectedTextColor);
        paint.setTypeface(boldTypeface);
        // The star is shown with its highlighted drawable and gets no background.
        if (mDisplayLetters != null && SYMBOL_STAR.equals(mDisplayLetters.get(index))) {
            drawStar(canvas, index, true);
            return;
        }
        // sliding colored background for selected item
        if ((isSlidingOnBar() && context != null)
                || (indexedListener != null && indexedListener.isOverlayEnabled())) {
            paint.setColor(slidingBgColor);
            drawSelectedBackground(canvas, index, paint);
            paint.setColor(selectedTextColor);
            paint.setTypeface(boldTypeface);
        }
        drawLetter(canvas, paint, index);
    }

    /**
     * If the section is valid and click is acting on the index bar
     * touch to evaluate next action.
     *
     * @param event the touch event
     */
    private void handleTouchEvent(MotionEvent event) {
        // With no sections the bar only turns idle and the event is not processed, although
        // onTouchEvent still reports it as consumed.
        if (mSectionsEmpty) {
            setState(STATE_IDLE);
            return;
        }
        // Down and move cancel a pending hide, while up and cancel schedule one, so the bar hides
        // FADE_DELAY_SHORT ms after the finger lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelHide();
                break;
            case MotionEvent.ACTION_UP:
                scheduleHide();
                break;
            case MotionEvent.ACTION_MOVE:
                cancelHide();
                break;
            case MotionEvent.ACTION_CANCEL:
                scheduleHide();
                break;
            default:
                break;
        }
        lastEvent = event;
        lastAction = event.getAction();
        // The index is computed for every action, release included, so selectedIndex always
        // reflects the last touch position.
        selectedIndex = getIndexByY(event.getY());

        // A down enables the bar and jumps at once to the touched entry, without waiting for the
        // slop.
        if (lastAction == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            setState(STATE_ENABLED);
            if (scrollToLastIfNeeded()) {
                return;
            }
            processMove(event);
        } else if (lastAction == MotionEvent.ACTION_MOVE) {
            // Despite its name, this measures vertical travel from the down point; moves within
            // touchSlop are ignored until the first one beyond it.
            float dx = Math.abs(event.getY() - touchY);
            if (dx < touchSlop) {
                return;
            }
            // NaN keeps every later move of this touch past the slop check.
            touchY = Float.NaN;
            if (scrollToLastIfNeeded()) {
                return;
            }
            processMove(event);
        } else {
            // Up, cancel and any other action end the touch.
            handleTouchUp(event);
        }
    }

    /**
     * Switch which list to display: the section letter list or the full index list.
     *
     * @param useSectionLetters true to show the section letter list else the full index list
     */
    private void switchIndexList(boolean useSectionLetters) {
        // Section positions and layout are recomputed because both depend on the list size;
        // setting showStartTime starts the animated draw path.
        mDisplayLetters = useSectionLetters ? sectionLetters : fullIndexList;
        reverse = useSectionLetters ? false : true;
        computeSectionPositions(mSections);
        updateLayoutSize(true);

        showStartTime = System.currentTimeMillis();
    }

    /**
     * On the full list, touching the last entry when it has no section jumps to the last adapter
     * item instead; returning true makes the caller skip processMove.
     */
    private boolean scrollToLastIfNeeded() {
        if (mLayoutManager == null || mAdapter == null || mDisplayLetters == null) {
            LogUtils.debug(TAG, "evaluate: mLayoutManager or mAdapter or mAlphabetUsed is null");
            return false;
        }
        final boolean isLetterPassedOnEnd = isLetterAvailable(
                (String) mDisplayLetters.get(selectedIndex), selectedIndex);
        if (selectedIndex == mDisplayLetters.size() - 1 && usingFullList && !isLetterPassedOnEnd) {
            mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            return true;
        }
        return false;
    }

    /**
     * A negative comparison under the default collator means the letter sorts before A;
     * isSelectedBeforeA uses this to choose the display list.
     */
    private boolean isBeforeLetterA(String letter) {
        return mCollator.compare(letter, "A") < 0;
    }

    /**
     * if selectedLetter is in mDisplayLetters and in mSections,
     * return its index in mDisplayLetters, otherwise return -1
     *
     * @return index
     */
    private int findSelectedIndex() {
        // Returns the first display index whose entry equals selectedLetter, or whose bullet
        // covers it, provided the selection has a section; otherwise returns -1.
        if (mDisplayLetters == null) {
            return -1;
        }
        int length = mDisplayLetters.size();
        for (int i = 0; i < length; i++) {
            if (matchesLetterAt((String) mDisplayLetters.get(i), selectedLetter, i)
                    && isLetterAvailable(selectedLetter, selectedIndex)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Letter size from the body text dimension; updateLayoutSize reloads the same value when it
     * recomputes spacing.
     */
    private void loadTextSize(Resources resources) {
        textSize = resources.getDimensionPixelSize(R.dimen.magic_text_size_body3);
    }

    /** void
     * based on the selected index update the selected letter,
     * scroll to its section, notify the listener and invalidate the view.
     * @param event motionEvent
     */
    private void processMove(MotionEvent event) {
        // Does nothing without an indexer, for an index outside the list, or for an entry with no
        // section, so touching a greyed entry keeps the current selection.
        if (mIndexer == null || mDisplayLetters == null) {
            return;
        }
        int index = selectedIndex;
        if (isOutOfRange(index)) {
            return;
        }
        if (!isLetterAvailable((String) mDisplayLetters.get(index), index)) {
            return;
        }

        // The list scrolls before the selected letter changes; with at most one section a redraw
        // is requested here explicitly.
        List sections = mSections;
        if (sections != null && sections.size() > 0) {
            scrollToSection(index);
        }
        updateSelectedLetter(index);
        if (sections != null && sections.size() <= 1) {
            invalidateView();
        }
        // The listener is told only when the new selection has a section; isListAtTop tells it
        // whether the whole list fits on screen.
        if (isLetterAvailable(selectedLetter, selectedIndex)) {
            notifyListener(event, selectedLetter, true, isListAtTop());
        }
    }

    /**
     * Returns false when there is no display list, so callers check for null themselves, as
     * processMove and updateSelectedLetter do.
     */
    private boolean isOutOfRange(int index) {
        if (mDisplayLetters == null) {
            return false;
        }

        if (index < 0 || index >= mDisplayLetters.size()) {
            return true;
        }
        return false;
    }

    /**
     * Without an indexer or its sections, a one-element list holding a blank string is used, so
     * the result is never empty; Arrays.asList gives a fixed-size view of the array.
     */
    private List buildSections() {
        Object[] sectionsToCast = mIndexer != null ? mIndexer.getSections() : null;
        sectionsToCast = null == sectionsToCast ? new String[] {" "} : sectionsToCast;
        return Arrays.asList(sectionsToCast);
    }

    /** void
     * to scroll position based on current scroller selected letters.
     * find the section and scroll to there,
     * the first letter and the first section scroll to the first item.
     * @param index selected letter index.
     */
    private void scrollToSection(int index) {
        // Maps the display index to a section through sectionPositions, then to an adapter
        // position, shifts it past header rows and scrolls so that item sits at the top.
        if (mIndexer == null || mDisplayLetters == null || mSections == null
                || mRecyclerView == null) {
            return;
        }
        if (sectionPositions == null || sectionPositions.length <= 0) {
            computeSectionPositions(mSections);
        }
        // Example: sectionPositions[3] is 2 and the indexer returns 40 for section 2; with one
        // header row the target becomes 41.
        int pos = mIndexer.getPositionForSection(sectionPositions[index]);

        // A -1 from the indexer becomes the last item of the inner adapter: -1 plus its count,
        // before the header offset is added.
        if (pos == -1 && mAdapter != null) {
            pos += mAdapter.getAdapter().getItemCount();
        }
        if (mAdapter != null) {
            pos += mAdapter.getHeaderCount();
        }
        // The first display entry, and any entry equal to the first section, scroll to position 0,
        // the very top including headers.
        if (index == 0) {
            pos = 0;
        }

        if (((String) mDisplayLetters.get(index)).equals(mSections.get(0))) {
            pos = 0;
        }
        if (mLayoutManager != null) {
            // When the recycler reports adjusted top padding, the item is aligned to the top edge;
            // otherwise the negative padding is used as the offset.
            if (isAlphaIndexerRecycler()) {
                mLayoutManager.scrollToPositionWithOffset(pos, 0);
            } else {
                mLayoutManager.scrollToPositionWithOffset(pos, -mRecyclerView.getPaddingTop());
            }
        }
        if (indexedListener != null) {
            indexedListener.onScrollToPosition(pos, 0);
        }
        // In extended mode the display list may switch once the selection has moved.
        updateIndexList();
    }

    /**
     * @return 返回最大的字符数目
     */
    private int computeMaxTextCount() {
        // Besides returning a letter-count bucket, this sets topGap, bottomGap and
        // availableHeight, which getTopOffset and buildIndexArray rely on.
        if (mRecyclerView == null) {
            return 0;
        }
        // Centers a bar of maxHeight: a height of 1000 with maxHeight 600 leaves 200 above and
        // below, raised to bottomGapDefault if that is larger.
        topGap = (mRecyclerView.getHeight() - maxHeight) / 2;
        if (!compactMode) {
            bottomGap = topGap = Math.max(topGap, bottomGapDefault);
            if (isAlphaIndexerRecycler()) {
                // Half the top padding moves the bar down, and bottomGap shrinks by the same
                // amount.
                topGap += (mRecyclerView.getPaddingTop() / 2);
                bottomGap -= (mRecyclerView.getPaddingTop() / 2);
            }
        } else {
            // In compact mode only topGap changes; bottomGap keeps its resource value.
            topGap = Math.max(topGapOther, bottomGapDefault);
        }
        int h = mRecyclerView.getMeasuredHeight() - topGap - bottomGap;

        if (isAlphaIndexerRecycler()) {
            availableHeight = Math.min(h, maxHeight);
        } else {
            availableHeight = Math.min(h - (
                    mRecyclerView.getPaddingBottom() + mRecyclerView.getPaddingTop()),
                    maxHeight);
        }
        // pick the letter count bucket from how many letters fit the available height
        int maxLetter = textSize != 0 ? (int) (availableHeight / textSize) : MAX_LINES_PP;
        // Example: availableHeight 520 and textSize 28 give 18 letters, which is not above 18, so
        // the bucket is 14. With textSize 0 the full MAX_LINES_PP is used.
        if (maxLetter > MAX_LINES_PP) {
            return MAX_LINES_PP;
        } else if (maxLetter > 18) {
            return 18;
        } else if (maxLetter > 14) {
            return 14;
        } else if (maxLetter > 10) {
            return 10;
        } else {
            return 6;
        }
    }

    private void initColors() {
        if (context == null) {
            return;
        }
        // A color already given through setColors or setSelectedTextColor is kept; only a value of
        // 0 is treated as unset and loaded from resources. invalidTextColor is always reloaded.
        activeTextColor = activeTextColor != 0
                ? activeTextColor
                : context.getResources().getColor(R.color.alpha_scroller_active_text);
        inactiveTextColor = inactiveTextColor != 0
                ? inactiveTextColor
                : context.getResources().getColor(R.color.alpha_scroller_inactive_text);
        selectedTextColor = selectedTextColor != 0
                ? selectedTextColor
                : context.getResources().getColor(R.color.alpha_scroller_selected_text);
        slidingBgColor = slidingBgColor != 0
                ? slidingBgColor
                : context.getResources().getColor(R.color.alpha_scroller_sliding_text_background);
        invalidTextColor = context.getResources().getColor(R.color.alpha_scroller_invalid_text);

        // Both typefaces use the NORMAL style, so the bold look comes from the medium font family
        // alone.
        boldTypeface = Typeface.create(
                context.getString(R.string.magic_text_font_family_medium),
                Typeface.NORMAL);
        regularTypeface = Typeface.create(
                context.getString(R.string.magic_text_font_family_regular),
                Typeface.NORMAL);
    }

    /** fun updateSelectedLetter
     * update selectedLetter from the display letter at index,
     * a bullet is resolved to its real section letter through getSectionLetter
     *
     * @param index index of section
     */
    private void updateSelectedLetter(int index) {
        if (mDisplayLetters == null || isOutOfRange(index)) {
            return;
        }
        String letter = (String) mDisplayLetters.get(index);
        // A bullet with no section makes selectedLetter null, and notifyListener then skips the
        // empty letter.
        if (letter != null) {
            // If this is the symbol index, we need to get the real section name as the current
            // select letter.
            selectedLetter = SYMBOL_BULLET.equals(letter) ? getSectionLetter(index) : letter;
        }
    }

    private void initPaint() {
        // Center alignment makes the x given to drawText the middle of each letter. The alpha of 0
        // lasts only until setColor, which sets alpha as well.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(textSize);
        mPaint.setAlpha(0);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Without a context the paint keeps the default typeface.
        if (context == null) {
            return;
        }
        Typeface mTypeface = Typeface.create(context.getResources()
                        .getString(R.string.magic_text_font_family_regular),
                Typeface.NORMAL);
        mPaint.setTypeface(mTypeface);
    }

    /**
     * The function to get Y position and check if its on the sidebar
     *
     * @param y y
     * @return 0 if touch above the bar
     *     else calculate index according to mDisplayLetters.size() * pos
     *     / min(viewHeight - topGap - bottomGap, availableHeight);
     *     limited to the last index
     */
    private int getIndexByY(float y) {
        // Example: topGap 100, 27 entries, usable height 540 and y 300: pos is 200, and 200 / 540
        // * 27 gives 10. Touches above the bar give 0, and touches below it clamp to the last
        // index.
        if (mDisplayLetters == null) {
            return 0;
        }
        int lettersSize = mDisplayLetters.size();
        float pos = y - topGap;
        if (pos < 0) {
            return 0;
        }
        // A zero divisor gives Infinity for a positive pos, which the cast and min turn into the
        // last index.
        int index = (int) ((pos / Math.min(viewHeight - topGap - bottomGap, availableHeight)) * lettersSize);
        if (index < 0) {
            return 0;
        } else {
            return Math.min(index, lettersSize - 1);
        }
    }

    /** boolean
     * return whether sidebar selected letter is before 'A'
     */
    private boolean isSelectedBeforeA() {
        // For a star or sharp selection, the first later section that is not sharp stands in for
        // it; if every later section is sharp, the last one checked is used. A single section
        // gives false.
        String mLetter = selectedLetter;
        if (selectedLetter != null && mSections != null && mSections.size() > 0) {
            if (SYMBOL_STAR.equals(selectedLetter) || SYMBOL_SHARP.equals(selectedLetter)) {
                if (mSections.size() == 1) {
                    return false;
                }
                for (int i = 0; i < mSections.size() - 1; i++) {
                    Object obj = mSections.get(i + 1);
                    if (obj instanceof String) {
                        mLetter = (String) obj;
                    }
                    if (SYMBOL_SHARP.equals(mLetter)) {
                        continue;
                    }
                    break;
                }
            }
            return isBeforeLetterA(mLetter);
        }
        return false;
    }

    /**
     * Counts how many sections a bullet entry covers, starting at 1, while the next section still
     * comes before the following display entry in fullAlphabet. Example: display [A, bullet, E]
     * with sections [A, B, C, E] and index2 1: C precedes E, so the count is 2; E does not precede
     * E, so it stops at 2.
     */
    private int getSkipCount(int index, int index2, List sections) {
        int skipCount = 1;

        if (fullAlphabet == null || mDisplayLetters == null
                || !SYMBOL_BULLET.equals(mDisplayLetters.get(index))
                || index2 > sections.size() - 1) {
            return skipCount;
        }

        while (index2 + skipCount < sections.size() && index >= 0) {
            if (index + 1 < mDisplayLetters.size()) {
                int mDisplayLetterPosition = fullAlphabet.indexOf(mDisplayLetters.get(index + 1));
                int sectionPosition = fullAlphabet.indexOf(sections.get(index2 + skipCount)
                        .toString());
                if (mDisplayLetterPosition > sectionPosition) {
                    ++skipCount;
                } else {
                    break;
                }
            } else {
                break;
            }
        }

        return skipCount;
    }

    /**
     * return whether motion when lastAction is ACTION_DOWN or ACTION_MOVE
     * @return isTouchActive
     */
    private boolean isTouchActive() {
        return lastAction == MotionEvent.ACTION_DOWN || lastAction == MotionEvent.ACTION_MOVE;
    }

    /**
     * return  fullIndexList after filter null items.
     * @param listString input list of string cut out of resource array.
     * @return ArrayList<String> response.
     */
    private ArrayList<String> filterNullLetters(String[] listString) {
        // Null entries and the literal text "null" are skipped, and the rest keep their order.
        ArrayList<String> targetList = new ArrayList<>();
        if (listString == null) {
            return targetList;
        }
        for (String letter : listString) {
            if (letter != null && !"null".equals(letter)) {
                targetList.add(letter);
            }
        }
        // drop the star unless it is enabled
        if (!showStar) {
            targetList.remove(SYMBOL_STAR);
        }
        return targetList;
    }

    /** List<String>
     * convert raw index list to what display on index bar,
     * replace letter group name with bullet point.
     * @param indexList the regular index list. example A - Z
     */
    private List toBulletList(List<String> indexList) {
        // An entry containing a space holds several letters grouped by buildIndexList and becomes
        // one bullet. Example: [A, "B C", D] becomes [A, bullet, D].
        List<String> target = new ArrayList<>();
        for (String curLetter : indexList) {
            if (curLetter.split(" ").length > 1) {
                target.add(SYMBOL_BULLET);
            } else {
                target.add(curLetter);
            }
        }
        return target;
    }

    private void updateSelectionFromScroll() {
        // The first visible row minus the header count gives the inner adapter position; header
        // rows clamp to 0.
        if (mLayoutManager != null && mAdapter != null) {
            updateSelectionForPosition(Math.max(0, mLayoutManager.findFirstVisibleItemPosition()
                - mAdapter.getHeaderCount()));
        }
    }

    private void buildLetterList(int extendIndex) {
        // The entry after sharp in fullIndexList is placed between sharp and A in the section
        // letter list.
        List alphabet = Arrays.asList(new String[]{SYMBOL_SHARP, fullIndexList.get(extendIndex + 1),
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"});
        sectionLetters = alphabet;
        if (showStar && alphabet != null) {
            alphabet.add(0, SYMBOL_STAR);
        }
    }

    /**
     * Set the view size and reload the resources
     *
     * @param width width
     * @param height height
     * @param width_old previous view width
     * @param height_old previous view height
     */
    private void setViewSize(int width, int height, int width_old, int height_old) {
        // Stores the new size, then reloads resources, which recomputes the gaps and rebuilds the
        // index list for the new height.
        viewWidth = width;
        viewHeight = height;
        initResources(context);
    }

    private void postInvalidateDelayed(long delayMillis) {
        // Redraws are posted through the attached view, which also runs onDrawOver; with no view
        // the request is dropped.
        View view = mRecyclerView;
        if (view != null) {
            view.postInvalidateDelayed(delayMillis);
        }
    }

    private boolean isListAtTop()  {
        // True when the first and last items are both visible, meaning the whole list fits, or
        // when the manager or adapter is missing.
        return mLayoutManager == null || mAdapter == null
                || (mLayoutManager.findFirstVisibleItemPosition() == 0
                && mLayoutManager.findLastVisibleItemPosition()
                >= (mAdapter.getItemCount() - 1));
    }

    private void init(Context context) {
        if (context == null) {
            LogUtils.debug(TAG, "init: context is null");
            return;
        }
        // Context fields come first, because initResources builds the index list from the sizes
        // and text size they set.
        initFromContext(context);
        initResources(context);
        setState(STATE_IDLE);
        strictCollator.setStrength(Collator.PRIMARY);
    }

    private boolean isTouchOnIndexBar() {
        // Only x is tested. touchX is -1 after release, so later events are not claimed unless a
        // new down lands in the strip.
        return isInsideBar(touchX, 0);
    }

    /** fun loadIndexList
     * Initialize and configure the index list of an alphabet scroll bar based on the resources
     * provided for the alphabet rolling bar to ensure that you can display proper alphabet letters
     * and symbols on UI.
     *
     * @param resources resource
     */
    private void loadIndexList(Resources resources) {
        // Rebuilds fullIndexList with sharp first and makes it the display list, which replaces
        // any list chosen earlier by switchIndexList.
        if (resources == null) {
            return;
        }

        final Configuration configuration = resources.getConfiguration();
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        buildIndexArray(isLandscape, false);

        mDisplayLetters = fullIndexList;

        // Generate the full alphabet list.
        String[] listString = resources.getStringArray(R.array.full_alphabetic_indexer);
        fullAlphabet = filterNullLetters(listString);

        // In extended mode the section letter list is built, and its last entry is appended to the
        // full index list.
        if (extendedIndex && sectionLetters != null) {
            int extendIndex = fullIndexList.indexOf(SYMBOL_SHARP);
            buildLetterList(extendIndex);
            // Also add the last section letter to the full index list.
            fullIndexList.add((String) sectionLetters.get(sectionLetters.size() - 1));
            if (fullAlphabet != null) {
                // The middle of fullAlphabet is compared with the entry just past the middle of
                // sectionLetters; on a match fullAlphabet is replaced by fullIndexList, otherwise
                // the last section letter is appended to it.
                int alphabetIndex = fullAlphabet.size() / 2;
                if (fullAlphabet.get(alphabetIndex).equals(
                        sectionLetters.get(sectionLetters.size() / 2 + 1))) {
                    fullAlphabet = fullIndexList;
                } else {
                    fullAlphabet.add((String) sectionLetters.get(sectionLetters.size() - 1));
                }
            }
        }
    }

    /**
     *  whether letter scroller is in sliding,
     * when touch on index bar and move,
     * return true , other return false;
     */
    private boolean isSlidingOnBar() {
        // Only a held press counts, and only its x is tested against the strip, since isInsideBar
        // ignores y.
        if (!isTouchActive()) {
            return false;
        }
        return lastEvent != null && isInsideBar(touchX, lastEvent.getY());
    }

    /**
     * draw scroller view
     *
     * @param canvas canvas
     */
    private void drawIndexBar(Canvas canvas) {
        // Draws every display entry, then the selected one on top in bold with its background;
        // used whenever isTouching is false.
        if (canvas == null) {
            LogUtils.debug(TAG, "draw canvas is null");
            return;
        }
        updateLayoutSize(false);
        if (mPaint == null) {
            initPaint();
            if (mPaint == null) {
                return;
            }
        }
        Paint paint = mPaint;
        paint.setTextSize(textSize);
        paint.setTypeface(regularTypeface);
        // When enabled, each non-star entry is colored by whether it has a section; the star keeps
        // the color set for the entry before it.
        paint.setColor(state == STATE_ENABLED ? activeTextColor : inactiveTextColor);

        if (mDisplayLetters != null) {
            int length = mDisplayLetters.size();
            for (int i = 0; i < length; i++) {
                if (state == STATE_ENABLED) {
                    boolean isNotStar = !SYMBOL_STAR.equals(mDisplayLetters.get(i));
                    if (isNotStar) {
                        paint.setColor(isLetterAvailable((String) mDisplayLetters.get(i), i)
                                ? activeTextColor : invalidTextColor);
                    }
                }
                drawItem(canvas, paint, i, false);
            }
        }
        // usingFullList is refreshed each frame, so updateIndexList and scrollToLastIfNeeded see
        // the list actually drawn.
        updateFullFlag();
        drawSelectedLetter(canvas, findSelectedIndex(), paint);
    }

    private boolean isAlphaIndexerRecycler() {
        // True only for the indexer recycler subclass after it has adjusted its top padding; it
        // changes how gaps, heights and scroll offsets are computed.
        return mRecyclerView instanceof HwAlphaIndexerRecyclerView
                && ((HwAlphaIndexerRecyclerView) mRecyclerView).isTopPaddingAdjusted();
    }

    /**
     * draw the selected letter background as a rounded rectangle
     */
    private void drawSelectedBackground(Canvas canvas, int index, Paint paint) {
        // The baseline of an entry is (index + 1) * (textSize + itemGap) + topGap, and the box
        // grows by half of selectedBgSize minus textSize around the text. Example: textSize 14 and
        // selectedBgSize 24 give a 24 px square around the letter.
        float startY = (index + 1) * (textSize + itemGap) + topGap;
        RectF rect = new RectF(textCenterX - (selectedBgSize / 2.0f),
                startY - textSize - ((selectedBgSize - textSize) / 2.0f),
                textCenterX + (textSize / 2.0f) + ((selectedBgSize - textSize) / 2.0f),
                startY + ((selectedBgSize - textSize) / 2.0f));

        canvas.drawRoundRect(rect, selectedBgRadius, selectedBgRadius,
                paint);
    }

    private void invalidateView() {
        if (mRecyclerView != null) {
            mRecyclerView.invalidate();
        }
    }

    /** drawStar
     * @param canvas canvas
     * @param index index
     * @param isSelected isSelected
     */
    private void drawStar(Canvas canvas, int index, boolean isSelected) {
        // The star box starts itemGap below index * (textSize + itemGap) + topGap, is textSize on
        // each side, and is centered on textCenterX.
        if (context == null) {
            return;
        }
        float startY = index * (textSize + itemGap) + topGap;
        Rect rectStar = new Rect(
                (int) (textCenterX - (textSize / 2.0f)),
                (int) (startY + itemGap),
                (int) (textCenterX + (textSize / 2.0f)),
                (int) (startY + itemGap + textSize));
        Resources resources = context.getResources();
        // The highlighted or normal drawable is chosen by isSelected, and its bounds are set
        // before each draw.
        Drawable d = resources.getDrawable(
                isSelected ? R.drawable.ic_star_highlight : R.drawable.ic_star_normal, null);
        d.setBounds(rectStar);
        d.draw(canvas);
    }

    /** void
     * in extended mode switch the displayed list depending on
     * whether the selected letter is before 'A'
     */
    private void updateIndexList() {
        // Shows the full list while the selection sorts before A, and the section letter list
        // otherwise; a switch happens only on a change, which restarts the animation through
        // switchIndexList.
        if (!extendedIndex) {
            return;
        }
        if (isSelectedBeforeA() && !usingFullList) {
            switchIndexList(false);
        } else if (!isSelectedBeforeA() && usingFullList) {
            switchIndexList(true);
        }
    }

    /**
     * Draws the first animationProgress entries when reverse is set, otherwise the last ones.
     * Example: with 27 entries and progress 5, indices 0 to 4 or 22 to 26 are drawn.
     */
    private void drawInactiveLetters(Canvas canvas, Paint paint) {
        if (mDisplayLetters == null) {
            return;
        }
        if (reverse) {
            for (int i = 0; i < animationProgress; ++i) {
                drawItem(canvas, paint, i, false);
            }
        } else {
            for (int i = mDisplayLetters.size() - 1; i >=
                mDisplayLetters.size() - animationProgress; --i) {
                drawItem(canvas, paint, i, false);
            }
        }
    }

    private void drawLetter(Canvas canvas, Paint paint, int index) {
        if (mDisplayLetters == null) {
            return;
        }

        // Example: topGap 100, textSize 14, itemGap 6 and index 0 put the baseline at 120, then
        // pixelShift raises it.
        float startY = (index + 1) * (textSize + itemGap) + topGap;
        canvas.drawText(((String) mDisplayLetters.get(index)).replace(ACCENTED_STR_NEED_REPLACED, ""), textCenterX, startY - pixelShift, paint);
    }

    private void updateFullFlag() {
        if (extendedIndex) {
            // Compares references, so it is true only while the display list is the fullIndexList
            // object itself.
            usingFullList = mDisplayLetters == fullIndexList;
        }
    }

    private void drawItem(Canvas canvas, Paint paint, int index, boolean isSelectedLetter) {
        // The star is drawn as a drawable and highlighted only when isSelectedLetter is set; other
        // entries are drawn as text with the given paint.
        if (mDisplayLetters != null && SYMBOL_STAR.equals(mDisplayLetters.get(index))) {
            drawStar(canvas, index, isSelectedLetter); // isSelectedLetter means whether to highlight the star
        } else {
            drawLetter(canvas, paint, index);
        }
    }

    private void handleTouchUp(MotionEvent event) {
        // Resets the touch coordinates, so isTouchOnIndexBar fails until the next down inside the
        // strip, and reports the last selected letter with forNotify false.
        touchX = -1;
        touchY = -1;
        setState(STATE_IDLE);
        invalidateView();
        notifyListener(event, selectedLetter, false, true);
    }

    private void announceLetter(MotionEvent event, String letter) {
        // Haptic feedback plays only when the letter differs from the last one announced;
        // lastAnnounceLetter is not reset on release.
        if (letter == null || SYMBOL_STAR.equals(letter) || !accessibilityEnabled) {
            return;
        }
        if (!letter.equals(lastAnnounceLetter)) {
            performHapticScroll(mRecyclerView, event);
            lastAnnounceLetter = letter;
        }
    }

    /** void
     * scroller send indexChange message and selected string letter.
     * @param letter selected string letter.
     * @param forNotify true while the touch is in progress, false on release.
     * @param moveToStartOfSections whether the whole list is visible, always true on release.
     */
    private void notifyListener(MotionEvent event, String letter, boolean forNotify,
                                boolean moveToStartOfSections) {
        // Nothing is sent without a listener or for an empty letter, and feedback plays only after
        // the listener has been called.
        if (indexedListener != null && !TextUtils.isEmpty(letter)) {
            indexedListener.onLetterSelected(letter, forNotify, moveToStartOfSections);
            announceLetter(event, letter);
        }
    }

    private void attachToRecyclerView(RecyclerView recyclerView) {
        // Moves the decoration and scroll listener from any earlier view to the new one; passing
        // the same view again does nothing, so nothing is registered twice.
        if (mRecyclerView == recyclerView) {
            LogUtils.debug(TAG, "attachToRecyclerView: return");
            return; // nothing to do
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(this);
            mRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Spacing is recomputed only when textSize is 0, when recompute is requested, or when itemGap
     * is still 0 with a display list; the center x is updated on every call.
     */
    private void updateLayoutSize(boolean recompute) {
        if (mRecyclerView == null || context == null) {
            return;
        }
        int indexWidth = mRecyclerView.getWidth();
        int tempViewHeight = Math.min(mRecyclerView.getHeight() - bottomGap
            - topGap, availableHeight);

        if (textSize == 0
            || recompute
            || (itemGap == 0 && mDisplayLetters != null)) {
            // Each letter gets an equal slot and itemGap is what remains after the text; a zero
            // remainder becomes textSize / 8, so itemGap stays nonzero and this block does not run
            // every frame.
            float letterHeight = (float) tempViewHeight / mDisplayLetters.size();
            textSize = context.getResources()
                .getDimensionPixelSize(R.dimen.magic_text_size_body3);
            itemGap = letterHeight - textSize;
            itemGap = 0 == itemGap ? textSize / 8.0f : itemGap;
        }

        // Example: width 1080 and sideWidth 60 put the center at 1050 minus topOffsetExtra in LTR,
        // and at 30 plus it in RTL.
        int fishWidth = indexWidth - sideWidth;
        halfWidth = sideWidth / 2;

        if (isRtl) {
            textCenterX = halfWidth + topOffsetExtra;
        } else {
            textCenterX = fishWidth + halfWidth - topOffsetExtra;
        }
    }

    private boolean isOutsideIndex(String letter) {
        // A blank or "@" section, or one not covered by the display list, has no entry of its own
        // and is stepped over by computeSectionPositions.
        return " ".equals(letter) || "@".equals(letter) || !containsInList(letter);
    }

    private boolean isSameLetter(String a, String b) {
        // Strings of different length never match; strings of equal length match under the primary
        // collator, or through the full-width check on their first characters.
        if (a == null || b == null) {
            LogUtils.debug(TAG, "equalsChar a==null : " + (a == null) + ", b==null : " + (b == null));
            return false;
        }

        if (a.length() != b.length()) {
            return false;
        }

        if (strictCollator.equals(a, b)) {
            return true;
        }

        char charA = a.charAt(0);
        char charB = b.charAt(0);

        // a full-width Latin letter matches its ASCII counterpart
        if (charB >= '\uff21' && charB <= 65538) {
            // Example: charB 65314 gives 65314 - 65313 + 65 = 66.
            return charA == charB - 65313 + 65;
        }
        return false;
    }

    private boolean matchesLetterAt(String displayLetter, String alphabetLetter, int index) {
        // A bullet matches a letter lying strictly between its neighbours in fullAlphabet, and a
        // missing neighbour leaves that bound open. Example: with fullAlphabet A to E at positions
        // 0 to 4 and display [#, A, bullet, E], the bullet matches only B, C and D.
        if (fullAlphabet != null && mDisplayLetters != null && SYMBOL_BULLET.equals(displayLetter)
                && index >= 0 && index < mDisplayLetters.size()) {
            int firstPosInFullAlphabet = -1;
            // The lower bound is read only from index 2 on, so a bullet at index 1 has no lower
            // bound.
            if (index - 1 > 0) {
                firstPosInFullAlphabet = fullAlphabet.indexOf(mDisplayLetters.get(index - 1));
            }
            int lastPosInFullAlphabet = Integer.MAX_VALUE;
            if (index + 1 < mDisplayLetters.size()) {
                lastPosInFullAlphabet = fullAlphabet.indexOf(mDisplayLetters.get(index + 1));
            }
            int pos = fullAlphabet.indexOf(alphabetLetter);
            return pos != -1 && pos > firstPosInFullAlphabet && pos < lastPosInFullAlphabet;
        }

        return isSameLetter(displayLetter, alphabetLetter);
    }

    void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    /**
     * Build the full index list for the letter count that fits the bar, adding "#".
     *
     * @param isLandscape whether landscape screen
     * @param sharpAtEnd true to put "#" at the end, else at the start
     */
    public void buildIndexArray(boolean isLandscape, boolean sharpAtEnd) {
        // The full letters are used when 28 fit, the short list when 18 fit, and otherwise the
        // letters are grouped into bullets to fit the count; sharp is then added at one end.
        // computeMaxTextCount also refreshes the gaps and availableHeight.
        String[] letters = IndexListProvider.getInstance().getFullIndexLetters()
                .toArray(new String[0]);
        String[] shortLetters = IndexListProvider.getInstance().getShortIndexLetters()
                .toArray(new String[0]);
        int maxTextCount = computeMaxTextCount();
        if (maxTextCount != MAX_LINES_PP) {
            if (maxTextCount == 18) {
                letters = shortLetters;
            } else {
                IndexListProvider.getInstance();
                letters = (String[]) toBulletList(IndexListProvider.buildIndexList(maxTextCount,
                        Arrays.asList(letters))).toArray(new String[0]);
            }
        }
        int length = letters.length + 1;
        String[] indexArray = new String[length];
        if (sharpAtEnd) {
            indexArray[length - 1] = SYMBOL_SHARP;
            System.arraycopy(letters, 0, indexArray, 0, letters.length);
        } else {
            indexArray[0] = SYMBOL_SHARP;
            System.arraycopy(letters, 0, indexArray, 1, letters.length);
        }
        fullIndexList = new ArrayList<>(Arrays.asList(indexArray));
    }

    public void cancelHide() {
        // The listener is told and the view redrawn even when no hide message was pending.
        if (hideHandler.hasMessages(HIDE_MSG)) {
            hideHandler.removeMessages(HIDE_MSG);
        }
        if (indexedListener != null) {
            indexedListener.onCancelHide();
            invalidateView();
        }
    }

    void updateSelectionForPosition(int position) {
        // Section indices from the indexer that fall outside mSections are logged and ignored,
        // leaving the selection unchanged.
        if (mIndexer == null || mSections == null) {
            return;
        }

        // Find the section for the given position and select its letter if the section is valid.
        int index = mIndexer.getSectionForPosition(position);
        if (index < 0 || index >= mSections.size()) {
            LogUtils.debug(TAG, "Invalid index: " + index
                    + " get from position: " + position);
            return;
        }
        // Change the selected letter and update the displayed index list.
        selectedLetter = mSections.get(index) instanceof String ? (String) mSections.get(index)
                : null;
        updateIndexList();
    }

    protected int getTopOffset() {
        // computeMaxTextCount runs first to refresh topGap; only when all MAX_LINES_PP letters fit
        // is the overlay header margin added.
        int textCount = computeMaxTextCount();
        int topOffset = topGap;
        if (textCount == MAX_LINES_PP) {
            topOffset = topOffset + context.getResources()
                    .getDimensionPixelOffset(R.dimen.alpha_overlay_header_margin_top);
        }
        return topOffset;
    }

    public void initResources(Context context) {
        if (context == null) {
            return;
        }
        // Gaps and text size are loaded before the index list, because buildIndexArray sizes the
        // list through computeMaxTextCount using both.
        Resources resources = context.getResources();
        loadVerticalGaps(resources);
        loadTextSize(resources);
        loadIndexList(resources);
    }

    public void initAdapter(RecyclerView rv) {
        // A GridLayoutManager is also a LinearLayoutManager and is accepted; without a header
        // adapter nothing else is set up.
        if (rv.getLayoutManager() instanceof LinearLayoutManager) {
            mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        }
        if (rv.getAdapter() instanceof HeaderRecyclerView.HeaderRecyclerAdapter) {
            mAdapter = (HeaderRecyclerView.HeaderRecyclerAdapter) rv.getAdapter();
        }
        if (mAdapter == null) {
            LogUtils.debug(TAG, "initProperties: mAdapter is null");
            return;
        }
        if (mAdapter.getAdapter() instanceof SectionIndexer) {
            mIndexer = (SectionIndexer) mAdapter.getAdapter();
        }
        // The first display entry is selected at first, then replaced by the section of the first
        // visible item.
        mSections = buildSections();
        String first = mDisplayLetters != null ? (String) mDisplayLetters.get(0) : "";
        selectedLetter = first;
        updateSelectionFromScroll();
    }

    public boolean containsSection(String letter) {
        if (mSections == null) {
            return false;
        }

        for (Object section : mSections) {
            // Matches under the primary-strength collator, so accent and case differences are
            // ignored.
            if (section instanceof String && strictCollator.equals((String) section, letter)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLetterAvailable(String letter, int index) {
        if (letter == null || mSections == null) {
            return false;
        }

        // A bullet is available when getSectionLetter finds a section for its position; any other
        // entry needs a section equal under the primary collator.
        if (letter.equals(SYMBOL_BULLET)) {
            String sectionLetter = getSectionLetter(index);
            return sectionLetter != null;
        } else {
            return containsSection(letter);
        }
    }

    public boolean containsInList(String letter) {
        if (mDisplayLetters == null) {
            return false;
        }

        List<String> list = new ArrayList<>();
        for (int i = 0, n = mDisplayLetters.size(); i < n; i++) {
            String item = (String) mDisplayLetters.get(i);
            // A bullet is expanded into the space-separated letters of the fullAlphabet entry at
            // the same index; every other entry is taken as is.
            if (item.equals(SYMBOL_BULLET) && fullAlphabet != null) {
                list.addAll(Arrays.asList(fullAlphabet.get(i).split(" ")));
            } else {
                list.add((String) mDisplayLetters.get(i));
            }
        }
        return list.contains(letter);
    }

    public boolean isTouching() {
        // True from switchIndexList until drawTextWithAnimation resets showStartTime; onDrawOver
        // uses it to choose the animated draw.
        return showStartTime != 0;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A down inside the strip stores its x, and every event is then handled while touchX lies
        // in the strip, so a drag that leaves it still runs until release; handled events are
        // consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isInsideBar(event.getX(), event.getY())) {
            setTouchX(event.getX());
        }
        if (isTouchOnIndexBar()) {
            handleTouchEvent(event);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // The first draw with a zero size sets up the adapter, then the size and resources, since
        // the parent's size is known only after layout; once the size is nonzero this setup is not
        // repeated.
        if (viewWidth == 0 || viewHeight == 0) {
            initAdapter(parent);
            setViewSize(parent.getWidth(), parent.getHeight(), viewWidth, viewHeight);
        }
        if (isTouching()) {
            drawTextWithAnimation(canvas);
        } else {
            drawIndexBar(canvas);
        }
    }

    protected void computeSectionPositions(List sections) {
        // Walks display entries and sections together. A matching entry takes the current section
        // and advances by getSkipCount, a section with no entry is stepped over and the same entry
        // retried, and any other entry points at the current section without advancing. Example:
        // display [#, A, B, C] with sections [#, A, C] gives 0, 1, 2, 2.
        mSections = sections;
        mSectionsEmpty = false;
        if (sections == null || sections.size() <= 0) {
            mSectionsEmpty = true;
            return;
        } else {
            if (mDisplayLetters == null) {
                return;
            }
        }
        int skippedSection = 0;
        // A leading "@" section is stepped over from the start.
        if ("@".equals(sections.get(0))) {
            ++skippedSection;
        }
        sectionPositions = new int[mDisplayLetters.size()];
        for (int i = 0; mDisplayLetters.size() > i; i++) {
            // Entries left after the sections run out point at the last section.
            if (sections.size() <= skippedSection) {
                sectionPositions[i] = skippedSection - 1;
                continue;
            }

            if (matchesLetterAt((String) mDisplayLetters.get(i),
                sections.get(skippedSection).toString(), i)) {
                sectionPositions[i] = skippedSection;
                skippedSection += getSkipCount(i, skippedSection, sections);
                continue;
            }

            if (isOutsideIndex(sections.get(skippedSection).toString())) {
                ++skippedSection;
                i--;
                continue;
            }

            sectionPositions[i] = skippedSection;
        }
    }

    public void scheduleHide() {
        // Posts a delayed hide; cancelHide removes it if another touch starts first.
        hideHandler.sendEmptyMessageDelayed(HIDE_MSG, FADE_DELAY_SHORT);
    }

    public void setShowStar(boolean showStar) {
        // Read while the index lists are built, so it takes effect at the next initResources.
        this.showStar = showStar;
    }

    public void setOnIndexedListener(OnIndexedListener listener) {
        indexedListener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    protected void setTopOffsetExtra(int topOffsetExtra) {
        // Applied in updateLayoutSize, which moves the letter column by this amount toward the
        // middle of the view.
        this.topOffsetExtra = topOffsetExtra;
    }

    protected void setTopGapOther(int value) {
        // Stores the value only in compact mode and otherwise copies the current topGap, so
        // setCompactMode has to be called first.
        this.topGapOther = compactMode ? value : topGap;
    }

    public void setColors(int[] colors) {
        // Array order is inactive, active, selected, then sliding background; arrays longer than
        // four are ignored.
        if (colors.length > 4) {
            return;
        }

        activeTextColor = colors[1];
        inactiveTextColor = colors[0];
        selectedTextColor = colors[2];
        slidingBgColor = colors[3];
    }

    boolean isInsideBar(float x, float y) {
        // y is not tested, so any point in the strip counts. In RTL the strip is x between 0 and
        // sideWidth; otherwise it is x beyond viewWidth minus sideWidth.
        if (isRtl) {
            return x > 0 && (x < sideWidth);
        } else {
            return x > (viewWidth - sideWidth);
        }
    }

    protected void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    protected void setCompactMode(boolean compact) {
        // Read by computeMaxTextCount and setTopGapOther; has no effect until the gaps are
        // recomputed.
        compactMode = compact;
    }

    public void setAccessibilityEnabled(boolean accessibilityEnabled) {
        this.accessibilityEnabled = accessibilityEnabled;
    }

    public void setDefaultTopGap(boolean defaultTopGap) {
        // Read only in loadVerticalGaps, so it applies at the next initResources.
        this.defaultTopGap = defaultTopGap;
    }

    /**
     * Callbacks that this bar sends to its host for scrolling, hiding and letter selection.
     */
    public interface OnIndexedListener {
        /**
         * Called after each scroll from a touch, with the list position including headers and an
         * offset of 0.
         */
        void onScrollToPosition(int pos, int offset);

        /**
         * Checked while drawing; true shows the selected background even when no finger is on the
         * strip.
         */
        boolean isOverlayEnabled();

        /**
         * Called from hideHandler once the delay after release has passed.
         */
        void onHideDelayed();

        /**
         * Called on each down and move, and whenever cancelHide runs.
         */
        void onCancelHide();

        /**
         * forNotify is true during a touch and false on release; moveToStartOfSections is true
         * when the whole list fits, and always true on release.
         */
        void onLetterSelected(String letter, boolean forNotify, boolean moveToStartOfSections);
    }
}
