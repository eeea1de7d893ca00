package qualitymode;

import com.hihonor.productfeature.roc.qualitymode.RocQualityModeActivity;
import com.hihonor.productfeature.roc.qualitymode.RocQualityModeModel;

import presenter.BaseSettingsPreference;

/**
 * Quality mode presenter. The mode is the codec-specific value of the headset's L2HC codec
 * (types 7 and 8): 0 puts sound quality first, 1 the connection. The screen shows 2, no choice,
 * for any other codec or when the A2DP link can't be read.
 */
public class QualityModePresenter extends BaseSettingsPreference<RocQualityModeActivity, RocQualityModeModel> {
    public QualityModePresenter(RocQualityModeActivity activity, RocQualityModeModel model) {
        super(activity, model);
    }

    /**
     * Shows the mode the A2DP link has now.
     */
    public void updateCurrentMode() {
        int codecType = ((Number) model.getCodecType()).intValue();
        long codecSpecific = ((Number) model.getCodecSpecific1()).longValue();
        int state = 2;
        if ((codecType == 7 || codecType == 8) && (codecSpecific == 0 || codecSpecific == 1)) {
            state = (int) codecSpecific;
        }
        view.updateQualityState(state);
    }

    /**
     * Asks the A2DP link for the mode on the codec it has; sample rate and bits per sample 0 leave
     * them to the Bluetooth stack.
     */
    public void applyMode(int mode) {
        model.setCodecConfig(0, 0, mode, ((Number) model.getCodecType()).intValue());
    }
}
