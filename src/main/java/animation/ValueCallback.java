/*
 * Supplies the value for an animated property: by default getValue returns the fixed value given
 * at construction. getInterpolatedValue packs the keyframe values and progress figures into one
 * reused LottieFrameInfo and hands it to getValue, so a subclass can override getValue to compute
 * a value from that frame information.
 */
package animation;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback<T> {

    /**
     * A single instance is refilled on every call, so a subclass must not keep the frameInfo it
     * receives beyond one getValue call.
     */
    private final LottieFrameInfo<T> keyframeCalc = new LottieFrameInfo<>();
    @Nullable
    protected T value;

    private BaseKeyframeAnimation animation;

    public ValueCallback() {
        value = null;
    }

    public ValueCallback(T value) {
        this.value = value;
    }

    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    public final T getInterpolatedValue(
            float startValue,
            float endValue,
            T interpolableStartValue,
            T interpolableEndValue,
            float linearKeyframeProgress,
            float interpolatedKeyframeProgress,
            float overallProgress) {
        // Raw float ends, typed ends, linear and interpolated keyframe progress, and overall
        // progress are all stored before getValue sees them.
        LottieFrameInfo<T> frameInfo =
                keyframeCalc.set(
                        startValue,
                        endValue,
                        interpolableStartValue,
                        interpolableEndValue,
                        linearKeyframeProgress,
                        interpolatedKeyframeProgress,
                        overallProgress);
        return getValue(frameInfo);
    }

    public final void setAnimation(BaseKeyframeAnimation animation) {
        this.animation = animation;
    }
}
