package haptic;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback of the widgets. The widgets name their effects by the device vendor's effect
 * numbers; plain Android has one light tick for all of them.
 */
public final class HapticHelper {
    private HapticHelper() {
    }

    /**
     * The vendor haptic engine's type; empty when the device has none, as here.
     */
    public static String getHapticType() {
        return "";
    }

    public static boolean performFeedback(View view, int type, int flags) {
        return view != null && view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, flags);
    }
}
