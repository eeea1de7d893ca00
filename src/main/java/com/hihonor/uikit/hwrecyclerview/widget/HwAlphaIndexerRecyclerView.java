/*
 * A pinned-header list that reads index and overlay colours from styled attributes. While fast
 * scroll is on, it owns an AlphaIndexScroller that gets the first look at every touch. Every
 * constructor loads the attributes and then runs updateFastScroller, so a scroller exists after
 * construction. Most setters forward to the scroller and are ignored while it is null. setAdapter
 * connects an adapter that implements the scroller's listener interface, and the overlay colours
 * and gradient resources are exposed through getters.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;

/**
 * RecyclerView with an alphabetic fast-scroll index.
 */
public class HwAlphaIndexerRecyclerView extends PinnedHeaderRecyclerView {
    private final Context context;

    private AlphaIndexScroller alphaScroller;

    private int scrollerInactiveTextColor;

    private int scrollerActiveTextColor;

    private int scrollerSelectedTextColor;

    /**
     * Starts true, so construction always creates a scroller.
     */
    private boolean fastScrollEnabled = true;

    private boolean includeStar = false;

    private boolean alphaGapMark = true;

    private boolean fixedSectionHeight = false;

    private int slidingTextBgColor;

    private int overlaySectionTextColor;

    private int overlaySectionBgColor;

    private int overlayBodyBgColor;

    private int overlayBodyBottomGradientRes;

    private int overlayBodyTopGradientRes;

    /**
     * Section text, section background and body background colours, in that order.
     */
    private int[] overlayColors = new int[3];

    /**
     * Inactive, active and selected text colours, then the sliding text background, in the order
     * passed to setColors.
     */
    private int[] scrollerColors = new int[4];

    /**
     * Remembered so a scroller rebuilt by updateFastScroller gets the same listener back.
     */
    private AlphaIndexScroller.OnIndexedListener overlayIndexedListener;

    public HwAlphaIndexerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HwAlphaIndexerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwRecyclerViewStyle);
    }

    /**
     * Both shorter constructors end here, with the widget's default style attribute. Attributes
     * must load before updateFastScroller, because it hands scrollerColors to the new scroller.
     */
    public HwAlphaIndexerRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadStyledAttributes(context, attrs, defStyle);
        updateFastScroller(fastScrollEnabled);
    }

    private void loadStyledAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Each value falls back to a colour or drawable resource when neither the layout nor the
        // style sets it; the TypedArray is recycled once all reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HwAlphaIndexerRecyclerView,
                defStyle, 0);
        overlaySectionTextColor = a.getColor(R.styleable.HwAlphaIndexerRecyclerView_hnOverlaySectionTextColor,
                ContextCompat.getColor(getContext(), R.color.magic_text_primary_inverse));
        overlaySectionBgColor = a.getColor(R.styleable.HwAlphaIndexerRecyclerView_hnOverlaySectionBgColor,
                ContextCompat.getColor(getContext(), R.color.alpha_overlay_section_bg_default));
        overlayBodyBgColor = a.getColor(R.styleable.HwAlphaIndexerRecyclerView_hnOverlayBodyBgColor,
                ContextCompat.getColor(getContext(), R.color.alpha_overlay_body_bg_default));
        overlayBodyTopGradientRes = a.getResourceId(R.styleable.HwAlphaIndexerRecyclerView_hnOverlayBodyTopGradient,
                R.drawable.family_body_gradient_top_default);
        overlayBodyBottomGradientRes = a.getResourceId(R.styleable.HwAlphaIndexerRecyclerView_hnOverlayBodyBottomGradient,
                R.drawable.family_body_gradient_bottom_default);
        overlayColors[0] = overlaySectionTextColor;
        overlayColors[1] = overlaySectionBgColor;
        overlayColors[2] = overlayBodyBgColor;
        scrollerInactiveTextColor = a.getColor(
                R.styleable.HwAlphaIndexerRecyclerView_hnAlphaScrollerInactiveTextColor,
                ContextCompat.getColor(getContext(), R.color.alpha_scroller_inactive_text));
        scrollerActiveTextColor = a.getColor(R.styleable.HwAlphaIndexerRecyclerView_hnAlphaScrollerActiveTextColor,
                ContextCompat.getColor(getContext(), R.color.alpha_scroller_active_text));
        scrollerSelectedTextColor = a.getColor(R.styleable.HwAlphaIndexerRecyclerView_hnAlphaScrollerSelectedTextColor,
                ContextCompat.getColor(getContext(), R.color.alpha_scroller_selected_text));
        slidingTextBgColor = a.getColor(
                R.styleable.HwAlphaIndexerRecyclerView_hnScrollerSlidingTextBgColor,
                ContextCompat.getColor(getContext(), R.color.alpha_scroller_sliding_text_background));
        a.recycle();
        scrollerColors[0] = scrollerInactiveTextColor;
        scrollerColors[1] = scrollerActiveTextColor;
        scrollerColors[2] = scrollerSelectedTextColor;
        scrollerColors[3] = slidingTextBgColor;
    }

    /**
     * Enabling with no scroller creates one with the loaded colours. Enabling with an existing
     * scroller instead reapplies the star and gap flags and reloads resources, so setIncludeStar
     * and setAlphaGapMark take effect only then. Disabling removes the scroller from the item
     * decorations and drops it, after which the scroller setters do nothing.
     */
    private void updateFastScroller(boolean enabled) {
        if (enabled) {
            if (alphaScroller == null) {
                alphaScroller = new AlphaIndexScroller(getContext(), this);
                alphaScroller.setColors(scrollerColors);
            } else {
                alphaScroller.setShowStar(includeStar);
                alphaScroller.setDefaultTopGap(alphaGapMark);
                alphaScroller.initResources(getContext());
            }
            alphaScroller.setOnIndexedListener(overlayIndexedListener);
        } else {
            removeItemDecoration(alphaScroller);
            alphaScroller = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the scroller consumes a touch, the parent is told not to intercept, so an enclosing
        // scrolling container does not take over the drag. The list itself then never receives
        // that event.
        if (alphaScroller != null && alphaScroller.onTouchEvent(ev)) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public AlphaIndexScroller getAlphaScroller() {
        return alphaScroller;
    }

    @Override
    public String getHonorWidgetName() {
        return HwAlphaIndexerRecyclerView.class.getName();
    }

    public int getOverlayBottomGradientRes() {
        return overlayBodyBottomGradientRes;
    }

    /**
     * Returns the field array itself, so writes to it change the stored colours.
     */
    public int[] getOverlayColor() {
        return overlayColors;
    }

    public int getOverlayTopGradientRes() {
        return overlayBodyTopGradientRes;
    }

    /**
     * Returns 0 while fast scroll is off.
     */
    public int getOverlayTopMargin() {
        if (alphaScroller == null) {
            return 0;
        }
        return alphaScroller.getTopOffset();
    }

    public void showOverlay() {
        if (fastScrollEnabled && alphaScroller != null) {
            alphaScroller.cancelHide();
        }
    }

    public void hideOverlay() {
        if (fastScrollEnabled && alphaScroller != null) {
            alphaScroller.scheduleHide();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // An adapter that implements the listener is hooked to the scroller before the list gets
        // it; any other adapter leaves the current listener in place.
        if (adapter instanceof AlphaIndexScroller.OnIndexedListener) {
            setOverLayIndexerListener((AlphaIndexScroller.OnIndexedListener) adapter);
        }
        super.setAdapter(adapter);
    }

    public void setAlphaGapMark(boolean flag) {
        alphaGapMark = flag;
    }

    public void setFastScrollEnabled(boolean fastScrollEnabledIn) {
        fastScrollEnabled = fastScrollEnabledIn;
        updateFastScroller(fastScrollEnabled);
    }

    public void setFixedSectionHeight(boolean fixedSectionHeight) {
        this.fixedSectionHeight = fixedSectionHeight;
    }

    public void setIncludeStar(boolean hasStar) {
        includeStar = hasStar;
    }

    /**
     * While fast scroll is off, the listener is dropped rather than stored, so enabling later
     * restores the previously stored one.
     */
    public void setOverLayIndexerListener(AlphaIndexScroller.OnIndexedListener indexedListener) {
        if (alphaScroller != null) {
            alphaScroller.setOnIndexedListener(indexedListener);
            overlayIndexedListener = indexedListener;
        }
    }

    /**
     * Forwards to the scroller's setTopOffsetExtra; ignored while fast scroll is off.
     */
    public void setOverlayEndMargin(int offset) {
        if (alphaScroller == null) {
            return;
        }
        alphaScroller.setTopOffsetExtra(offset);
    }

    public void setOverlayTopMargin(int offset) {
        if (alphaScroller == null) {
            return;
        }
        alphaScroller.setTopGapOther(offset);
    }

    public void setSelectedTextColor(@ColorInt int color) {
        if (alphaScroller != null) {
            alphaScroller.setSelectedTextColor(color);
        }
    }

    public void setTopAlign(boolean enable) {
        if (alphaScroller == null) {
            return;
        }
        alphaScroller.setCompactMode(enable);
    }

    /**
     * Forwards the flag to the scroller's setAccessibilityEnabled.
     */
    public void setVibrateEnabled(boolean enable) {
        if (alphaScroller != null) {
            alphaScroller.setAccessibilityEnabled(enable);
        }
    }
}
