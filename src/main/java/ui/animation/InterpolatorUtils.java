package ui.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolators of the touch-gesture animations by ID: 0 linear, 1 accelerating, 3 easing in and
 * out, 5 fast out and slow in. Any other ID, such as -1 for the hold steps, is linear.
 */
public final class InterpolatorUtils {
    private InterpolatorUtils() {
    }

    public static TimeInterpolator getInterpolator(int id) {
        switch (id) {
            case 1:
                return new AccelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            case 5:
                return new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
            default:
                return new LinearInterpolator();
        }
    }
}
