/*
 * Holds one animation segment: its start and end values, the frame where it starts and an optional
 * end frame, and either one interpolator or a pair of per-axis interpolators. Start and end
 * progress are worked out on first use from the composition's start frame and duration, then
 * cached, so containsProgress can test whether an overall progress in 0..1 falls inside this
 * segment. The float and int accessors unbox the values once and cache them. The single-value
 * constructor has no composition, so its progress range is fixed at 0 to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * 关键帧
 *
 * @param <T> 值的类型
 */
public class Keyframe<T> {
    /**
     * When null, getStartProgress and getEndProgress return fixed 0 and 1 instead of using frames.
     */
    @Nullable
    private final LottieComposition composition;
    public final T startValue;
    /**
     * endValue and endFrame can be changed after construction, but the cached end progress and
     * cached unboxed end value are not recomputed once read.
     */
    public T endValue;
    public final Interpolator interpolator;
    /**
     * Used instead of interpolator by the per-axis constructor; the public constructors set either
     * the single interpolator or the axis pair, never both.
     */
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    /**
     * These values mark "not yet unboxed"; a real value equal to the marker is simply unboxed
     * again on each call, with the same result.
     */
    private float cachedStartFloat = -3.9876458E06F;
    private float cachedEndFloat = -3.9876458E06F;
    private int cachedStartInt = 784923401;
    private int cachedEndInt = 784923401;
    /**
     * 开始进度
     */
    private float startProgress = Float.MIN_VALUE;
    /**
     * 结束进度
     */
    private float endProgress = Float.MIN_VALUE;

    /**
     * Public, null by default and not read anywhere in this class.
     */
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * The range is half-open: for a segment 0.25..0.5, progress 0.25 is inside and 0.5 is not, so
     * the shared boundary belongs to the next segment.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            // With no end frame the segment runs to the end of the animation.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: composition start frame 0 and duration 100, startFrame 20, endFrame 50
                // gives a start of 0.2, a span of 0.3 and an end of 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public float getEndValueFloat() {
        if (cachedEndFloat == -3.9876458E06F) {
            // Requires endValue to be a non-null Float; any other type throws ClassCastException,
            // and null throws on unboxing.
            cachedEndFloat = (Float) endValue;
        }
        return cachedEndFloat;
    }

    public int getEndValueInt() {
        if (cachedEndInt == 784923401) {
            cachedEndInt = (Integer) endValue;
        }
        return cachedEndInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Subtracting the composition's start frame means a composition that begins at frame
            // 10 maps frame 10 to progress 0.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartValueFloat() {
        if (cachedStartFloat == -3.9876458E06F) {
            cachedStartFloat = (Float) startValue;
        }
        return cachedStartFloat;
    }

    public int getStartValueInt() {
        if (cachedStartInt == 784923401) {
            cachedStartInt = (Integer) startValue;
        }
        return cachedStartInt;
    }

    /**
     * A keyframe counts as a hold only when none of the three interpolators is set.
     */
    public boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Single-interpolator form; the axis interpolators stay null.
     */
    public Keyframe(
            LottieComposition composition,
            @Nullable T startValue,
            @Nullable T endValue,
            @Nullable Interpolator interpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form; the single interpolator stays null, so isHold is true here only if both axis
     * interpolators are null.
     */
    public Keyframe(
            LottieComposition composition,
            T startValue,
            T endValue,
            @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Lets subclasses set all three interpolators at once.
     */
    protected Keyframe(
            LottieComposition composition,
            @Nullable T startValue,
            @Nullable T endValue,
            @Nullable Interpolator interpolator,
            @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static value with no composition: start and end values are the same, and progress always
     * covers 0 to 1 whatever the frame fields hold.
     */
    public Keyframe(@Nullable T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    @Override
    public String toString() {
        // The axis interpolators are left out of this text.
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }
}
