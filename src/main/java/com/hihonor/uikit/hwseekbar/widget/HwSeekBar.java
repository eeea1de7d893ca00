/*
 * Extends the platform SeekBar into a slider with tick marks, a floating progress tip, a shadowed
 * thumb that grows while pressed, and an optional vertical mode. Touch events go through
 * handleTouchDown, handleTouchMove and handleTouchUp into updateProgressFromEvent, which turns a
 * position into progress and passes it to setProgressInternal. setProgressInternal snaps, clamps,
 * plays haptics, notifies the listener once and moves the tip. Generic motion events take a
 * separate path through the motion helper, which nudges progress and schedules a delayed
 * stop-tracking callback. onDraw rotates the canvas in vertical mode and then paints the progress
 * drawable, the tick marks, the side shadows and the thumb, in that order. Press state is shared
 * through the touching flag and the bar and thumb heights that animateThumb changes.
 */
package com.hihonor.uikit.hwseekbar.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.hihonor.uikit.hwseekbar.R;

import haptic.HapticHelper;

import java.util.Locale;

import motion.MotionHelper;

import theme.ThemeContextHelper;

/**
 *       HwSeekBar extends SeekBar with step marks, a progress tip popup, a thumb shadow,
 *       a press animation and a vertical mode.
 *
 *       The thumb shadow colors can be set by {@link #setTouchShadowColor(int)}
 *       and {@link #setNormalShadowColor(int)}.
 *
 *       HwSeekBar can set seekBar change listener for users to do some operations when the seekBar
 * progress changes.
 *
 *       HwSeekBar can set vertical by{@link #setVertical(boolean)}.
 *
 */
public class HwSeekBar extends SeekBar {
    /**
     * Delay before tracking stops after a generic motion change
     */
    private static final int TRACKING_TIMEOUT = 500;

    /**
     * Each tick state keeps two bitmaps: index 0 is the unfilled tick and index 1 is the filled
     * tick.
     */
    private static final int ALPHA_GRADIENT_LENGTH = 2;

    /**
     * Used only in drawShadow, where it doubles the progress fraction when computing the RTL
     * shadow shift.
     */
    private static final float PRESS_THUMB_SCALE = 2.0F;

    /**
     * Alpha, out of 255, given to the progress layer while the view is disabled.
     */
    private static final int ALPHA_DISABLED = 76;

    /**
     * Length in milliseconds of the press and release animation of the bar and thumb.
     */
    private static final int ANIMATOR_DURATION = 200;

    /**
     * The right-hand side shadow is drawn only while the progress fraction is below this value.
     */
    private static final float EXCEED_HALF_PROGRESS = 0.85f;

    /**
     * The left-hand side shadow is drawn only while the progress fraction is above this value.
     */
    private static final float EDGE_PROGRESS = 0.15f;

    private static final int DOUBLE = 2;

    /**
     * Default shadow offset in dp, multiplied by density in initShadow.
     */
    private static final float DEFAULT_SHADOWOFFSET_Y = 1F;

    /**
     * Default shadow blur radius in dp, multiplied by density in initShadow.
     */
    private static final float DEFAULT_SHADOWELEVATION = 2F;

    /**
     * Width in dp of the touch target around the thumb that handleTouchDown uses inside a
     * scrolling parent.
     */
    private static final int FULL_TOUCH_SIZE = 40;

    /**
     * Tolerance in progress units on either side of the midpoint that still counts as the centre
     * in isAtCenter.
     */
    private static final int CENTER_PROGRESS = 1;

    /**
     * Number of segments the track is split into; the tick marks sit on the inner boundaries
     * between segments.
     */
    private int stepCount;

    /**
     * Progress units per step, used to snap progress and to decide which ticks are filled.
     */
    private float stepSize;

    /**
     * Latch that stops the minimum-end vibration from repeating until progress moves away from the
     * end.
     */
    private boolean hapticAtMin;

    private boolean hapticAtMax;

    /**
     * Created lazily by animateThumb and reused for every press and release.
     */
    private ValueAnimator animator;

    /**
     * Filled by initBitmaps from the scale line drawables; drawing skips the ticks while index 0
     * is null.
     */
    private Bitmap[] activeBitmaps = new Bitmap[ALPHA_GRADIENT_LENGTH];
    private Bitmap[] normalBitmaps = new Bitmap[ALPHA_GRADIENT_LENGTH];
    private Bitmap[] disabledBitmaps = new Bitmap[ALPHA_GRADIENT_LENGTH];

    private int tipBackgroundRes;
    private int tipTextSize;
    private int bubbleTipBg;
    private int singleTipBg;
    private int tipTextColor;
    private int stepTextSize;
    private int stepTextColor;
    private Paint textPaint;
    private int circleEnableNoFilledColor;
    private int circleEnableFilledColor;
    private int circleDisableNoFilledColor;
    private int circleDisableFilledColor;
    private Paint bitmapPaint;

    private Context context;

    private TextView tipView;

    /**
     * Posted after each generic motion step, so a burst of wheel events ends with a single stop
     * notification.
     */
    private Runnable stopTrackingRunnable = new Runnable() {
        @Override
        public void run() {
            notifyStopTracking();
            // Removes any further queued copy, so at most one stop is delivered per burst.
            removeCallbacks(this);
        }
    };

    private MotionHelper motionHelper;

    private PopupWindow tipPopup;

    /**
     * Selects the drawable whose intrinsic size places the tick bitmaps; it stays null, and no
     * ticks are drawn, until setCenterModeEnable or setSingleTick assigns it.
     */
    private Drawable currentScaleLine;

    private Drawable scaleLine;

    private Drawable activeScaleLine;

    private Drawable disabledScaleLine;

    private OnSeekBarChangeListener progressListener;

    /**
     * Measured tip size, refreshed by measureTip before each show or reposition.
     */
    private int tipHeight;

    private int tipWidth;

    private boolean stepEnabled = false;

    private boolean stepTextEnabled = false;

    /**
     * True once setTipText has supplied text, so setProgressInternal stops overwriting it with the
     * progress number.
     */
    private boolean customTipText = false;

    private boolean showTipText = false;

    /**
     * Guards initTipView so the tip view and popup are built only once.
     */
    private boolean tipInitialized;

    private int touchSlop;

    private boolean vertical;

    /**
     * True while a finger is on the thumb; it selects active colors, bitmaps and the side shadows.
     */
    private boolean touching = false;

    /**
     * True between startTracking and stopTracking; while set, move events update progress
     * directly.
     */
    private boolean tracking;

    /**
     * Added to the touch-derived progress when the minimum is zero, see updateProgressFromEvent.
     */
    private float edgeFraction;

    private float downX;

    private float downY;

    private float thumbScale;

    private boolean centerMode = false;

    /**
     * Progress value last applied, used to tell whether a new value is a change worth notifying.
     */
    private int lastProgress = 0;

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float shadowRadius;

    private Rect textBounds = new Rect();

    /**
     * Baseline bounds of the progress layer, captured once by initProgressBounds and used as the
     * animation reference.
     */
    private Rect progressBounds = new Rect();

    /**
     * Current animated bar rectangle; drawShadow takes its top and bottom from here.
     */
    private Rect progressRect = new Rect();

    /**
     * Baseline thumb bounds captured with progressBounds; the press animation scales from its
     * height.
     */
    private Rect thumbBounds = new Rect();

    private RectF thumbRect = new RectF();

    /**
     * Integer.MIN_VALUE means no single tick; setSingleTick replaces it with a value strictly
     * inside the range.
     */
    private int singleTickValue = Integer.MIN_VALUE;

    private float disabledAlpha;

    private int normalShadowColor;

    private int touchShadowColor;

    private int shadowColor;

    /**
     * Float.MIN_VALUE marks this as unset, so initShadow fills in the density-scaled default.
     */
    private float shadowElevationDefault = Float.MIN_VALUE;

    private float shadowOffsetX = 0;

    /**
     * Same unset marker as the elevation; initShadow fills in the default offset on first draw.
     */
    private float shadowOffsetYDefault = Float.MIN_VALUE;

    private boolean extendProgressEnabled = true;

    private float density;

    /**
     * Current thumb size in pixels, moved by the animator between startThumbHeight and
     * targetThumbHeight.
     */
    private float thumbHeight;

    /**
     * Current bar thickness in pixels, moved by the animator between minBarHeight and
     * maxBarHeight.
     */
    private float barHeight;

    private float startThumbHeight;

    private float targetThumbHeight;

    /**
     * Bar thickness the running animation heads towards: twice the baseline on press, the baseline
     * on release.
     */
    private int maxBarHeight;

    private int minBarHeight;

    /**
     * Haptic type used for centre and step feedback; the end-stop vibration in performVibration
     * uses its own fixed type.
     */
    private int vibrateType = 18;

    /**
     * Latch set after the centre vibration fires and cleared by isAtCenter once progress leaves
     * the centre zone.
     */
    private boolean atCenter;

    private boolean thumbShadowEnabled = true;

    /**
     * Optional side shadows drawn next to the thumb while touching; drawShadow draws neither
     * unless both are set.
     */
    private Drawable shadowLeft;

    private Drawable shadowRight;

    /**
     * Built once on the first animateThumb call and reattached to the animator on every later
     * call.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    /**
     * ProgressTracking Listener.
     */
    public interface ProgressTrackingListener {

        /**
         * onProgressChanged.
         *
         * @param seekBar seekbar
         * @param progress seekbar progress
         * @param fromUser from user
         */
        void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser);

        /**
         * onStartTracking.
         *
         * @param seekBar seekbar
         */
        void onStartTracking(HwSeekBar seekBar);

        /**
         * onStopTracking.
         *
         * @param seekBar seekbar
         */
        void onStopTracking(HwSeekBar seekBar);
    }

    /**
     * HwSeekBar.
     *
     * @param context Context
     */
    public HwSeekBar(@NonNull Context context) {
        // Delegates with no attributes, so the default hwSeekBarStyle theme attribute supplies the
        // look.
        this(context, null);
    }

    /**
     * setOnSeekBarChangeListener.
     *
     * @param listener listener
     */
    public void setOnSeekBarChangeListener(ProgressTrackingListener listener) {
        // Wraps the HwSeekBar-specific listener in a platform listener and forwards a callback
        // only when the source is an HwSeekBar.
        progressListener = new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar instanceof HwSeekBar) {
                    listener.onProgressChanged((HwSeekBar) seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar instanceof HwSeekBar) {
                    listener.onStartTracking((HwSeekBar) seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar instanceof HwSeekBar) {
                    listener.onStopTracking((HwSeekBar) seekBar);
                }
            }
        };
        // The wrapper is kept in progressListener because setProgressInternal detaches and
        // reattaches that exact object.
        super.setOnSeekBarChangeListener(progressListener);
    }

    /**
     * HwSeekBar.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HwSeekBar(@NonNull Context context, AttributeSet attrs) {
        // Uses the hwSeekBarStyle theme attribute as the default style for XML inflation.
        this(context, attrs, R.attr.hwSeekBarStyle);
    }

    /**
     * HwSeekBar.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr default style attr
     */
    public HwSeekBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the widget theme before SeekBar reads its own attributes, so
        // the default drawables come from that theme.
        super(createThemedContext(context, defStyleAttr), attrs, defStyleAttr);
        // Reads attributes through the wrapped context held by the view, not the caller's context.
        initAttrs(super.getContext(), attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Stored so that setProgressInternal can call it directly and mute the superclass during
        // its own setProgress.
        progressListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    /**
     * Draws the tick marks, step labels or single tick on the track. Drawing is skipped until
     * currentScaleLine is set and stepCount is at least 2. The marks are placed across the padded
     * width of the horizontal axis.
     */
    private void drawScaleLines(Canvas canvas) {
        if (currentScaleLine == null) {
            return;
        }
        // Chooses the active or normal drawable by press state, and the disabled one wins while
        // the view is disabled.
        currentScaleLine = touching ? activeScaleLine : scaleLine;

        if (!isEnabled()) {
            currentScaleLine = disabledScaleLine;
        }
        int rectHeight = currentScaleLine.getIntrinsicHeight();
        int width;
        int top;
        if (vertical) {
            width = getHeight();
            // In vertical mode the canvas is rotated, so the view width acts as the cross axis
            // when centering the marks.
            top = (getWidth() - getPaddingTop() - getPaddingBottom()) / DOUBLE - (rectHeight / DOUBLE);
        } else {
            width = getWidth();
            top = (getHeight() - getPaddingTop() - getPaddingBottom()) / DOUBLE - (rectHeight / DOUBLE);
        }

        float scaleLineAreaWidth = width - getPaddingLeft() - getPaddingRight();
        int stepSizeCount = stepCount;

        if (stepSizeCount <= 1) {
            return;
        }

        // Width of one segment; for example, a padded width of 300 with stepCount 2 gives 150, so
        // the single inner mark sits at 150.
        float stepWidth = scaleLineAreaWidth / stepSizeCount;

        if (stepTextEnabled) {
            drawStepText(canvas, stepWidth, top);
        } else {
            if (singleTickValue > Integer.MIN_VALUE) {
                drawSingleTickBitmap(canvas, top, scaleLineAreaWidth);
            } else {
                drawStepBitmaps(canvas, stepWidth, top);
            }
        }
    }

    /**
     * Draws a numeric label under every segment boundary, both ends included, with the values
     * reversed in RTL.
     */
    private void drawStepText(Canvas canvas, float stepWidth, int top) {
        int stepSizeCount = stepCount; // 数值分成了n份
        int paddingLeft = getPaddingLeft();
        int rectHeight = currentScaleLine.getIntrinsicHeight();
        for (int i = 0; i <= stepSizeCount; i++) { // n+1个分割线
            int value;
            if (isRtl()) { // RTL
                // In RTL the leftmost label shows the highest value, so index 0 maps to stepSize
                // times stepCount.
                value = Math.round(stepSize * (stepSizeCount - i));
            } else {
                value = Math.round(stepSize * i);
            }
            int textHeight = getTextHeight("" + value);
            float textMiddle = getTextWidth("" + value) / DOUBLE;
            // Centers the text horizontally on the boundary by subtracting half its measured
            // width.
            float textLeft = paddingLeft + (i * stepWidth) - textMiddle;
            // Puts the baseline 16dp plus the text height below the bottom of the tick marks.
            float textBottom = top + rectHeight + dpToPx(16) + textHeight;
            int degree = 90;
            int layoutId = canvas.save();
            if (vertical) {
                // Turns each label by 90 degrees about its own center to undo the view's -90
                // degree rotation in vertical mode.
                canvas.rotate(degree, textLeft + textMiddle, textBottom - (textHeight / DOUBLE));
            }
            canvas.drawText("" + value, textLeft, textBottom, textPaint);
            canvas.restoreToCount(layoutId);
        }
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable. Any other drawable is rendered into a new
     * ARGB bitmap at its intrinsic size. Bitmap.createBitmap throws IllegalArgumentException for a
     * width or height of zero or less, and that case returns null.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        Bitmap createBitmap = null;
        if (drawable instanceof BitmapDrawable) {
            createBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (IllegalArgumentException e) {
                createBitmap = null;
            }
        }
        return createBitmap;
    }

    /**
     * Makes the unfilled and filled tick bitmaps by painting one GradientDrawable twice in two
     * colors. For any other drawable type both entries stay null, and the tick drawing methods
     * then return early.
     */
    private Bitmap[] createGradientBitmaps(Drawable drawable, boolean enable) {
        Bitmap[] bitmaps = new Bitmap[ALPHA_GRADIENT_LENGTH];
        int[] lineColor = new int[ALPHA_GRADIENT_LENGTH];
        int[] disabledColor = new int[ALPHA_GRADIENT_LENGTH];

        if (drawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) drawable;
            lineColor[0] = circleEnableNoFilledColor;
            lineColor[1] = circleEnableFilledColor;
            disabledColor[0] = circleDisableNoFilledColor;
            disabledColor[1] = circleDisableFilledColor;
            int[] color = enable ? lineColor : disabledColor;
            // The same drawable is recolored and snapshotted in turn; after this call it keeps the
            // filled color.
            gd.setColor(color[0]);
            bitmaps[0] = toBitmap(gd);
            gd.setColor(color[1]);
            bitmaps[1] = toBitmap(gd);
        }

        return bitmaps;
    }

    /**
     * Measures tight text bounds with the shared textBounds rect; returns -1 for null or empty
     * text.
     */
    private int getTextHeight(String text) {
        if (!TextUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            return textBounds.height();
        }
        return -1;
    }

    /**
     * Same measurement as getTextHeight, returning the width of the glyph bounds, or -1 for empty
     * text.
     */
    private int getTextWidth(String text) {
        if (!TextUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            return textBounds.width();
        }
        return -1;
    }

    /**
     * Captures the baseline sizes of the progress layer and thumb only while progressBounds is
     * still empty. Later calls keep the first capture, so the press animation always scales from
     * the same reference even mid-animation.
     */
    private void initProgressBounds() {
        if (progressBounds.isEmpty()) {
            progressBounds = new Rect();
            final Drawable progress = getProgressDrawable();
            if (!(progress instanceof LayerDrawable)) {
                Log.w("HwSeekBar", "initAnimator drawable is not layerDrawable.");
                return;
            }

            LayerDrawable layerDrawable = (LayerDrawable) progress;
            // Prefers the progress layer's bounds; falls back to the whole drawable when no layer
            // has the progress id.
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (progressDrawable != null) {
                progressBounds.set(progressDrawable.getBounds());
            } else {
                progressBounds.set(progress.getBounds());
            }
            progressRect.set(progressBounds); // Init Progress Rect
            barHeight = progressBounds.height();
            Drawable thumbDrawable = getThumb();
            thumbBounds.set(thumbDrawable.getBounds());
            thumbHeight = thumbBounds.height();
        }
    }

    /**
     * Must run after the circle colors are read, since createGradientBitmaps tints with them. The
     * disabled set is built from scaleLine too, because initAttrs makes disabledScaleLine the same
     * drawable.
     */
    private void initBitmaps() {
        normalBitmaps = createGradientBitmaps(scaleLine, true);
        activeBitmaps = createGradientBitmaps(activeScaleLine, true);
        disabledBitmaps = createGradientBitmaps(disabledScaleLine, false);
    }

    /**
     * Builds the tip text view and wraps it in a non-focusable popup that uses a custom animation
     * style.
     */
    private void initTipView() {
        tipView = new TextView(context);
        tipView.setTextColor(tipTextColor);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize);
        tipView.setTypeface(Typeface.SANS_SERIF);
        // When the chosen background is the single-tip resource, the tip is fixed to that
        // drawable's intrinsic size; otherwise it wraps its text.
        if (tipBackgroundRes == singleTipBg) {
            Drawable drawable = ContextCompat.getDrawable(context, tipBackgroundRes);
            if (drawable != null) {
                tipView.setLayoutParams(new ViewGroup.LayoutParams(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight()));
            } else {
                tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            tipView.setGravity(Gravity.CENTER);
        } else {
            tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tipView.setGravity(Gravity.CENTER);
        }
        tipView.setSingleLine(true);

        tipPopup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        tipPopup.setAnimationStyle(R.style.Animation_Magic_HwSeekBar_TipsPopupWindow);
        tipInitialized = true;
    }

    /**
     * Reads the styleable attributes and sets up the tip, touch slop, motion helper and density.
     * Each lookup falls back to the field's current value, which at this point is its Java
     * default.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HwSeekBar, defStyleAttr,
                R.style.Widget_Magic_HwSeekBar);
        showTipText = a.getBoolean(R.styleable.HwSeekBar_hwShowText, false);
        stepTextSize = a.getDimensionPixelSize(R.styleable.HwSeekBar_hwStepTextSize, stepTextSize);
        tipTextSize = a.getDimensionPixelSize(R.styleable.HwSeekBar_hwTipTextSize, tipTextSize);
        bubbleTipBg = a.getResourceId(R.styleable.HwSeekBar_hwBubbleTipBg, 0);
        singleTipBg = a.getResourceId(R.styleable.HwSeekBar_hwSingleTipBg, 0);
        tipTextColor = a.getColor(R.styleable.HwSeekBar_hwTipTextColor, tipTextColor);
        stepTextColor = a.getColor(R.styleable.HwSeekBar_hwStepTextColor, stepTextColor);
        circleEnableNoFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleEnableNoFilledColor, circleEnableNoFilledColor);
        circleEnableFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleEnableFilledColor, circleEnableFilledColor);
        circleDisableNoFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleDisableNoFilledColor, circleDisableNoFilledColor);
        circleDisableFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleDisableFilledColor, circleDisableFilledColor);

        shadowLeft = a.getDrawable(R.styleable.HwSeekBar_hnShadowLeft);
        shadowRight = a.getDrawable(R.styleable.HwSeekBar_hnShadowRight);

        scaleLine = a.getDrawable(R.styleable.HwSeekBar_hwScaleLineDrawable);
        disabledScaleLine = scaleLine;
        activeScaleLine = a.getDrawable(R.styleable.HwSeekBar_hnScaleLineActiveDrawable);
        // Runs after the four circle colors above, which the tick bitmaps are tinted with.
        initBitmaps();
        thumbScale = a.getFloat(R.styleable.HwSeekBar_hnSacleThumb, thumbScale);
        disabledAlpha = a.getFloat(R.styleable.HwSeekBar_hnSeekBarBGDisableAlpha, disabledAlpha);
        a.recycle();
        // Chosen before initTipView, which sizes the tip by the chosen background.
        tipBackgroundRes = bubbleTipBg;
        if (showTipText) {
            // The tip is created only when hwShowText is true; otherwise setShowTipText creates it
            // later.
            initTipView();
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        // createMotionHelper is protected and is called during construction, so an override runs
        // before any subclass fields are initialized.
        motionHelper = createMotionHelper();
        if (motionHelper != null) {
            motionHelper.setOnChangeProgressListener(createTouchListener());
        }
        density = this.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns true only on the first update that lands within one unit of the midpoint, so the
     * centre haptic fires once per visit. Example: with min 0 and max 100 the center is 50.
     * Progress 49 gives (0)(-2) = 0, which is in the zone, while 52 gives (3)(1) = 3 > 0, which is
     * out of the zone and clears the latch.
     */
    private boolean isAtCenter() {
        int centerProgress = (getMin() + getMax()) / DOUBLE;
        int offCenterProgress = getProgress() - centerProgress;
        if (((offCenterProgress + CENTER_PROGRESS) * (offCenterProgress - CENTER_PROGRESS)) > 0) {
            atCenter = false;
            return false;
        }

        if (!atCenter) {
            return true;
        }

        return false;
    }

    /**
     * Walks up the parent chain and reports whether any ViewGroup delays its children's pressed
     * state, as scrolling containers do.
     */
    private boolean isParentDelayingPress() {
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Layout is treated as right to left only when the view direction is RTL and the default
     * language is not Urdu.
     */
    private boolean isRtl() {
        // Urdu is always laid out left to right here
        boolean isRtl = false;
        String MIDDLE_EAST = "ur";
        if (isLayoutRtl() && !MIDDLE_EAST.equals(Locale.getDefault().getLanguage())) {
            isRtl = true;
        }
        return isRtl;
    }

    public boolean isLayoutRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Sends the stop notification only if a drag was active, but always redraws so the release
     * animation state is shown.
     */
    private void cancelTracking() {
        if (tracking) {
            stopTracking();
            setPressed(false);
        }
        invalidate();
    }

    /**
     * Inside a scrolling parent a down event does not start a drag. It records the point and marks
     * the thumb pressed only if the touch falls within a 40dp-wide target around the thumb.
     * Example: at density 3 the target is 120px; for a 60px thumb that adds 30px on each side.
     */
    private void handleTouchDown(MotionEvent event) {
        if (isParentDelayingPress()) {
            downX = event.getX();
            downY = event.getY();
            Drawable thumbDrawable = getThumb();
            int touchItemLeft = (int) (thumbDrawable.getBounds().left + getThumbOffset()
                - ((FULL_TOUCH_SIZE * density) - thumbDrawable.getIntrinsicWidth()) / DOUBLE);
            int touchItemRight = (int) (touchItemLeft + thumbBounds.height() + getThumbOffset()
                + ((FULL_TOUCH_SIZE * density) - thumbDrawable.getIntrinsicWidth()) / DOUBLE);

            if (vertical) {
                if (downX >= 0 && downX <= getWidth()
                    && getHeight() - downY >= touchItemLeft && getHeight() - downY <= touchItemRight) {
                    touching = true;
                    animateThumb(true);
                }
                // Only the vertical path stops the parent from intercepting at down, since a
                // vertical drag would otherwise be taken by a vertical scroller.
                requestDisallowIntercept();
            } else {
                if (downY >= 0 && downY <= getHeight()
                    && downX >= touchItemLeft && downX <= touchItemRight) {
                    touching = true;
                    animateThumb(true);
                }
            }
        } else {
            // Outside a scrolling parent, a down event starts the drag and jumps the progress to
            // the touch point at once.
            beginDrag(event);
        }
    }

    /**
     * Once tracking, each move sets progress. Before that, a drag starts only after the finger
     * travels past the touch slop along the bar's axis, so small jitters inside a scroller are
     * ignored.
     */
    private void handleTouchMove(MotionEvent event) {
        if (tracking) {
            updateProgressFromEvent(event);
        } else {
            float touchX = event.getX();
            float touchY = event.getY();
            if (vertical) {
                if (Math.abs(touchY - downY) > touchSlop) {
                    beginDrag(event);
                }
            } else {
                if (Math.abs(touchX - downX) > touchSlop) {
                    beginDrag(event);
                }
            }
        }
    }

    /**
     * A release after a drag applies the final position. A tap that never began a drag still jumps
     * to the tapped position and emits a start and stop pair around it.
     */
    private void handleTouchUp(MotionEvent event) {
        if (tracking) {
            updateProgressFromEvent(event);
            stopTracking();
            setPressed(false);
        } else {
            startTracking();
            updateProgressFromEvent(event);
            stopTracking();
        }
        invalidate();
    }

    /**
     * The popup is first shown above the view with a rough offset; updateTipPosition then places
     * it over the thumb.
     */
    private void showTip() {
        if (showTipText) {
            tipView.setBackgroundResource(tipBackgroundRes);
            measureTip();
            int offsetX = 0;
            // showAsDropDown anchors below the view, so subtracting the view and tip heights lifts
            // the tip above it.
            int offsetY = 0 - getMeasuredHeight() - tipHeight;
            int gravity = Gravity.LEFT;
            tipPopup.showAsDropDown(this, offsetX, offsetY, gravity);
            updateTipPosition();
        }
    }

    private void hideTip() {
        if (showTipText) {
            tipPopup.dismiss();
        }
    }

    /**
     * Plays the end-stop feedback and records which end fired, clearing the other latch so
     * reaching the opposite end vibrates again.
     */
    private void performVibration(boolean performMin) {
        HapticHelper.performFeedback(this, 16, 0);
        if (performMin) {
            hapticAtMin = true;
            hapticAtMax = false;
        } else {
            hapticAtMax = true;
            hapticAtMin = false;
        }
    }

    /**
     * Used by the generic motion path; unlike startTracking it does not set the tracking flag, so
     * touch move handling is unaffected.
     */
    private void notifyStartTracking() {
        if (progressListener != null) {
            progressListener.onStartTrackingTouch(this);
        }
        showTip();
    }

    private void notifyStopTracking() {
        if (progressListener != null) {
            progressListener.onStopTrackingTouch(this);
        }
        hideTip();
    }

    /**
     * Central progress setter for both touch and programmatic calls. It snaps to steps, clamps to
     * the range and plays haptics, then notifies the listener exactly once. Example of the snap:
     * with stepSize 12.5, a request of 30 gives 30 / 12.5 = 2.4, which rounds to 2, then 2 x 12.5
     * = 25.
     */
    private synchronized void setProgressInternal(int progress, boolean fromUser) {
        int newProgress = progress;
        if (stepEnabled && stepSize != 0) {
            newProgress = Math.round(stepSize * Math.round(newProgress / stepSize));
        }
        newProgress = Math.max(getMin(), Math.min(getMax(), newProgress));

        // In centre mode, entering the centre zone vibrates once and clears both end latches so
        // the ends can vibrate again.
        if (centerMode && isAtCenter()) {
            HapticHelper.performFeedback(this, vibrateType, 0);
            hapticAtMin = false;
            hapticAtMax = false;
            atCenter = true;
        }

        boolean isProgressChanged = lastProgress != newProgress;
        // Haptics run only for step mode or when landing on the single tick, and only when the
        // value actually changed.
        if ((stepEnabled || newProgress == singleTickValue)
                && isHapticFeedbackEnabled() && isProgressChanged) {
            // At either end, only a user change vibrates, once per latch. A non-user change at an
            // end, or any value between the ends, takes the other branch to play the step feedback
            // and clear the latches.
            if (newProgress == getMin() || newProgress == getMax() || !fromUser) {
                if (newProgress == getMin() && !hapticAtMin && fromUser) {
                    performVibration(true);
                } else if (newProgress == getMax() && !hapticAtMax && fromUser) {
                    performVibration(false);
                }
            } else {
                HapticHelper.performFeedback(this, vibrateType, 0);
                hapticAtMin = false;
                hapticAtMax = false;
            }
        }
        lastProgress = newProgress;

        // notify here and detach the listener so that super.setProgress does not notify again.
        if (isProgressChanged && progressListener != null) {
            progressListener.onProgressChanged(this, newProgress, fromUser);
            super.setOnSeekBarChangeListener(null);
        }

        super.setProgress(newProgress);

        // after setProgress of SeekBar reset the progressListener.
        if (isProgressChanged && progressListener != null) {
            super.setOnSeekBarChangeListener(progressListener);
        }
        // Reads the value back from the superclass in case it adjusted the stored progress.
        lastProgress = getProgress();
        if (showTipText) {
            if (!customTipText) {
                tipView.setText(String.valueOf(lastProgress));
            }
            updateTipPosition();
        }
        if (vertical) {
            // Vertical mode places the thumb itself, using the view height less the left and right
            // paddings as track length, since the superclass lays out along the unrotated axis.
            setThumbPos(getHeight() - getPaddingLeft() - getPaddingRight());
        }
    }

    /**
     * Marks a touch drag active; move events then update progress directly.
     */
    void startTracking() {
        tracking = true;
        if (progressListener != null) {
            progressListener.onStartTrackingTouch(this);
        }
        this.showTip();
    }

    void stopTracking() {
        tracking = false;
        if (progressListener != null) {
            progressListener.onStopTrackingTouch(this);
        }
        this.hideTip();
    }

    /**
     * Begins a touch drag: pressed state, thumb grow animation and start notification, followed by
     * an immediate progress update from this event.
     */
    private void beginDrag(MotionEvent event) {
        setPressed(true);
        if (getThumb() != null) {
            // Invalidates the old thumb area separately because it can lie in the padding.
            invalidate(getThumb().getBounds()); // This may be within the padding region.
        }
        touching = true;
        animateThumb(true);
        startTracking();
        updateProgressFromEvent(event);
        requestDisallowIntercept();
    }

    private void removeStopCallback() {
        if (stopTrackingRunnable != null) {
            removeCallbacks(stopTrackingRunnable);
        }
    }

    /**
     * Applies a user change unless the track has no room along its axis, in which case progress
     * falls back to the minimum.
     */
    private void setProgressByUser(int progress) {
        int fullWidth = getWidth();
        int fullHeight = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int availableWidth = fullWidth - paddingLeft - paddingRight;
        // Vertical mode measures its track along the height but subtracts the left and right
        // paddings, matching the rotated drawing.
        int availableHeight = fullHeight - paddingLeft - paddingRight;
        if (vertical) {
            if (availableHeight <= 0) {
                setProgress(getMin());
            } else {
                setProgressInternal(progress, true);
            }
        } else {
            if (availableWidth <= 0) {
                setProgress(getMin());
            } else {
                setProgressInternal(progress, true);
            }
        }
    }

    /**
     * Progress as a fraction of the range, from 0 to 1; an empty or negative range gives 0.
     */
    private float getScale() {
        float scale = 0;
        int range = getMax() - getMin();
        if (range > 0) {
            scale = (getProgress() - getMin()) / (float) range;
        }
        return scale;
    }

    /**
     * Converts a touch point into progress. The fraction along the padded track runs from 0 to 1,
     * scaled by the range, offset by the minimum and rounded. Example LTR: width 320 and paddings
     * 10 give length 300; x = 160 yields 0.5, so with min 0 and max 100 and edgeFraction 0,
     * progress 50.
     */
    private void updateProgressFromEvent(MotionEvent event) {
        int localX = Math.round(event.getX());
        int localY = Math.round(event.getY());
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int availableLength = width - paddingLeft - paddingRight;
        int availableHeightStart = height - paddingLeft;
        int availableHeight = availableHeightStart - paddingRight;
        float progress;
        float touchProgressOffset;
        if (vertical) {
            availableLength = availableHeight;
            // Vertical mode: above the top padding counts as full, below the bottom padding as
            // empty, and otherwise the fraction is measured upward from the bottom.
            if (localY < paddingRight) {
                progress = 1.0f;
                touchProgressOffset = 0.0f;
            } else if (localY <= availableHeightStart) {
                progress = (float) (height - localY - paddingLeft) / (float) availableHeight;
                touchProgressOffset = edgeFraction;
            } else {
                progress = 0.0f;
                touchProgressOffset = 0.0f;
            }
        } else if (isRtl()) {
            if (width - paddingRight >= localX) {
                if (localX < paddingLeft) {
                    progress = 1.0f;
                    touchProgressOffset = 0.0f;
                } else {
                    // RTL mirrors the fraction so the right end is zero: x = 10 with left padding
                    // 10 and length 300 gives 300 / 300 = 1.
                    progress = (float) (availableLength - localX + paddingLeft) / (float) availableLength;
                    touchProgressOffset = edgeFraction;
                }
            } else {
                progress = 0.0f;
                touchProgressOffset = 0.0f;
            }
        } else if (localX >= paddingLeft) {
            if (localX > width - paddingRight) {
                progress = 1.0f;
                touchProgressOffset = 0.0f;
            } else {
                progress = (float) (localX - paddingLeft) / (float) availableLength;
                touchProgressOffset = edgeFraction;
            }
        } else {
            progress = 0.0f;
            touchProgressOffset = 0.0f;
        }
        if (availableLength <= 0) {
            setProgress(getMin());
            return;
        }
        // A non-zero minimum is the base of the range; with a zero minimum edgeFraction takes its
        // place as the additive offset.
        int roundProgress = Math.round((getMin() != 0 ? getMin() : touchProgressOffset)
                + (getMax() - getMin()) * progress);
        setProgressInternal(roundProgress, true);
        if (isHapticFeedbackEnabled()) { // no feedback when the user turned haptic feedback off
            // Exact 0 or 1 happens only at or past an end, so end vibration fires once on reaching
            // it; in non-step mode any move between the ends re-arms both latches.
            if (Float.compare(progress, 0) == 0 && !hapticAtMin) {
                performVibration(true);
            } else if (Float.compare(progress, 1) == 0 && !hapticAtMax) {
                performVibration(false);
            } else if (!stepEnabled && Float.compare(progress, 0) != 0 && Float.compare(progress, 1) != 0) {
                hapticAtMin = false;
                hapticAtMax = false;
            }
        }
        // Releasing the finger re-arms both ends for the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hapticAtMin = false;
            hapticAtMax = false;
        }
    }

    /**
     * Measures the tip with unspecified specs so it takes its natural size for the current text
     * and background.
     */
    private void measureTip() {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tipView.measure(widthMeasureSpec, heightMeasureSpec);
        tipWidth = tipView.getMeasuredWidth();
        tipHeight = tipView.getMeasuredHeight();
    }

    /**
     * Grows or shrinks the thumb bounds about its center to match thumbHeight. It skips work when
     * nothing changed unless reseted forces it. Example: baseline height 40 and thumbHeight 60
     * give top = 10, and the bounds gain 10px above and below.
     */
    private void updateThumbBounds(boolean reseted) {
        if (!reseted && Float.compare(thumbHeight, thumbBounds.height()) == 0) {
            return;
        }
        Drawable thumbDrawable = getThumb();
        Rect oldRect = thumbDrawable.getBounds();
        Rect bounds = new Rect();
        int top = (int) ((thumbHeight - thumbBounds.height()) / DOUBLE);
        // Horizontal growth is taken from the current bounds' width, while vertical growth is
        // taken from the baseline thumbBounds.
        int left = (int) ((thumbHeight - oldRect.width()) / DOUBLE);
        bounds.left = oldRect.left - left;
        bounds.right = oldRect.right + left;
        bounds.top = thumbBounds.top - top;
        bounds.bottom = thumbBounds.bottom + top;
        thumbDrawable.setBounds(bounds);
    }

    /**
     * Fills unset shadow parameters with defaults, then picks the touch or normal shadow color. A
     * color of 0 counts as unset and is replaced from resources. The paint itself is transparent,
     * so only the shadow layer appears behind the thumb.
     */
    private void initShadow() {
        if (Float.compare(shadowOffsetYDefault, Float.MIN_VALUE) == 0) {
            shadowOffsetYDefault = density * DEFAULT_SHADOWOFFSET_Y;
        }
        if (Float.compare(shadowElevationDefault, Float.MIN_VALUE) == 0) {
            shadowElevationDefault = density * DEFAULT_SHADOWELEVATION;
        }
        if (normalShadowColor == 0) {
            normalShadowColor = getResources().getColor(R.color.hnseekbar_shadow_right_start_color);
        }
        if (touchShadowColor == 0) {
            touchShadowColor = getResources().getColor(R.color.hnseekbar_outline_color);
        }
        shadowColor = touching ? touchShadowColor : normalShadowColor;

        // A corner radius of half the thumb width turns the rectangle into a pill or circle
        // matching a round thumb.
        shadowRadius = thumbRect.width() / DOUBLE;
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowElevationDefault, shadowOffsetX, shadowOffsetYDefault, shadowColor);
    }

    /**
     * Moves the tip popup so it is centered over the thumb. The thumb's travel is the track length
     * minus the thumb width plus twice the thumb offset. Example: width 340, paddings 20, thumb
     * 40, offset 0 give travel 260; at scale 0.5 the thumb center lands at 20 + 20 + 130 = 170,
     * and the tip's left edge at 170 minus half its width.
     */
    private void updateTipPosition() {
        measureTip();
        int x = 0;
        int y = 0;
        if (vertical) {
            int thumbHeightThumb = getThumb().getIntrinsicHeight();
            int barWidth = getHeight() - getPaddingLeft() - getPaddingRight();
            int barWidthHalf = barWidth - (thumbHeightThumb - getThumbOffset() * DOUBLE);
            int progressHalf = Math.round(barWidthHalf * getScale());
            int startX = stepTextEnabled ? getTextHeight(String.valueOf(getMax())) : 0;
            x = (getWidth() - startX - tipWidth) / DOUBLE;
            // Vertical mode lifts the tip from the view's bottom edge by the left padding, the
            // thumb's travel and the tip height, then by the thumb size less its offset.
            y = -getPaddingLeft() - progressHalf - tipHeight;
            y -= getThumb().getIntrinsicHeight() - getThumbOffset();
        } else {
            // In RTL the thumb runs from the right, so the fraction is mirrored before placing the
            // tip.
            float scale = isRtl() ? (1 - getScale()) : getScale();
            int progressLength = getWidth() - getPaddingLeft() - getPaddingRight();
            int progressLengthHalf = progressLength - (getThumb().getIntrinsicWidth() - getThumbOffset() * DOUBLE);
            int progressHalf = Math.round(progressLengthHalf * scale);

            if (getMin() != 0) { // Min Value not Zero
                x = getPaddingLeft() + ((getThumb().getIntrinsicWidth() / DOUBLE) - getThumbOffset()) + progressHalf;
                x -= (tipWidth / DOUBLE);
            } else {
                x = getPaddingLeft() + ((getThumb().getIntrinsicWidth() / DOUBLE) - getThumbOffset()) + progressHalf;
                x -= (tipWidth / DOUBLE);
            }
            y = 0 - getMeasuredHeight() - tipHeight;
        }
        tipPopup.update(this, x, y, tipWidth, tipHeight);
    }

    private static Context createThemedContext(Context context, int styleId) {
        return ThemeContextHelper.wrapContext(context, styleId, R.style.Theme_Magic_HwSeekBar);
    }

    /**
     * Stops ancestors such as scroll containers from taking over the current gesture.
     */
    private void requestDisallowIntercept() {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Places the thumb horizontally for the current progress within the given length. Example:
     * length 300, thumb 40 and offset 0 give travel 260; progress 25 of 0 to 100 puts the left
     * edge at 65, or at 260 - 65 = 195 in RTL.
     */
    private void setThumbPos(int availableWidth) {
        Drawable thumbDrawable = getThumb();
        int thumbWidth = thumbDrawable.getIntrinsicWidth();
        int barLength = availableWidth - thumbWidth + getThumbOffset() * DOUBLE;
        // Adding 0.5 before the int cast rounds the position to the nearest pixel.
        int thumbPos = (int) (((getProgress() - getMin()) / (float) (getMax() - getMin())) * barLength + 0.5f);
        Rect oldBounds = thumbDrawable.getBounds();
        int top = oldBounds.top;
        int bottom = oldBounds.bottom;
        int left = thumbPos;
        // Mirror the position in RTL
        if (isRtl()) {
            left = barLength - thumbPos;
        }
        // Set bounds to new position
        thumbDrawable.setBounds(left, top, left + thumbWidth, bottom);
    }

    /**
     * Dims the progress and background layers while disabled and passes the drawable state on to
     * the current scale line. Example: disabledAlpha 0.4 gives a background alpha of 102 and a
     * progress alpha of 76.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        float disabledAlpha = this.disabledAlpha;
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
            Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);

            if (progress != null && background != null) {
                int alpha;
                Drawable alphaDrawable;
                alpha = isEnabled() ? 255 : ALPHA_DISABLED;
                alphaDrawable = progress;
                alphaDrawable.setAlpha(alpha);

                alpha = isEnabled() ? 255 : (int) (disabledAlpha * 255);
                alphaDrawable = background;
                alphaDrawable.setAlpha(alpha);
            }
        }
        Drawable scaleDrawable = this.currentScaleLine;
        if (scaleDrawable != null) {
            scaleDrawable.setState(this.getDrawableState());
        }
    }

    private static int dpToPx(int dp) {
        // Uses the system display metrics rather than the view's resources.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public int getLayoutDirection() {
        // Urdu always reports left to right, matching isRtl, so the superclass layout and this
        // class's drawing agree.
        if ("ur".equals(Locale.getDefault().getLanguage())) {
            return LAYOUT_DIRECTION_LTR;
        }
        return super.getLayoutDirection();
    }

    /**
     * Draws only the inner tick marks, indices 1 to stepCount - 1. A tick is filled while progress
     * has reached it, counted from the right in RTL. Centre mode always uses the unfilled tick.
     */
    private void drawStepBitmaps(Canvas canvas, float stepWidth, int top) {
        int stepSizeCount = stepCount;
        int rectWidth = currentScaleLine.getIntrinsicWidth();
        int paddingLeft = getPaddingLeft();
        Bitmap[] bitmaps = touching ? activeBitmaps : normalBitmaps;
        if (!isEnabled()) {
            bitmaps = disabledBitmaps;
        }

        if (bitmaps[0] == null) {
            return;
        }

        Bitmap bitmap;
        if (isRtl()) { // RTL
            for (int i = stepSizeCount - 1; i > 0; i--) {
                // Example RTL: max 100, progress 60 and stepSize 25 give (100 - 60) / 25 = 1.6, so
                // ticks with i of 2 or more are filled.
                bitmap = i >= (getMax() - getProgress()) / stepSize ? bitmaps[1] : bitmaps[0];
                if (centerMode) {
                    bitmap = bitmaps[0];
                }
                // Subtracting half the intrinsic width centers each bitmap on its boundary.
                canvas.drawBitmap(bitmap, paddingLeft + (i * stepWidth) - rectWidth / 2, top, bitmapPaint);
            }
        } else {
            for (int i = 1; i < stepSizeCount; i++) {
                bitmap = i <= (getProgress() - getMin()) / stepSize ? bitmaps[1] : bitmaps[0];
                if (centerMode) {
                    bitmap = bitmaps[0];
                }
                canvas.drawBitmap(bitmap, paddingLeft + (i * stepWidth) - rectWidth / 2, top, bitmapPaint);
            }
        }
    }

    /**
     * Draws one tick at singleTickValue's position along the track, filled only while progress is
     * strictly above it. Example: width 300, range 0 to 100 and tick 30 place it at 90px, or at
     * 210px in RTL.
     */
    private void drawSingleTickBitmap(Canvas canvas, int top, float scaleLineAreaWidth) {
        int rectWidth = currentScaleLine.getIntrinsicWidth();
        int paddingLeft = getPaddingLeft();
        Bitmap[] bitmaps = touching ? activeBitmaps : normalBitmaps;
        if (!isEnabled()) {
            bitmaps = disabledBitmaps;
        }

        if (bitmaps[0] == null) {
            return;
        }

        Bitmap bitmap;
        if (isRtl()) { // RTL
            // The mirrored position is measured from max. In this case the tick is filled while
            // progress is above the tick value.
            float stepSize = scaleLineAreaWidth * (getMax() - singleTickValue) / (getMax() - getMin());
            bitmap = getProgress() > singleTickValue ? bitmaps[1] : bitmaps[0];
            canvas.drawBitmap(bitmap, paddingLeft + stepSize - rectWidth / DOUBLE, top, bitmapPaint);
        } else {
            float stepSize = scaleLineAreaWidth * (singleTickValue - getMin()) / (getMax() - getMin());
            bitmap = getProgress() > singleTickValue ? bitmaps[1] : bitmaps[0];
            canvas.drawBitmap(bitmap, paddingLeft + stepSize - rectWidth / DOUBLE, top, bitmapPaint);
        }
    }

    /**
     * Draws the thumb with an optional shadow in the padded coordinate space the superclass uses.
     * The shadow is drawn first so the thumb covers it.
     */
    void drawThumb(Canvas canvas) {
        Drawable thumb = getThumb();
        if (thumb == null || canvas == null) {
            return;
        }
        int layoutId = canvas.save();

        canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        // Refreshes the bounds here because the animation may have changed thumbHeight since the
        // last frame.
        updateThumbBounds(false);

        if (vertical) {
            Rect bounds = thumb.getBounds();
            int rotateSplit = 90;
            int leftSplit = DOUBLE;
            int topSplit = DOUBLE;
            float px = bounds.left + thumb.getMinimumWidth() / leftSplit;
            float py = bounds.top + thumb.getIntrinsicHeight() / topSplit;
            // Turns the thumb 90 degrees about its center to undo onDraw's -90 degree rotation in
            // vertical mode.
            canvas.rotate(rotateSplit, px, py);
        }

        if (thumbShadowEnabled) {
            thumbRect.set(thumb.getBounds());
            initShadow();
            if (isEnabled()) {
                // The shadow is skipped while disabled, but initShadow still runs so the colors
                // stay current.
                canvas.drawRoundRect(thumbRect, shadowRadius, shadowRadius, shadowPaint);
            }
        }

        thumb.draw(canvas);
        canvas.restoreToCount(layoutId);
    }

    /**
     * Draws the progress drawable in padded space; in RTL the canvas is moved to the right padding
     * edge and flipped so the fill grows from the right.
     */
    void drawProgress(Canvas canvas) {
        final Drawable progress = getProgressDrawable();
        if (progress == null || canvas == null) {
            return;
        }
        int layoutId = canvas.save();
        if (isRtl()) {
            canvas.translate(getWidth() - getPaddingRight(),
                getPaddingTop());
            canvas.scale(-1.0f, 1);
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        progress.draw(canvas);
        canvas.restoreToCount(layoutId);
    }

    /**
     * setTipText.
     *
     * @param text TIP text.
     */
    public void setTipText(String text) {
        // Custom text is applied only with the bubble background, a visible tip and non-null text.
        // Any other call clears customTipText, so the tip goes back to showing the progress
        // number.
        if (tipBackgroundRes == bubbleTipBg && showTipText && (text != null)) {
            tipView.setText(text);
            updateTipPosition();
            customTipText = true;
        } else {
            customTipText = false;
        }
    }

    /**
     * setShowTipText.
     *
     * @param isShow isShow
     */
    public void setShowTipText(boolean isShow) {
        // Turning the tip on creates it at most once; turning it off only stops later shows and
        // keeps the view for reuse.
        showTipText = isShow;
        if (showTipText) {
            if (!tipInitialized) {
                initTipView();
            }
        }
    }

    /**
     * Animates the bar thickness and thumb size from their current values towards the pressed or
     * released target. A running animation is cancelled first, so a quick press and release
     * reverses smoothly instead of jumping.
     */
    private void animateThumb(final boolean animateIn) {
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Forces a final bounds update so the thumb lands exactly on its target even
                    // if the last frame was skipped.
                    updateThumbBounds(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setDuration(ANIMATOR_DURATION);
        }

        if (animator.isRunning()) {
            animator.cancel();
        }
        // Captures the baseline sizes on the first press, before any targets are computed from
        // them.
        initProgressBounds();

        final Drawable progressDrawable = getProgressDrawable();
        if (!(progressDrawable instanceof LayerDrawable)) {
            Log.w("HwSeekBar", "downUpAnimator drawable is not layerDrawable.");
            return;
        }

        LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
        final Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        final Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
        int progressHeight = progressBounds.height();
        // Pressing doubles the bar; releasing returns it to the baseline. The start point is the
        // current animated thickness.
        maxBarHeight = animateIn ? progressHeight * DOUBLE : progressHeight;
        minBarHeight = (int) barHeight;
        // Pressing scales the thumb by thumbScale; releasing returns it to the baseline height.
        targetThumbHeight = animateIn ? thumbBounds.height() * thumbScale : thumbBounds.height();
        startThumbHeight = thumbHeight;
        animator.setFloatValues(0, 1.0F);

        if (animatorUpdateListener == null) {
            // The listener is created once, so it keeps the progress and background layers found
            // on the first call.
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float fraction = animation.getAnimatedFraction();
                    barHeight = minBarHeight + (maxBarHeight - minBarHeight) * fraction;
                    // Half the extra thickness is added on each side to keep the bar centered:
                    // from 4px to 8px, fraction 0.5 gives 6px and 1px more above and below.
                    float barFix = (barHeight - progressBounds.height()) / DOUBLE;
                    int top = (int) (progressBounds.top - barFix);
                    int bottom = (int) (progressBounds.bottom + barFix);
                    progressRect.set(progressBounds.left, top, progressBounds.right, bottom);
                    if (progress != null && background != null) {
                        progress.setBounds(progress.getBounds().left, top, progress.getBounds().right, bottom);
                        background.setBounds(background.getBounds().left, top, background.getBounds().right, bottom);
                    } else {
                        progressDrawable.setBounds(progressDrawable.getBounds().left, top,
                            progressDrawable.getBounds().right, bottom);
                    }
                    thumbHeight = startThumbHeight + (targetThumbHeight - startThumbHeight) * fraction;
                    updateThumbBounds(false);
                    invalidate();
                }
            };
        }
        // Removes any old update listener so only one listener runs per frame.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animatorUpdateListener);
        animator.start();
    }

    /**
     * Returns defaultValue when the direction is zero; otherwise flips the sign in RTL so the step
     * moves the thumb the way it looks on screen.
     */
    private int applyDirection(int value, int defaultValue) {
        if (Float.compare(value, 0) == 0) {
            return defaultValue;
        }
        return isRtl() ? -value : value;
    }

    /**
     * clearProgressListener.
     */
    public void clearProgressListener() {
        // Detaches from the superclass and forgets the listener, so setProgressInternal stops
        // notifying.
        if (progressListener != null) {
            super.setOnSeekBarChangeListener(null);
            progressListener = null;
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures with the width and height specs swapped and the result is
        // swapped back, so a vertical bar gets the rotated size.
        if (vertical) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (vertical) {
            // Passes swapped sizes so the superclass lays out its drawables along the unrotated,
            // horizontal axis.
            super.onSizeChanged(h, w, oldh, oldw);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (canvas == null) {
            Log.w("HwSeekBar", "onDraw canvas is null");
            return;
        }
        if (vertical) {
            int rotateSplit = -90;
            // Rotating by -90 degrees and shifting by the height maps the horizontal drawing onto
            // a vertical bar that starts at the bottom.
            canvas.rotate(rotateSplit);
            canvas.translate(-getHeight(), 0);
        }
        if (!stepEnabled) {
            this.drawProgress(canvas);
            this.drawScaleLines(canvas);
            drawShadow(canvas);
            this.drawThumb(canvas);
        } else {
            if (!stepTextEnabled) {
                this.drawProgress(canvas);
                this.drawScaleLines(canvas);
                drawShadow(canvas);
                this.drawThumb(canvas);
            } else {
                // With step labels the whole slider is raised by 4dp to leave room for the text
                // below.
                int translateY = 0 - dpToPx(4);
                int layoutId = canvas.save();
                canvas.translate(0, translateY);
                this.drawProgress(canvas);
                this.drawScaleLines(canvas);
                drawShadow(canvas);
                this.drawThumb(canvas);
                canvas.restoreToCount(layoutId);
            }
        }
    }

    /**
     * Draws the side shadows next to the thumb while touching, hiding each one near its own end of
     * the track. The left shadow ends at the thumb's left edge and the right shadow starts there.
     */
    private void drawShadow(Canvas canvas) {
        if (shadowLeft == null || shadowRight == null) {
            return;
        }

        int layoutId = canvas.save();

        int shadowWidth = shadowLeft.getIntrinsicWidth();
        int top = progressRect.top;
        int bottom = progressRect.bottom;
        int thumbLeft = getThumb().getBounds().left + getPaddingLeft();
        int leftStart = thumbLeft - shadowWidth;
        int leftEnd = thumbLeft;
        int left = leftStart;
        int right = leftEnd;

        int rightStart = leftEnd;
        int rightEnd = thumbLeft + shadowWidth;

        float progressPercentage = (float) (getProgress() - getMin()) / (float) (getMax() - getMin());

        float scaleLineLength = getWidth() - getPaddingLeft() - getPaddingRight()
                - getThumbOffset() * DOUBLE;
        // In RTL the mirrored canvas is shifted by the track length times (1 - 2 x fraction); at
        // fraction 0.5 that extra shift is zero.
        float translateX = scaleLineLength * (1 - PRESS_THUMB_SCALE * progressPercentage);
        if (isRtl()) {
            canvas.scale(-1, 1);
            canvas.translate(-canvas.getWidth() - translateX, 0);
        }

        if (touching && progressPercentage > EDGE_PROGRESS) {
            shadowLeft.setBounds(left, top, right, bottom);
            shadowLeft.draw(canvas);
        }

        if (touching && progressPercentage < EXCEED_HALF_PROGRESS) {
            shadowRight.setBounds(rightStart, top, rightEnd, bottom);
            shadowRight.draw(canvas);
        }

        canvas.restoreToCount(layoutId);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Programmatic changes go through the same snapping and haptic logic, flagged as not from
        // the user.
        setProgressInternal(progress, false);
    }

    /**
     * setCenterModeEnable.
     *
     * @param enable enable
     */
    public void setCenterModeEnable(boolean enable) {
        // Turning centre mode on uses two segments and moves progress to the midpoint. For
        // example, min 0 and max 100 give 50.
        centerMode = enable;
        // Disabling only clears the flag; stepCount and the scale line set earlier remain.
        if (!enable) {
            return;
        }
        stepCount = 2;
        currentScaleLine = scaleLine;
        setProgress((this.getMax() + this.getMin()) / 2);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // With extended progress off, generic motion goes straight to the superclass and the
        // motion helper is bypassed.
        if (!extendProgressEnabled) {
            return super.onGenericMotionEvent(event);
        }
        if (motionHelper != null && motionHelper.handleGenericMotion(event)) {
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes nothing, so touches pass to views behind it.
            return false;
        }
        if (event == null) {
            Log.w("HwSeekBar", "onTouchEvent: motionEvent is null");
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                // Pressed state and the release animation start before the final progress update.
                touching = false;
                animateThumb(false);
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                animateThumb(false);
                cancelTracking();
                break;
            default:
                break;
        }
        // Every other action is consumed so the gesture keeps coming to this view.
        return true;
    }

    /**
     * create MotionHelper.
     *
     * @return MotionHelper
     */
    protected MotionHelper createMotionHelper() {
        // Protected so a subclass can supply its own helper or return null, which disables generic
        // motion handling.
        return new MotionHelper(getContext());
    }

    /**
     * create Touch Listener.
     *
     * @return listener
     */
    protected MotionHelper.OnChangeProgressListener createTouchListener() {
        // Each generic motion step cancels the pending stop and moves progress by one step in the
        // resolved direction. A stop is then rescheduled 500 ms out, so listeners get a start on
        // every step but a single stop after the events end.
        return new MotionHelper.OnChangeProgressListener() {
            @Override
            public boolean onChangeProgress(int direction, int progress, MotionEvent event) {
                int dir = applyDirection(direction, progress);
                removeStopCallback(); // cancel the pending stop-tracking callback
                // Steps move by the rounded step size in step mode and by one unit otherwise.
                int stepWidth = stepEnabled ? Math.round(stepSize) : 1;
                notifyStartTracking();
                setProgressByUser(getProgress() + dir * stepWidth);
                postDelayed(stopTrackingRunnable, TRACKING_TIMEOUT);
                return true;
            }
        };
    }

    /**
     * HwSeekbar Set Vertical.
     *
     * @param vertical vertical
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        if (vertical) {
            // Vertical mode forces left-to-right layout, since vertical drawing does not mirror.
            setLayoutDirection(0);
        }
    }

    /**
     * setTouchShadowColor.
     *
     * @param color color
     */
    public void setTouchShadowColor(int color) {
        // Takes effect on the next draw through initShadow, since the color is chosen there by
        // press state.
        this.touchShadowColor = color;
        invalidate();
    }

    /**
     * setNormalShadowColor.
     *
     * @param color color
     */
    public void setNormalShadowColor(int color) {
        this.normalShadowColor = color;
        invalidate();
    }

    /**
     * setSingleTick.
     *
     * @param value value
     */
    public void setSingleTick(int value) {
        // Only values strictly inside the range are accepted; with min 0 and max 100, both 0 and
        // 100 are ignored.
        if (value > getMin() && value < getMax()) {
            stepCount = 2;
            this.singleTickValue = value;
            currentScaleLine = scaleLine;
        }
    }

    /**
     * setShadowElevation.
     *
     * @param elevation 阴影的高度
     */
    public void setShadowElevation(float elevation) {
        // Negative values are logged and ignored, keeping the previous elevation.
        if (elevation < 0) {
            Log.e("HwSeekBar", "elevation must >= 0");
        } else {
            this.shadowElevationDefault = elevation;
            invalidate();
        }
    }

    /**
     * setShadowOffsetY.
     *
     * @param offsetY 阴影的垂直偏移
     */
    public void setShadowOffsetY(float offsetY) {
        // Negative values are logged and ignored, keeping the previous offset.
        if (offsetY < 0) {
            Log.e("HwSeekBar", "offsetY must >= 0");
        } else {
            this.shadowOffsetYDefault = offsetY;
            invalidate();
        }
    }

    /**
     * setExtendProgressEnabled.
     *
     * @param enabled enabled or not
     */
    public void setExtendProgressEnabled(boolean enabled) {
        // Read on each generic motion event, so the change applies to the next wheel or rotary
        // event.
        this.extendProgressEnabled = enabled;
    }

    /**
     * setEnabled.
     *
     * @param enabled 可用与否
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The dimming itself happens in drawableStateChanged, which the platform calls when the
        // enabled state changes.
        super.setEnabled(enabled);
    }

    /**
     * 设置振动反馈type
     *
     * @param type haptic feedback type
     */
    public void setVibrateType(int type) {
        // Used for the centre and step vibrations in setProgressInternal, not for the end-stop
        // vibration.
        vibrateType = type;
    }

    /**
     * setThumbShadowShow.
     *
     * @param show 是否显示ThumbShadow, 默认显示， 设置之后需要手动重绘控件
     */
    public void setThumbShadowShow(boolean show) {
        // Read on each draw by drawThumb; with it false the shadow paint is never set up.
        this.thumbShadowEnabled = show;
    }
}
