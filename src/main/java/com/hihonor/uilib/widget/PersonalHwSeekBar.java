/*
 * Extends HwSeekBar into a slider that snaps every progress value it sets to 0, 15 or 30 and shows
 * those values as "5s", "10s" and "30s", with its own drawing, touch handling, haptics and
 * floating tip. Touch events go from onTouchEvent through handleTouchDown, handleTouchMove and
 * handleTouchUp to beginDrag and updateProgressFromEvent, which turns a coordinate into a fraction
 * of the track. Generic motion events take the MotionHelper listener path instead, and both paths
 * end in setProgressInternal, which snaps with mapToStep, fires haptics and lets
 * updateProgressInternal notify the listener and move the tip. Pressing animates the track and
 * thumb between resting and enlarged sizes, and onDraw paints track, ticks and labels, edge
 * shadows and thumb in that order, rotating the canvas in vertical mode. Ticks appear only after
 * enableStepTicks, setCenterModeEnable or setSingleTick has set the tick drawable and count, and
 * enableStepTicks also creates the paints that label and tick drawing use.
 */
package com.hihonor.uilib.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.hihonor.uikit.hwseekbar.R;
import com.hihonor.uikit.hwseekbar.widget.HwSeekBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import motion.MotionHelper;

import java.util.Locale;
import java.util.Optional;

import haptic.HapticHelper;

/**
 * Replaces the base drawing, touch and progress-setting paths, so the stored progress only ever
 * holds the snapped values that mapToStep returns.
 */
public class PersonalHwSeekBar extends HwSeekBar {
    /**
     * Subtracted from tickCount to start the right-to-left tick loop at the last interior tick.
     */
    private static final int SWITCH_DIRECTION = 1;
    /**
     * Upward shift in dp applied to the whole drawing in onDraw when step labels are shown.
     */
    private static final int DRAG_TEXT_SPACE = 4;
    /**
     * Gap in dp between the bottom of a tick and the top of its label.
     */
    private static final int STEP_VALUE_TEXT_START_SPACE = 16;
    private static final int STEP_TEXT_VIEW_HEIGHT = 48;
    private static final int STEP_TEXT_VIEW_WIDTH = 58;
    /**
     * The STEP_ values are the stored progress values the slider snaps to. STEP_2 is also used as
     * the tick count for center and single-tick modes and as the index of the last label.
     */
    private static final int STEP_0 = 0;
    private static final int STEP_2 = 2;
    private static final int STEP_15 = 15;
    private static final int STEP_30 = 30;
    /**
     * The PROGRESS_ values are what getShowProgress and the labels display for stored 0, 15 and
     * 30.
     */
    private static final int PROGRESS_5 = 5;
    private static final int PROGRESS_10 = 10;
    private static final int PROGRESS_30 = 30;
    /**
     * Milliseconds the stop-tracking notification waits after the last generic-motion change.
     */
    private static final int DELAY_TIME = 500;
    private static final float THUMB_ANIM_DURATION = 200f;
    private static final float SHADOW_BLUR_RADIUS = 2f;
    private static final float SHADOW_OFFSET_Y = 1.0F;
    private static final int RIGHT_ANGLE = 90;
    /**
     * Used as a fraction of the track in drawShadow: the left shadow shows only above this
     * fraction and the right one only below EDGE_ALPHA.
     */
    private static final float EDGE_ELEVATION = 0.15f;
    private static final float EDGE_ALPHA = 0.85f;
    /**
     * Sentinel meaning "not set yet" for the shadow elevation and Y offset; initShadow replaces it
     * with a density-based default.
     */
    private static final float FLOAT_MIN = Float.MIN_VALUE;
    /**
     * Feedback type passed to HapticHelper when the value reaches the minimum or the maximum.
     */
    private static final int VIBRATE_TYPE_START_TIME = 16;
    private static final float MAX_ALPHA = 255.0F;
    private static final float FLOAT_ANIM_START = 0.0f;
    private static final float FLOAT_ANIM_END = 1.0f;
    private static final int PROGRESS_ENABLED_ALPHA = 255;
    /**
     * About 30% of 255; applied to the progress layer while disabled.
     */
    private static final int PROGRESS_DISABLED_ALPHA = 76;
    /**
     * Zero; also used as the popup x offset and as the horizontal shift in onDraw.
     */
    private static final int TIP_POPUP_Y_OFFSET = 0;
    /**
     * Value 0 is View.LAYOUT_DIRECTION_LTR; getLayoutDirection returns it under the "ur" locale
     * and setVertical applies it.
     */
    private static final int URDU_LAYOUT_DIRECTION = 0;
    /**
     * Halves the height change so the track grows by the same amount above and below.
     */
    private static final float ANIM_FLOAT_BASE_DIVISOR = 2.0f;

    /**
     * Scratch rect shared by getTextHeight and getTextWidth; each call overwrites it.
     */
    private Rect textBounds2 = new Rect();
    /**
     * Resting bounds of the progress layer, captured once by initProgressBounds and used as the
     * base for every frame of the size animation.
     */
    private Rect progressBounds2 = new Rect();
    /**
     * Current, possibly enlarged, track bounds; drawShadow takes its top and bottom from here.
     */
    private Rect progressDestBounds = new Rect();
    /**
     * Resting thumb bounds captured with progressBounds2; updateThumbBounds grows the thumb around
     * their vertical extent.
     */
    private Rect thumbBounds2 = new Rect();

    private Context context3;

    private PopupWindow tipPopup2;

    private RectF thumbRect2 = new RectF();

    private Paint bitmapPaint2;

    /**
     * Created lazily by animateThumb and reused for every press and release.
     */
    private ValueAnimator thumbAnimator;

    /**
     * Built once by initProgressListener, so it keeps the layer drawable and background layer it
     * was first given.
     */
    private ValueAnimator.AnimatorUpdateListener progressUpdateListener;

    private float density2;
    /**
     * Progress range covered by one tick interval: (max - min) / tickCount, for example 30 / 2 =
     * 15.
     */
    private float stepSize2;
    /**
     * Factor applied to the resting thumb height when the thumb is enlarged.
     */
    private float thumbScale2;
    /**
     * Current animated track height; the next animation starts from it, so a release during a
     * press animation shrinks from wherever it got to.
     */
    private float progressTrackHeight;
    /**
     * Current animated thumb height, with the same role for the thumb as progressTrackHeight has
     * for the track.
     */
    private float thumbSize;
    private float animStartThumb;
    private float animEndThumb;
    private float shadowRadius2;
    /**
     * Fraction from 0 to 1 multiplied by 255 for the background layer alpha while disabled.
     */
    private float disabledBgAlpha;
    private float progressOffset;
    private int animStartHeight;
    private int animEndHeight;
    private int tipTextSize2;
    private int tipTextColor2;
    private int stepTextSize2;
    private int stepTextColor2;
    private int singleTipBg2;
    private int bubbleTipBg2;
    /**
     * Background resource of the tip; enableStepTicks picks between the bubble and single
     * backgrounds, and setTipText works only with the bubble one.
     */
    private int tipBg;
    private int shadowColor2;
    private boolean vertical2 = false;
    /**
     * Feedback type for interior step and center haptics; setVibrateType replaces it.
     */
    private int vibrateType2 = 18;
    private int circleEnabledFilledColor;
    private int circleEnabledEmptyColor;
    private int circleDisabledFilledColor;
    private int circleDisabledEmptyColor;
    /**
     * A color of 0 here and in touchShadowColor2 means unset; initShadow then loads the resource
     * color.
     */
    private int normalShadowColor2;
    private int touchShadowColor2;
    private int tipHeight2;
    private int tipWidth2;
    private int touchSlop2;

    /**
     * Index 0 holds the unfilled tick bitmap and index 1 the filled one, as built by
     * createGradientBitmaps.
     */
    private Bitmap[] activeBitmaps2 = new Bitmap[2];
    private Bitmap[] inactiveBitmaps = new Bitmap[2];
    private Bitmap[] disabledBitmaps2 = new Bitmap[2];
    /**
     * Stays null until enableStepTicks, setCenterModeEnable or setSingleTick assigns it, so
     * drawScaleLines draws nothing before then; after that each draw replaces it with the active,
     * inactive or disabled drawable.
     */
    private Drawable tickDrawable;
    private Drawable shadowLeft2;
    private Drawable shadowRight2;
    private Drawable inactiveTickDrawable;
    private Drawable activeTickDrawable;
    private Drawable disabledTickDrawable;

    private boolean tipInitialized2;
    /**
     * Set only by enableStepTicks; turns on step haptics and one-step-per-event generic motion.
     */
    private boolean stepMode = false;
    private boolean showStepText = false;
    /**
     * Set by setTipText; while true, progress changes leave the tip text as it is.
     */
    private boolean tipTextOverridden = false;
    private boolean showTipText2 = false;
    private boolean extendProgressEnabled2 = true;
    /**
     * True from a press on the thumb or the start of a drag until up or cancel; selects the active
     * ticks, touch shadow color and edge shadows.
     */
    private boolean touchActive = false;
    private boolean thumbShadowShow = true;
    /**
     * True between startTracking and stopTracking, meaning moves update progress directly.
     */
    private boolean dragging;
    /**
     * Latched once the center haptic has fired, and cleared by isAtCenter when progress leaves the
     * center.
     */
    private boolean centerFlag;
    private boolean centerMode2 = false;
    /**
     * The two edge flags stop repeated feedback while the finger stays at an edge;
     * performVibration sets one and clears the other.
     */
    private boolean leftEdgeVibrated;
    private boolean rightEdgeVibrated;

    private int tickCount;
    /**
     * Last snapped value; setProgressInternal compares a new value against it to decide whether
     * anything changed.
     */
    private int lastProgress2 = 0;

    private MotionHelper gestureHelper;

    private HwTextView tipView2;

    /**
     * Posted after each generic-motion change and removed before the next, so stop tracking is
     * reported once, after the last change.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            notifyStopTracking();
            removeCallbacks(this);
        }
    };

    /**
     * Kept here as well as in the base class because this class calls the listener directly and
     * re-registers it in updateProgressInternal.
     */
    private HwSeekBar.ProgressTrackingListener changeListener;

    private Paint textPaint2;

    private Paint shadowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Integer.MIN_VALUE means no single tick; setSingleTick stores a value strictly inside the
     * range.
     */
    private int singleTickProgress = Integer.MIN_VALUE;

    private float shadowElevation2 = FLOAT_MIN;

    private float shadowOffsetX2 = 0f;

    private float shadowOffsetY2 = FLOAT_MIN;

    /**
     * Down coordinates recorded only when a parent delays pressed state; handleTouchMove measures
     * slop from them.
     */
    private float downX2;

    private float downY2;

    public PersonalHwSeekBar(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 设置监听器
     */
    public void setOnSeekBarChangeListener(PersonalSeekBarListener listener) {
        // Callbacks from other HwSeekBar instances are dropped. listener must be non-null when a
        // callback fires.
        changeListener = new HwSeekBar.ProgressTrackingListener() {
            @Override
            public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar instanceof PersonalHwSeekBar) {
                    listener.onProgressChanged((PersonalHwSeekBar) seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStopTracking(HwSeekBar seekBar) {
                if (seekBar instanceof PersonalHwSeekBar) {
                    listener.onStopTracking((PersonalHwSeekBar) seekBar);
                }
            }

            @Override
            public void onStartTracking(HwSeekBar seekBar) {
                if (seekBar instanceof PersonalHwSeekBar) {
                    listener.onStartTracking((PersonalHwSeekBar) seekBar);
                }
            }
        };
        // Registering with the base class also goes through the override below, which stores the
        // adapter in changeListener.
        super.setOnSeekBarChangeListener(changeListener);
    }

    public PersonalHwSeekBar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwSeekBarStyle);
    }

    public PersonalHwSeekBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(createThemedContext(context, defStyleAttr), attrs, defStyleAttr);
        // Attributes are read after super so the view exists; getContext() returns the themed
        // wrapper, whose style supplies defaults.
        initAttrs(getContext(), attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(HwSeekBar.ProgressTrackingListener listener) {
        // Stored so direct calls and the re-registration in updateProgressInternal reach this same
        // listener.
        this.changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    private void drawScaleLines(Canvas canvas) {
        if (tickDrawable == null) {
            return;
        }
        // Chosen on every draw: active while touched, inactive otherwise, and disabled drawable
        // whenever the view is disabled.
        tickDrawable = touchActive ? activeTickDrawable : inactiveTickDrawable;
        if (!this.isEnabled()) {
            tickDrawable = disabledTickDrawable;
        }
        final int tickHeight = tickDrawable.getIntrinsicHeight();
        int width;
        int paddingDelta;
        if (vertical2) {
            width = getHeight();
            // In vertical mode the canvas is rotated, so the cross axis is the view width while
            // the top and bottom padding are still subtracted.
            paddingDelta = (getWidth() - getPaddingTop() - getPaddingBottom()) / 2;
            paddingDelta -= tickHeight / 2;
        } else {
            width = getWidth();
            paddingDelta = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
            paddingDelta -= tickHeight / 2;
        }
        // The value passed on as tickColor is the top y of each tick, centering it in the padded
        // cross axis; for a cross axis of 48, paddings 0 and a tick 8 high it is 24 - 4 = 20.
        final int tickColor = paddingDelta;
        final float tickWidth = width - getPaddingLeft() - getPaddingRight();
        if (tickCount <= 1) {
            return;
        }
        // Track length split into tickCount intervals, for example (300 - 20 - 20) / 2 = 130 px
        // between ticks.
        final float step = tickWidth / tickCount;
        if (showStepText) {
            drawStepText(canvas, step, tickColor);
            drawStepBitmaps(canvas, step, tickColor);
        } else {
            // Without labels, a single tick set by setSingleTick takes priority over evenly spaced
            // ticks.
            if (singleTickProgress > Integer.MIN_VALUE) {
                drawSingleTickBitmap(canvas, tickColor, tickWidth);
            } else {
                drawStepBitmaps(canvas, step, tickColor);
            }
        }
    }

    private void drawStepText(Canvas canvas, float step, int tickColor) {
        int progress;
        int show;
        Typeface typeface;
        int textHeight;
        int textWidth;
        float padding;
        float baseline;
        // Draws one label at every tick including both ends, so the loop runs to length inclusive.
        final int length = tickCount;
        final int paddingLeft = getPaddingLeft();
        final int tickHeight = tickDrawable.getIntrinsicHeight();
        for (int i = STEP_0; i <= length; i++) {
            if (isRtl()) {
                // With tickCount 2 and stepSize2 15, i = 0, 1, 2 gives progress 0, 15, 30 and
                // labels "5s", "10s", "30s"; RTL reverses the order.
                progress = Math.round(stepSize2 * (length - i));
            } else {
                progress = Math.round(stepSize2 * i);
            }
            if (progress == STEP_0) {
                show = PROGRESS_5;
            } else if (progress == STEP_15) {
                show = PROGRESS_10;
            } else {
                show = PROGRESS_30;
            }
            String text = String.valueOf(show);
            textHeight = getTextHeight(text);
            textWidth = getTextWidth(text);
            // Half the measured text width; the integer division is done before conversion to
            // float.
            padding = textWidth / 2;
            float sx = paddingLeft + i * step - padding;
            // Baseline sits below the tick: tick top + tick height + 16dp gap + text height.
            baseline = tickColor + tickHeight + dpToPx(STEP_VALUE_TEXT_START_SPACE) + textHeight;
            final int saveCount = canvas.save();
            if (vertical2) {
                // Turns the label back by 90 degrees about its own center to offset the -90 degree
                // rotation onDraw applies in vertical mode.
                canvas.rotate(RIGHT_ANGLE, sx + padding, baseline - textHeight / 2);
            }
            // The label matching the current displayed value is drawn in the blue medium style and
            // the others in the secondary regular style.
            if (show == getShowProgress()) {
                textPaint2.setColor(ContextCompat.getColor(getContext(),
                    R.color.magic_functional_blue));
                typeface = Typeface.create("HnChinese-medium", Typeface.NORMAL);
                textPaint2.setTypeface(typeface);
            } else {
                textPaint2.setColor(ContextCompat.getColor(getContext(),
                    R.color.magic_color_text_secondary));
                typeface = Typeface.create("HnChinese-regular", Typeface.NORMAL);
                textPaint2.setTypeface(typeface);
            }
            // The first label starts at its tick and the label at index 2 ends half a text width
            // before its tick, keeping the end labels inside the track; others stay centered.
            if (i == STEP_0) {
                canvas.drawText(show + "s", padding + sx, baseline, textPaint2);
            } else if (i == STEP_2) {
                canvas.drawText(show + "s", sx - textWidth, baseline, textPaint2);
            } else {
                //当位于中间位置直接绘制字符串数字
                canvas.drawText(show + "s", sx, baseline, textPaint2);
            }
            // Restores per label so each rotation applies to that label only.
            canvas.restoreToCount(saveCount);
        }
    }

    private void drawShadow(Canvas canvas) {
        if (shadowLeft2 == null || shadowRight2 == null) {
            return;
        }
        final int saveCount = canvas.save();

        final int width = shadowLeft2.getIntrinsicWidth();
        final int y1 = progressDestBounds.top;
        final int y2 = progressDestBounds.bottom;
        // Thumb bounds are relative to the padded origin, so the left padding is added back.
        final int thumbLeft = getThumb().getBounds().left + getPaddingLeft();

        final int left1 = thumbLeft - width;
        final int right2 = thumbLeft + width;

        // Fraction of the range; on 0..30, progress 0 draws only the right shadow, 30 draws only
        // the left one and 15 draws both.
        float precentage = (float) (getProgress() - getMin()) / (getMax() - getMin());
        final float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight() - getThumbOffset() * 2;
        // In RTL a point x lands at canvas width + translate - x, so progress 0 shifts the mirror
        // by the whole track and progress at the midpoint mirrors about the canvas.
        float translate = trackWidth * (1 - 2 * precentage);
        if (isRtl()) {
            canvas.scale(-1, 1);
            canvas.translate(-canvas.getWidth() - translate, 0);
        }

        // 按下时才显示阴影
        if (touchActive && precentage > EDGE_ELEVATION) {
            shadowLeft2.setBounds(left1, y1, thumbLeft, y2);
            shadowLeft2.draw(canvas);
        }

        if (touchActive && precentage < EDGE_ALPHA) {
            shadowRight2.setBounds(thumbLeft, y1, right2, y2);
            shadowRight2.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    private void initProgressListener(@NonNull final Drawable drawable) {
        final LayerDrawable layerDrawable = (LayerDrawable) drawable;
        final Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
        // Each frame interpolates track height and thumb size between their start and end values.
        if (progressUpdateListener == null) {
            progressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final float fractionAnim = valueAnimator.getAnimatedFraction();
                    progressTrackHeight = animStartHeight + (animEndHeight - animStartHeight) * fractionAnim;
                    // Grows the track evenly around its resting bounds: resting height 4, end 8,
                    // fraction 0.5 gives height 6 and dBound 1, so top moves up 1 and bottom down
                    // 1.
                    float dBound = (progressTrackHeight - progressBounds2.height()) / ANIM_FLOAT_BASE_DIVISOR;
                    int top1 = (int) (progressBounds2.top - dBound);
                    int bottom1 = (int) (progressBounds2.bottom + dBound);
                    progressDestBounds.set(progressBounds2.left, top1, progressBounds2.right,
                        bottom1);
                    final Drawable progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                    // With both progress and background layers they are resized together;
                    // otherwise the whole drawable is resized.
                    if (progressLayer != null && background != null) {
                        progressLayer.setBounds(progressLayer.getBounds().left, top1,
                            progressLayer.getBounds().right, bottom1);
                        background.setBounds(background.getBounds().left, top1,
                            background.getBounds().right, bottom1);
                    } else {
                        drawable.setBounds(drawable.getBounds().left, top1,
                            drawable.getBounds().right, bottom1);
                    }
                    thumbSize = animStartThumb + (animEndThumb - animStartThumb) * fractionAnim;
                    updateThumbBounds(false);
                    invalidate();
                }
            };
        }
    }

    /**
     * Only a GradientDrawable produces bitmaps; any other type leaves both entries null, and the
     * tick drawers then return without drawing.
     */
    private Bitmap[] createGradientBitmaps(Drawable backgroundLayer, boolean enable) {
        Bitmap[] bitmaps = new Bitmap[2];
        int[] colorFilled = new int[2];
        int[] colorEmpty = new int[2];
        if (backgroundLayer instanceof GradientDrawable) {
            colorFilled[0] = circleEnabledEmptyColor;
            colorFilled[1] = circleEnabledFilledColor;
            colorEmpty[0] = circleDisabledEmptyColor;
            colorEmpty[1] = circleDisabledFilledColor;
            // enable picks the enabled empty and filled colors, otherwise the disabled pair; index
            // 0 gets the empty color and index 1 the filled one.
            final int[] color = enable ? colorFilled : colorEmpty;
            GradientDrawable gradientDrawable = (GradientDrawable) backgroundLayer;
            // Sets the shared drawable's color before each render, leaving it at the filled color
            // afterwards.
            gradientDrawable.setColor(color[0]);
            Bitmap eb = drawableToBitmap(gradientDrawable).get();
            bitmaps[0] = eb;

            gradientDrawable.setColor(color[1]);
            Bitmap fb = drawableToBitmap(gradientDrawable).get();
            bitmaps[1] = fb;
        }
        return bitmaps;
    }

    private static Optional<android.graphics.Bitmap> drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        // A BitmapDrawable gives its own bitmap; any other drawable is rendered at its intrinsic
        // size.
        if (drawable instanceof BitmapDrawable) {
            return Optional.of(((BitmapDrawable) drawable).getBitmap());
        }
        try {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap
                    .createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            android.graphics.Bitmap.Config.ARGB_8888);

            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return Optional.of(bitmap);
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    /**
     * get text height
     *
     * @return text height
     */
    private int getTextHeight(String text) {
        // Returns -1 for null or empty text.
        int height = -1;
        if (!TextUtils.isEmpty(text)) {
            textPaint2.getTextBounds(text, 0, text.length(), textBounds2);
            height = textBounds2.height();
        }
        return height;
    }

    private void updateProgressInternal(boolean notifyProgress, int scaleProgress, boolean byUser) {
        // Runs only when the snapped value changed. lastProgress2 already holds the new value
        // here, so the listener gets the snapped value, for example 15 after a drag to 12, before
        // the base progress is set.
        if (notifyProgress && changeListener != null) {
            changeListener.onProgressChanged(this, lastProgress2, byUser);
            super.clearProgressListener();
        }
        // The base listener is cleared around this call and re-registered right after, only when
        // this method has already notified.
        super.setProgress(scaleProgress);
        if (notifyProgress && changeListener != null) {
            super.setOnSeekBarChangeListener(changeListener);
        }
        // Re-read from the base so it matches what the base now stores.
        lastProgress2 = getProgress();
        if (showTipText2) {
            if (!tipTextOverridden) {
                // Shows the display value, such as "10s" for stored 15, unless setTipText has
                // replaced the text.
                tipView2.setText(getShowProgress() + "s");
            }
            updateTipPosition();
        }
        if (vertical2) {
            // In vertical mode the thumb is placed along the height, since the axes are swapped.
            setThumbPos(getHeight() - getPaddingLeft() - getPaddingRight());
        }
    }

    /**
     * get text width
     *
     * @return text width
     */
    private int getTextWidth(String text) {
        // Returns -1 for null or empty text.
        int width = -1;
        if (!TextUtils.isEmpty(text)) {
            textPaint2.getTextBounds(text, 0, text.length(), textBounds2);
            width = textBounds2.width();
        }
        return width;
    }

    private void initProgressBounds() {
        // Captures resting bounds only once; if the drawable has no bounds yet, the rect stays
        // empty and the capture is tried again on the next press.
        if (progressBounds2.isEmpty()) {
            progressBounds2 = new Rect();
            Drawable drawableProgress = getProgressDrawable();
            // A progress drawable that is not a LayerDrawable leaves the bounds empty, and
            // animateThumb then returns before animating.
            if (!(drawableProgress instanceof LayerDrawable)) {
                return;
            }
            Drawable drawable = ((LayerDrawable) drawableProgress).findDrawableByLayerId(android.R.id.progress);
            if (drawable != null) {
                progressBounds2.set(drawable.getBounds());
            } else {
                progressBounds2.set(drawableProgress.getBounds());
            }
            progressDestBounds.set(progressBounds2);
            progressTrackHeight = progressBounds2.height();
            final Drawable tb = getThumb();
            thumbBounds2.set(tb.getBounds());
            thumbSize = thumbBounds2.height();
        }
    }

    private int mapToStep(int progress) {
        // Snaps a raw value: 7 and below give 0, 8 to 24 give 15, 25 and above give 30, and
        // negative values give 0.
        if (progress < 8) {
            return 0;
        } else if (progress < 25) {
            return 15;
        } else {
            return 30;
        }
    }

    /**
     * 加载图片资源
     */
    private void initBitmaps() {
        // Active and inactive ticks use the enabled colors and disabled ticks the disabled ones;
        // the colors must already be read from attributes.
        inactiveBitmaps = createGradientBitmaps(inactiveTickDrawable, true);
        activeBitmaps2 = createGradientBitmaps(activeTickDrawable, true);
        disabledBitmaps2 = createGradientBitmaps(disabledTickDrawable, false);
    }

    private void handleTouchProgress(float realProgress, float progressRate, MotionEvent event) {
        // Rounds to an int and goes through the same snapping as every other progress change.
        setProgressInternal(Math.round(realProgress), true);
        if (isHapticFeedbackEnabled()) {
            // A rate of exactly 0 or 1 means the finger is at or beyond the padded track edge, so
            // edge feedback fires once until the finger leaves the edge.
            if (Float.compare(progressRate, Float.valueOf(0)) == 0 && !leftEdgeVibrated) {
                performVibration(true);
            } else if (Float.compare(progressRate, Float.valueOf(1)) == 0 && !rightEdgeVibrated) {
                performVibration(false);
            } else if (!stepMode && Float.compare(progressRate, Float.valueOf(0)) != 0
                    && Float.compare(progressRate, Float.valueOf(1)) != 0) {
                leftEdgeVibrated = false;
                rightEdgeVibrated = false;
            }
        }
        // Release clears both flags so the next gesture can vibrate at an edge again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            leftEdgeVibrated = false;
            rightEdgeVibrated = false;
        }
    }

    private void initTipView() {
        tipView2 = new HwTextView(context3);
        tipView2.setTextColor(tipTextColor2);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size read from attributes.
        tipView2.setTextSize(STEP_0, tipTextSize2);
        tipView2.setTypeface(Typeface.SANS_SERIF);
        // The single background sizes the tip to the drawable's intrinsic size when that drawable
        // loads; otherwise the tip wraps its text.
        if (tipBg == singleTipBg2) {
            Drawable drawable = ContextCompat.getDrawable(context3, tipBg);
            if (drawable != null) {
                tipView2.setLayoutParams(new ViewGroup.LayoutParams(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight()));
            } else {
                tipView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            tipView2.setGravity(Gravity.CENTER);
        } else {
            tipView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            tipView2.setGravity(Gravity.CENTER);
        }
        tipView2.setSingleLine(true);
        // Non-focusable popup; each call builds a new view and popup, replacing any previous pair.
        tipPopup2 = new PopupWindow(tipView2, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, false);
        tipPopup2.setAnimationStyle(R.style.Widget_Magic_HwSeekBar);
        tipInitialized2 = true;
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        context3 = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HwSeekBar, defStyleAttr,
                R.style.Widget_Magic_HwSeekBar);
        // Unset attributes fall back to the current field values, which are 0 or false at this
        // point.
        showTipText2 = a.getBoolean(R.styleable.HwSeekBar_hwShowText, false);
        stepTextSize2 = a.getDimensionPixelSize(R.styleable.HwSeekBar_hwStepTextSize, stepTextSize2);
        tipTextSize2 = a.getDimensionPixelSize(R.styleable.HwSeekBar_hwTipTextSize, tipTextSize2);
        bubbleTipBg2 = a.getResourceId(R.styleable.HwSeekBar_hwBubbleTipBg, 0);
        singleTipBg2 = a.getResourceId(R.styleable.HwSeekBar_hwSingleTipBg, 0);
        tipTextColor2 = a.getColor(R.styleable.HwSeekBar_hwTipTextColor, tipTextColor2);
        stepTextColor2 = a.getColor(R.styleable.HwSeekBar_hwStepTextColor, stepTextColor2);

        circleEnabledEmptyColor = a.getColor(R.styleable.HwSeekBar_hnCircleEnableNoFilledColor,
                circleEnabledEmptyColor);
        circleEnabledFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleEnableFilledColor,
                circleEnabledFilledColor);
        circleDisabledEmptyColor = a.getColor(R.styleable.HwSeekBar_hnCircleDisableNoFilledColor,
                circleDisabledEmptyColor);
        circleDisabledFilledColor = a.getColor(R.styleable.HwSeekBar_hnCircleDisableFilledColor,
                circleDisabledFilledColor);

        shadowLeft2 = a.getDrawable(R.styleable.HwSeekBar_hnShadowLeft);
        shadowRight2 = a.getDrawable(R.styleable.HwSeekBar_hnShadowRight);

        // Disabled and inactive ticks share one drawable; only the active one is separate.
        disabledTickDrawable = inactiveTickDrawable = a.getDrawable(R.styleable.HwSeekBar_hwScaleLineDrawable);
        activeTickDrawable = a.getDrawable(R.styleable.HwSeekBar_hnScaleLineActiveDrawable);

        // Must follow the color and drawable reads above, since bitmap creation uses them.
        initBitmaps();

        thumbScale2 = a.getFloat(R.styleable.HwSeekBar_hnSacleThumb, thumbScale2);
        disabledBgAlpha = a.getFloat(R.styleable.HwSeekBar_hnSeekBarBGDisableAlpha, disabledBgAlpha);
        a.recycle();

        // tip view init
        if (showTipText2) {
            initTipView();
        }
        // Assigned after initTipView, so the tip built here is laid out before tipBg holds the
        // bubble background.
        tipBg = bubbleTipBg2;
        touchSlop2 = ViewConfiguration.get(context).getScaledTouchSlop();
        // The helper's progress listener is the entry point for generic motion events handled in
        // onGenericMotionEvent.
        gestureHelper = createMotionHelper();
        if (gestureHelper != null) {
            gestureHelper.setOnChangeProgressListener(createTouchListener());
        }
        density2 = getResources().getDisplayMetrics().density;
    }

    // 仅在首次到达中心点时返回true
    private boolean isAtCenter() {
        // On 0..30 the center is 15; (minus + 1) * (minus - 1) <= 0 only for minus -1, 0 or 1, so
        // progress 14 to 16 counts as center and anything farther resets the flag.
        int centerProgress = (getMax() + getMin()) / 2;
        int minus = getProgress() - centerProgress;
        if (((minus + 1) * (minus - 1)) > 0) {
            centerFlag = false;
            return false;
        }
        return !centerFlag;
    }

    private boolean isParentDelayingPress() {
        // Walks all ancestors; any that delays child pressed state, as scrolling containers do,
        // makes the press wait for movement.
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    private boolean isRtl() {
        // RTL only when the layout is right to left and the language is not "ur"; under "ur"
        // getLayoutDirection already forces LTR.
        return isLayoutRtl() && !"ur".equals(Locale.getDefault().getLanguage());
    }

    public boolean isLayoutRtl() {
        // Goes through the overridden getLayoutDirection, so the "ur" override applies here too.
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private void handleTouchCancel() {
        // Only a drag in progress is stopped; onTouchEvent has already cleared touchActive and
        // started the shrink animation.
        if (dragging) {
            stopTracking();
            setPressed(false);
        }
        invalidate();
    }

    private void handleTouchDown(MotionEvent event) {
        // Inside a delaying parent no drag starts on down; the point is recorded and drag begins
        // in handleTouchMove after the slop is exceeded.
        if (isParentDelayingPress()) {
            downX2 = event.getX();
            downY2 = event.getY();
            Drawable thumb = getThumb();
            // Hit band around the thumb widened to 40dp: with density 3 and a 60 px thumb, (120 -
            // 60) / 2 = 30 px is added before the thumb start and after its end.
            int destTop = (int) (thumb.getBounds().left + getThumbOffset() -
                    (density2 * 40 - thumb.getIntrinsicWidth()) / 2);
            int destBottom = (int) (thumbBounds2.height() + destTop + getThumbOffset() +
                    (density2 * 40 - thumb.getIntrinsicWidth()) / 2);
            if (vertical2) {
                // Vertical mode measures from the bottom, since the view is drawn rotated.
                if (downX2 >= 0 && downX2 <= getWidth() && getHeight() - downY2 >= destTop
                        && getHeight() - downY2 <= destBottom) {
                    touchActive = true;
                    animateThumb(true);
                }
                // Only vertical mode blocks parent interception at down; horizontal does so when
                // the drag begins.
                requestDisallowIntercept();
            } else {
                if (downY2 >= 0 && downY2 <= getHeight() && downX2 >= destTop
                        && downX2 <= destBottom) {
                    touchActive = true;
                    animateThumb(true);
                }
            }
        } else {
            beginDrag(event);
        }
    }

    private void handleTouchMove(MotionEvent event) {
        // Once dragging, every move updates progress; before that, drag starts only when movement
        // along the main axis exceeds the touch slop.
        if (dragging) {
            updateProgressFromEvent(event);
        } else {
            float x = event.getX();
            float y = event.getY();
            if (vertical2) {
                if (Math.abs(y - downY2) > touchSlop2) {
                    beginDrag(event);
                }
            } else {
                if (Math.abs(x - downX2) > touchSlop2) {
                    beginDrag(event);
                }
            }
        }
    }

    private void handleTouchUp(MotionEvent event) {
        // A drag ends with a final update; a tap with no drag runs a full start, update and stop
        // cycle so the listener sees a complete gesture.
        if (dragging) {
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
     * 显示进度条提示信息
     */
    private void showTip() {
        if (showTipText2) {
            // Background is set before measuring so the measured size includes it.
            tipView2.setBackgroundResource(tipBg);
            measureTip();
            int x = TIP_POPUP_Y_OFFSET;
            // Shows as a drop-down shifted up by the view height plus the tip height, placing the
            // tip above the bar; updateTipPosition then sets its x.
            int y = TIP_POPUP_Y_OFFSET - getMeasuredHeight() - tipHeight2;
            tipPopup2.showAsDropDown(this, x, y, Gravity.START);
            updateTipPosition();
        }
    }

    private void hideTip() {
        if (showTipText2) {
            tipPopup2.dismiss();
        }
    }

    private void performVibration(boolean isLeftEdge) {
        // Edge feedback type; each edge sets its own flag and clears the other, so reaching the
        // opposite edge vibrates again.
        HapticHelper.performFeedback(this, VIBRATE_TYPE_START_TIME, 0);
        if (isLeftEdge) {
            leftEdgeVibrated = true;
            rightEdgeVibrated = false;
        } else {
            rightEdgeVibrated = true;
            leftEdgeVibrated = false;
        }
    }

    private void notifyStartTracking() {
        // Same notifications as startTracking, but dragging stays unchanged; used by the
        // generic-motion path.
        if (changeListener != null) {
            changeListener.onStartTracking(this);
        }
        showTip();
    }

    private void notifyStopTracking() {
        // Same as stopTracking but without touching dragging; run by repeatRunnable after generic
        // motion stops.
        if (changeListener != null) {
            changeListener.onStopTracking(this);
        }
        hideTip();
    }

    private synchronized void setProgressInternal(int progress, boolean byUser) {
        // Every value, from the user or from setProgress, is snapped before anything else.
        int scaleProgress = mapToStep(progress);

        // Center haptic fires on the first arrival at the center and resets the edge flags.
        if (centerMode2 && isAtCenter()) {
            HapticHelper.performFeedback(this, vibrateType2, 0);
            leftEdgeVibrated = false;
            rightEdgeVibrated = false;
            centerFlag = true;
        }

        // This must be read before lastProgress2 is overwritten below. It is the only sign that
        // the snapped value changed, and it gates both the HapticHelper.performFeedback calls and
        // the listener call in updateProgressInternal.
        boolean notifyProgress = lastProgress2 != scaleProgress;
        // The HapticHelper.performFeedback calls run only in step mode or on the single tick, only
        // when the value changed, and only for user input. setProgress passes byUser false.
        if ((stepMode || scaleProgress == singleTickProgress) && isHapticFeedbackEnabled()
                && notifyProgress) {
            // Edges use performVibration and interior steps use vibrateType2. In step mode on
            // 0..30 a drag from 15 to 30 vibrates at the right edge once, and a move back to 15
            // fires an interior step.
            if (scaleProgress == getMin() && !leftEdgeVibrated && byUser) {
                performVibration(true);
            } else if (scaleProgress == getMax() && !rightEdgeVibrated && byUser) {
                performVibration(false);
            } else if (scaleProgress != getMin() && scaleProgress != getMax() && byUser) {
                HapticHelper.performFeedback(this, vibrateType2, 0);
                leftEdgeVibrated = false;
                rightEdgeVibrated = false;
            }
        }

        // Stored before updateProgressInternal, which passes this value to the listener.
        lastProgress2 = scaleProgress;

        updateProgressInternal(notifyProgress, scaleProgress, byUser);
    }

    private void beginDrag(MotionEvent event) {
        // Order matters: visuals are enlarged and startTracking notifies before the first progress
        // update, so the listener sees start before change.
        setPressed(true);
        if (getThumb() != null) {
            invalidate(getThumb().getBounds());
        }
        touchActive = true;
        animateThumb(true);
        startTracking();
        updateProgressFromEvent(event);
        // From here on the parent cannot steal the gesture.
        requestDisallowIntercept();
    }

    private void removeStopCallback() {
        if (repeatRunnable != null) {
            removeCallbacks(repeatRunnable);
        }
    }

    /**
     * 按手势设置进度,无可用空间时回到最小值
     */
    private void setProgressByUser(int pro) {
        int widthSize = getWidth();
        int heightSize = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Vertical mode uses the height less left and right padding, since the axes are swapped.
        int available_width = widthSize - paddingLeft - paddingRight;
        int availableHeight = heightSize - paddingLeft - paddingRight;
        if (vertical2 && availableHeight <= 0) {
            // With no space, progress falls back to the minimum through setProgress, so byUser is
            // false and no step haptics fire.
            setProgress(getMin());
        } else if (!vertical2 && available_width <= 0) {
            setProgress(getMin());
        } else {
            setProgressInternal(pro, true);
        }
    }

    private float getScale() {
        int maxStep = getMax() - getMin();
        // Fraction of the range, 0 when the range is empty; progress 15 on 0..30 gives 0.5.
        float scale = maxStep > 0 ? (float) (getProgress() - getMin()) / (maxStep) : 0;
        return scale;
    }

    /**
     * 将滑动手势转化为进度值
     */
    private void updateProgressFromEvent(MotionEvent event) {
        float progressRate;
        float realProgress = 0;
        int eventX = Math.round(event.getX());
        int eventY = Math.round(event.getY());
        int maxWidth = getWidth();
        int progressLeft = getPaddingLeft();
        int widthPadding = getPaddingRight();
        int availableWidth = maxWidth - progressLeft - widthPadding;
        // Vertical mode uses paddingRight as the top margin and paddingLeft as the bottom margin.
        int availableHeight = getHeight() - progressLeft - widthPadding;
        if (vertical2) {
            // Above the top margin counts as the maximum and below the bottom margin as the
            // minimum; between them the rate is measured up from the bottom.
            if (eventY < widthPadding) {
                progressRate = 1;
                availableWidth = availableHeight;
            } else {
                if (eventY > getHeight() - progressLeft) {
                    progressRate = 0;
                    availableWidth = availableHeight;
                } else {
                    progressRate = (float) (getHeight() - eventY - progressLeft)
                            / (float) (availableHeight);
                    realProgress = progressOffset;
                    availableWidth = availableHeight;
                }
            }
        } else {
            if (isRtl()) {
                // RTL mirrors the horizontal case: right of the track is 0 and left of it is 1.
                if (maxWidth - widthPadding < eventX) {
                    progressRate = 0;
                } else if (eventX < progressLeft) {
                    progressRate = 1;
                } else {
                    progressRate = (float) (availableWidth - eventX + progressLeft)
                            / (float) (availableWidth);
                    realProgress = progressOffset;
                }
            } else {
                if (eventX < progressLeft) {
                    progressRate = 0;
                } else if (eventX > maxWidth - widthPadding) {
                    progressRate = 1;
                } else {
                    // Width 300 with paddings 20 and 20 and x = 150 gives 130 / 260 = 0.5; on
                    // 0..30 that is 15, which snaps to 15.
                    progressRate = (float) (eventX - progressLeft) / (float) (availableWidth);
                    realProgress = progressOffset;
                }
            }
        }
        // A zero or negative track size resets to the minimum rather than dividing by it.
        if (availableWidth <= 0) {
            setProgress(getMin());
            return;
        }
        // Rate times range plus the base value is the raw progress that handleTouchProgress rounds
        // and snaps.
        handleTouchProgress(realProgress + (getMax() - getMin()) * progressRate, progressRate, event);
    }

    private void measureTip() {
        // Unspecified specs give the tip its natural size, which positioning uses for centering.
        int width = MeasureSpec.makeMeasureSpec(STEP_0, MeasureSpec.UNSPECIFIED);
        int heigth = MeasureSpec.makeMeasureSpec(STEP_0, MeasureSpec.UNSPECIFIED);
        tipView2.measure(width, heigth);
        tipWidth2 = tipView2.getMeasuredWidth();
        tipHeight2 = tipView2.getMeasuredHeight();
    }

    private void updateThumbBounds(boolean force) {
        // Skipped when the size equals the resting height unless forced, as at animation end.
        if (!force && Float.compare(thumbSize, thumbBounds2.height()) == 0) {
            return;
        }
        final Drawable tb = getThumb();
        final Rect oldBounds = tb.getBounds();
        Rect bounds = new Rect();
        // Resting height 24 and thumbSize 36 give 6 px more above and below; width grows by half
        // the difference from the current width, so a 36 px wide thumb is left unchanged.
        int postHeight = (int) ((thumbSize - thumbBounds2.height()) / 2);
        int postWidth = (int) ((thumbSize - oldBounds.width()) / 2);
        bounds.left = oldBounds.left - postWidth;
        bounds.right = oldBounds.right + postWidth;
        bounds.top = thumbBounds2.top - postHeight;
        bounds.bottom = thumbBounds2.bottom + postHeight;
        tb.setBounds(bounds);
    }

    /**
     * 初始化滑块阴影画笔
     */
    private void initShadow() {
        // Called on every thumb draw; the sentinel defaults become 1dp offset and 2dp blur scaled
        // by density.
        if (Float.compare(shadowOffsetY2, FLOAT_MIN) == 0) {
            shadowOffsetY2 = SHADOW_OFFSET_Y * density2;
        }
        if (Float.compare(shadowElevation2, FLOAT_MIN) == 0) {
            shadowElevation2 = SHADOW_BLUR_RADIUS * density2;
        }
        if (normalShadowColor2 == 0) {
            normalShadowColor2 =
                    getResources().getColor(R.color.hnseekbar_shadow_right_start_color);
        }
        if (touchShadowColor2 == 0) {
            touchShadowColor2 = getResources().getColor(R.color.hnseekbar_outline_color);
        }
        // Touch color while touched, normal color otherwise, chosen on each draw.
        if (touchActive) {
            shadowColor2 = touchShadowColor2;
        } else {
            shadowColor2 = normalShadowColor2;
        }
        // Half the width, which makes a square thumb's shadow a circle.
        shadowRadius2 = thumbRect2.width() / 2;

        // Color 0 is fully transparent, so only the shadow layer shows under the thumb.
        shadowPaint2.setColor(STEP_0);
        shadowPaint2.setShadowLayer(shadowElevation2, shadowOffsetX2, shadowOffsetY2,
                shadowColor2);
    }

    private void updateTipPosition() {
        measureTip();
        int x;
        int y;
        int right;
        int bottom;
        if (vertical2) {
            // In vertical mode the tip is centered across the width, minus the label column when
            // labels show, and y rises with progress.
            int linewidth = getHeight() - getPaddingLeft() - getPaddingRight() -
                    (getThumb().getIntrinsicHeight() - 2 * getThumbOffset());
            float scale = getScale();
            int width;
            if (!showStepText) {
                width = 0;
            } else {
                width = getTextHeight(String.valueOf(getMax()));
            }
            // With labels, the label column is the text height of the maximum value, since labels
            // are rotated.
            int middleX = (getWidth() - width - tipWidth2) / 2;
            x = middleX;
            int progressY = Math.round(linewidth * scale);
            int padding = getPaddingLeft();
            y = -padding - progressY - tipHeight2;
            int intrinsicHeight = getThumb().getIntrinsicHeight();
            int offset = getThumbOffset();
            y -= intrinsicHeight - offset;
        } else {
            float scale;
            if (isRtl()) {
                scale = 1 - getScale();
            } else {
                scale = getScale();
            }

            // Track travel for the thumb center: width 300, paddings 20 and 20, thumb 24 and
            // offset 12 give 260 - (24 - 24) = 260.
            int intrinsicWidth = getWidth() - getPaddingLeft() - getPaddingRight()
                    - (getThumb().getIntrinsicWidth() - 2 * getThumbOffset());

            int part1;
            int part2;
            if (getMin() != 0) {
                // Thumb center = padding + half thumb - offset + travel * scale: 20 + 0 + 130 =
                // 150 at scale 0.5, and a 40 px tip starts at x = 130.
                part1 = getThumb().getIntrinsicWidth() / 2 - getThumbOffset() + getPaddingLeft() + Math.round(intrinsicWidth * scale);

                part2 = tipWidth2 / 2;
            } else {
                part1 = getPaddingLeft()
                        + (getThumb().getIntrinsicWidth() / 2 - getThumbOffset())
                        + Math.round(intrinsicWidth * scale);
                part2 = tipWidth2 / 2;
            }

            int startX = part1 - part2;
            x = startX;
            // Offsets are relative to the drop-down anchor below the view, so both heights are
            // subtracted to sit above it.
            y = TIP_POPUP_Y_OFFSET - getMeasuredHeight();
            y -= tipHeight2;
        }
        right = tipWidth2;
        bottom = tipHeight2;

        // Also resizes the popup to the measured tip size.
        tipPopup2.update(this, x, y, right, bottom);
    }

    /**
     * Static because the constructor calls it before super, when no instance state exists.
     */
    private static Context createThemedContext(Context context, int defStyleAttr) {
        return theme.ThemeContextHelper.wrapContext(context, defStyleAttr,
                R.style.Theme_Magic_HwSeekBar);
    }

    private void requestDisallowIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Used only in vertical mode. Width 260, thumb 24 and offset 12 give 260 available; progress
     * 15 on 0..30 gives (int)(130 + 0.5) = 130, and RTL uses 260 - 130.
     */
    private void setThumbPos(int width) {
        final Drawable thumb = getThumb();
        final int thumbWidth = thumb.getIntrinsicWidth();
        final int available = width - thumbWidth + 2 * getThumbOffset();
        final int thumbPos = (int) (((float) (getProgress() - getMin())
                / (getMax() - getMin()) * available + 0.5f));
        int dpyTop = thumb.getBounds().top;
        int dpyBottom = thumb.getBounds().bottom;
        if (isRtl()) {
            thumb.setBounds(available - thumbPos, dpyTop, available - thumbPos + thumbWidth, dpyBottom);
            return;
        }
        thumb.setBounds(thumbPos, dpyTop, thumbPos + thumbWidth, dpyBottom);
    }

    private int applyDirection(int diff, int progress) {
        // A zero dx returns dy unchanged, without any RTL flip; a non-zero dx is negated in RTL,
        // so 1 becomes -1.
        if (Float.compare(diff, Float.valueOf(0)) == 0) {
            return progress;
        }
        if (isRtl()) {
            diff = -diff;
        }
        return diff;
    }

    /**
     * Uses system display metrics, not the view's, and truncates toward zero.
     */
    private static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().getDisplayMetrics());
    }

    private void animateThumb(boolean isEnlarge) {
        if (thumbAnimator == null) {
            thumbAnimator = new ValueAnimator();
            thumbAnimator.setInterpolator(new FastOutSlowInInterpolator());
            thumbAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Animator.cancel also calls onAnimationEnd, so a cancelled animation still
                    // forces the thumb to its current computed size.
                    updateThumbBounds(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            thumbAnimator.setDuration((long) THUMB_ANIM_DURATION);
        }

        // A running animation is cancelled so the new one starts from the current sizes.
        if (thumbAnimator.isRunning()) {
            thumbAnimator.cancel();
        }

        initProgressBounds();

        final Drawable drawable = getProgressDrawable();
        if (!(drawable instanceof LayerDrawable)) {
            return;
        }

        int rawHeight = progressBounds2.height();
        // Pressing doubles the track and scales the thumb by thumbScale2; releasing returns both
        // to resting size.
        animEndHeight = isEnlarge ? rawHeight * 2 : rawHeight;
        animStartHeight = (int) (progressTrackHeight);

        animEndThumb = isEnlarge ? thumbBounds2.height() * thumbScale2 : thumbBounds2.height();
        animStartThumb = thumbSize;

        thumbAnimator.setFloatValues(FLOAT_ANIM_START, FLOAT_ANIM_END);
        // The listener is created once and reattached after clearing, so each start has exactly
        // one update listener.
        initProgressListener(drawable);
        thumbAnimator.removeAllUpdateListeners();
        thumbAnimator.addUpdateListener(progressUpdateListener);
        thumbAnimator.start();
    }

    private void drawStepBitmaps(Canvas canvas, float step, int tickColor) {
        final int length = tickCount;
        final int tickWidth = tickDrawable.getIntrinsicWidth();
        final int left = getPaddingLeft();
        // Touched ticks use the active bitmaps and disabled state overrides both; a null entry at
        // index 0 means no bitmaps were made.
        final Bitmap[] activeBitmap = touchActive ? activeBitmaps2 : inactiveBitmaps;
        final Bitmap[] bitmaps = this.isEnabled() ? activeBitmap : disabledBitmaps2;
        if (bitmaps[0] == null) {
            return;
        }

        if (isRtl()) {
            // Only interior ticks are drawn, so tickCount 2 draws one tick.
            for (int i = length - SWITCH_DIRECTION; i > 0; i--) {
                Bitmap bitmap;
                // In RTL a tick is filled once (max - progress) / step reaches its index.
                if (i >= (getMax() - getProgress()) / stepSize2) {
                    bitmap = bitmaps[1];
                } else {
                    bitmap = bitmaps[0];
                }
                if (centerMode2) {
                    bitmap = bitmaps[0];
                }
                canvas.drawBitmap(bitmap, left + i * step - tickWidth / 2, tickColor, bitmapPaint2);
            }
        } else {
            for (int i = 1; i < length; i++) {
                Bitmap bitmap;
                // Filled when the tick index is at or below (progress - min) / step: tickCount 2,
                // step 15 and progress 15 fill tick 1, while progress 0 leaves it empty.
                if (i <= (getProgress() - getMin()) / stepSize2) {
                    bitmap = bitmaps[1];
                } else {
                    bitmap = bitmaps[0];
                }
                // Center mode always draws the unfilled bitmap.
                if (centerMode2) {
                    bitmap = bitmaps[0];
                }
                canvas.drawBitmap(bitmap, left + i * step - tickWidth / 2, tickColor, bitmapPaint2);
            }
        }
    }

    private void drawSingleTickBitmap(Canvas canvas, int tickColor, float steps) {
        // steps starts as the full track length and is scaled to the tick's position.
        final int tickWidth = tickDrawable.getIntrinsicWidth();
        final int left = getPaddingLeft();
        final Bitmap[] activeBitmap = touchActive ? activeBitmaps2 : inactiveBitmaps;
        final Bitmap[] bitmaps = this.isEnabled() ? activeBitmap : disabledBitmaps2;
        if (bitmaps[0] == null) {
            return;
        }

        if (isRtl()) {
            // In RTL the position is measured from max, so the tick lands mirrored, and it is
            // filled once progress has passed it.
            steps = steps * (getMax() - singleTickProgress) /
                    (getMax() - getMin());
            Bitmap bitmap;
            if (getProgress() > singleTickProgress) {
                bitmap = bitmaps[1];
            } else {
                bitmap = bitmaps[0];
            }
            canvas.drawBitmap(bitmap, left + steps - tickWidth / 2, tickColor,
                    bitmapPaint2);
        } else {
            // Track 260 on 0..30 with the tick at 10 places it 260 * 10 / 30, about 86.7 px from
            // the left padding; it fills only when progress is strictly above the tick.
            steps = steps * (singleTickProgress - getMin()) /
                    (getMax() - getMin());
            Bitmap bitmap;
            if (getProgress() > singleTickProgress) {
                bitmap = bitmaps[1];
            } else {
                bitmap = bitmaps[0];
            }
            canvas.drawBitmap(bitmap, left + steps - tickWidth / 2, tickColor,
                    bitmapPaint2);
        }
    }

    void drawThumb(Canvas canvas) {
        final Drawable thumb = getThumb();
        if (thumb == null) {
            return;
        }

        if (canvas == null) {
            return;
        }
        final int saveCount = canvas.save();
        // Thumb bounds are relative to the padded origin less the thumb offset, so the thumb can
        // reach the track ends.
        canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());

        // Applies the current animated size before drawing.
        updateThumbBounds(false);

        if (vertical2) {
            Rect bounds = thumb.getBounds();
            // Turns the thumb about its own center in vertical mode.
            canvas.rotate(RIGHT_ANGLE,
                    bounds.left + thumb.getMinimumWidth() / 2,
                    bounds.top + thumb.getIntrinsicHeight() / 2);
        }

        // 绘制thumb部分的阴影
        if ((thumbShadowShow)) {
            thumbRect2.set(thumb.getBounds());
            initShadow();
            if (isEnabled()) {
                // The shadow round rect is drawn before the thumb so it sits beneath, and only
                // while enabled.
                canvas.drawRoundRect(thumbRect2, shadowRadius2, shadowRadius2, shadowPaint2);
            }
        }
        thumb.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    void drawProgress(Canvas canvas) {
        final Drawable pg = getProgressDrawable();
        if (pg == null) {
            return;
        }

        if (canvas == null) {
            return;
        }
        final int saveCount = canvas.save();
        if (isRtl()) {
            // RTL mirrors about the right padding edge so the track fills from the right.
            canvas.translate(getWidth() - getPaddingRight(), getPaddingTop());
            canvas.scale(-1.0f, 1.0f);
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }

        pg.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 启用步长游标
     *
     * @param isShowProgress 是否显示刻度文字
     * @param step 刻度数量,为0时不生效
     * @param cycleTime 是否使用气泡提示背景
     */
    public void enableStepTicks(boolean isShowProgress, int step, boolean cycleTime) {
        // A step of 0 is ignored. Two steps on 0..30 give stepSize2 15 and ticks at 0, 15 and 30.
        if (step != 0) {
            stepMode = true;
            showStepText = isShowProgress;
            tickCount = step;
            stepSize2 = (float) (getMax() - getMin()) / tickCount;
            tipBg = cycleTime ? bubbleTipBg2 : singleTipBg2;
            tickDrawable = inactiveTickDrawable;
            // Builds a new tip view and popup with the chosen background.
            initTipView();
            bitmapPaint2 = new Paint();
            bitmapPaint2.setAntiAlias(true);
            textPaint2 = new Paint();
            textPaint2.setAntiAlias(true);
            textPaint2.setColor(stepTextColor2);
            textPaint2.setTextSize(stepTextSize2);
            Typeface typeface = Typeface.create("HnChinese-medium", Typeface.NORMAL);
            textPaint2.setTypeface(typeface);
            if (showStepText) {
                // When labels show, the view needs layout params, whose height, or width in
                // vertical mode, is set to fit them.
                ViewGroup.LayoutParams params = this.getLayoutParams();
                if (vertical2) {
                    params.width = dpToPx(STEP_TEXT_VIEW_WIDTH);
                } else {
                    params.height = dpToPx(STEP_TEXT_VIEW_HEIGHT);
                }
            }
            // Re-snaps the current value with byUser false and refreshes the tip.
            this.setProgress(getProgress());
            invalidate();
        }
    }

    void startTracking() {
        // Marks the drag before notifying, so moves during the callback update progress.
        dragging = true;
        if (changeListener != null) {
            changeListener.onStartTracking(this);
        }
        showTip();
    }

    void stopTracking() {
        dragging = false;
        if (changeListener != null) {
            changeListener.onStopTracking(this);
        }
        hideTip();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        float disabledBgAlpha = this.disabledBgAlpha;
        Drawable progress = getProgressDrawable();
        if (progress instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progress;
            Drawable progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
            if (progressLayer != null && background != null) {
                // Progress layer alpha is 255 when enabled and 76 when disabled; background alpha
                // is disabledBgAlpha * 255, for example 0.4 gives 102.
                progressLayer.setAlpha(this.isEnabled() ? PROGRESS_ENABLED_ALPHA : PROGRESS_DISABLED_ALPHA);
                background.setAlpha(
                        !this.isEnabled() ? (int) (disabledBgAlpha * MAX_ALPHA) : (int) MAX_ALPHA);
            }
        }
        Drawable tickDrawable = this.tickDrawable;
        if (tickDrawable != null) {
            // Keeps the tick drawable in step with the view's state.
            tickDrawable.setState(getDrawableState());
        }
    }

    @Override
    public int getLayoutDirection() {
        // Under the "ur" language, layout direction is forced to value 0 whatever the base class
        // reports.
        return ((Locale.getDefault().getLanguage().equals("ur")) ? URDU_LAYOUT_DIRECTION
                : super.getLayoutDirection());
    }

    public int getShowProgress() {
        int progress = getProgress();
        // Maps stored 0 to 5 and 15 to 10, and every other value to 30.
        switch (progress) {
            case STEP_0:
                return PROGRESS_5;
            case STEP_15:
                return PROGRESS_10;
            case STEP_30:
                return PROGRESS_30;
            default:
                return PROGRESS_30;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (vertical2) {
            // Rotates -90 degrees and shifts by the height so horizontal drawing coordinates fill
            // the tall view.
            canvas.rotate(-RIGHT_ANGLE);
            canvas.translate(-getHeight(), 0);
        }
        if (stepMode && showStepText) {
            final int saveCount = canvas.save();
            // With labels, everything shifts up by 4dp to make room below.
            canvas.translate(TIP_POPUP_Y_OFFSET, -dpToPx(DRAG_TEXT_SPACE));
            // Drawn in order so later parts cover earlier ones: track, ticks, edge shadows, thumb.
            drawProgress(canvas);
            drawScaleLines(canvas);
            drawShadow(canvas);
            drawThumb(canvas);
            canvas.restoreToCount(saveCount);
        } else if (stepMode) {
            drawProgress(canvas);
            drawScaleLines(canvas);
            drawShadow(canvas);
            drawThumb(canvas);
        } else {
            drawProgress(canvas);
            drawScaleLines(canvas);
            drawShadow(canvas);
            drawThumb(canvas);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // With extension off, generic events go straight to the base class.
        if (!extendProgressEnabled2) {
            return super.onGenericMotionEvent(event);
        }
        // The event is consumed only when extension is enabled, the helper exists and its
        // handleGenericMotion returns true. Otherwise the base class handles it.
        if (gestureHelper == null || (!gestureHelper.handleGenericMotion(event))) {
            return super.onGenericMotionEvent(event);
        }
        return true;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (vertical2) {
            // In vertical mode the specs are swapped before measuring and the result is swapped
            // back, so the base measures a horizontal bar.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (vertical2) {
            // Sizes are swapped for vertical mode so the base sees horizontal dimensions.
            super.onSizeChanged(h, w, oldh, oldw);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Disabled views return false so the events pass to other views.
            return false;
        }

        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // Clearing touchActive and starting the shrink come before the up handling, so the
                // final draw already uses the inactive look.
                touchActive = false;
                animateThumb(false);
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                animateThumb(false);
                handleTouchCancel();
                break;
            default:
                break;
        }
        // Any event reaching here is consumed so the view keeps the gesture.
        return true;
    }

    /**
     * 设置居中模式
     */
    @Override
    public void setCenterModeEnable(boolean centerMode2) {
        // Disabling only clears the flag; tick count and drawable stay as they were.
        this.centerMode2 = centerMode2;
        if (!centerMode2) {
            return;
        }
        this.tickCount = STEP_2;
        this.tickDrawable = inactiveTickDrawable;
        // Moves to the midpoint, 15 on 0..30, which snaps to 15.
        this.setProgress((getMax() + getMin()) / 2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Alpha changes for the disabled look come from drawableStateChanged.
        super.setEnabled(enabled);
    }

    /**
     * 设置滑动范围拓展
     *
     * @param enabled 范围拓展是否支持
     */
    @Override
    public void setExtendProgressEnabled(boolean enabled) {
        // Read by onGenericMotionEvent to decide whether the gesture helper gets generic events.
        this.extendProgressEnabled2 = enabled;
    }

    /**
     * 设置滑块默认阴影颜色
     */
    @Override
    public void setNormalShadowColor(int normalShadowColor2) {
        // Zero means unset, and initShadow then reloads the resource color.
        this.normalShadowColor2 = normalShadowColor2;
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Programmatic changes are snapped like user ones, with byUser false, so step haptics are
        // skipped but the listener still hears of real changes.
        setProgressInternal(progress, false);
    }

    @Override
    public void setShadowElevation(float elevation) {
        // Negative values are ignored and the previous elevation is kept.
        if (elevation < 0) {
            return;
        }
        shadowElevation2 = elevation;
        invalidate();
    }

    @Override
    public void setShadowOffsetY(float offsetY) {
        // Negative values are ignored and the previous offset is kept.
        if (offsetY < 0) {
            return;
        }
        shadowOffsetY2 = offsetY;
        invalidate();
    }

    @Override
    public void setShowTipText(boolean showTipText2) {
        this.showTipText2 = showTipText2;
        // Builds the tip only the first time it is shown.
        if (showTipText2 && !tipInitialized2) {
            initTipView();
        }
    }

    /**
     * 设置单个步长
     */
    @Override
    public void setSingleTick(int tickProgress) {
        // Only values strictly inside the range are stored; the bounds themselves and anything
        // outside are ignored.
        if (tickProgress <= getMin() || tickProgress >= getMax()) {
            return;
        }
        // Two intervals pass the tick count check in drawScaleLines.
        this.tickCount = STEP_2;
        this.singleTickProgress = tickProgress;
        this.tickDrawable = inactiveTickDrawable;
    }

    @Override
    public void setThumbShadowShow(boolean thumbShadowShow) {
        this.thumbShadowShow = thumbShadowShow;
    }

    @Override
    public void setTipText(String text) {
        // Only the bubble tip with the tip shown accepts text; any other case clears the override
        // so progress text resumes.
        if (tipBg != bubbleTipBg2 || !showTipText2 || text == null) {
            tipTextOverridden = false;
            return;
        }
        tipView2.setText(text);
        updateTipPosition();
        tipTextOverridden = true;
    }

    /**
     * 设置触摸阴影部分颜色
     */
    @Override
    public void setTouchShadowColor(int touchShadowColor2) {
        // Zero means unset, and initShadow then reloads the resource color.
        this.touchShadowColor2 = touchShadowColor2;
        invalidate();
    }

    /**
     * 设置vertical
     *
     * @param vertical 是否vertical
     */
    @Override
    public void setVertical(boolean vertical) {
        // Vertical mode forces layout direction 0, so it is never treated as RTL.
        vertical2 = vertical;
        if (vertical) {
            setLayoutDirection(URDU_LAYOUT_DIRECTION);
        }
    }

    /**
     * 设置震动模式
     *
     * @param vibrateType2 震动模式
     */
    @Override
    public void setVibrateType(int vibrateType2) {
        // Used for center and interior step haptics.
        this.vibrateType2 = vibrateType2;
    }

    @Override
    protected MotionHelper createMotionHelper() {
        // Called in initAttrs; its listener is attached right after.
        return new MotionHelper(getContext());
    }

    @Override
    protected MotionHelper.OnChangeProgressListener createTouchListener() {
        return new MotionHelper.OnChangeProgressListener() {
            @Override
            public boolean onChangeProgress(int dx, int dy, MotionEvent event) {

                // Takes dx, mirrored in RTL, or dy when dx is 0.
                int position = applyDirection(dx, dy);
                removeStopCallback();
                // In step mode each gesture moves by one step
                int divider = stepMode ? Math.round(stepSize2) : 1;
                notifyStartTracking();
                // In step mode dx 1 at progress 0 becomes 0 + 1 * 15 = 15, one step; outside step
                // mode 0 + 1 = 1 snaps back to 0, so the value does not change.
                setProgressByUser(getProgress() + position * divider);
                // Posted after each change; removeStopCallback at the next change reposts it, so
                // stop is reported 500 ms after the last one.
                postDelayed(repeatRunnable, DELAY_TIME);
                return true;
            }
        };
    }

    /**
     * seekbarListener
     */
    public interface PersonalSeekBarListener {
        /**
         * Receives the snapped value, 0, 15 or 30, not the raw gesture value.
         */
        void onProgressChanged(PersonalHwSeekBar seekBar, int progress, boolean fromUser);

        void onStartTracking(PersonalHwSeekBar seekBar);

        void onStopTracking(PersonalHwSeekBar seekBar);
    }
}
