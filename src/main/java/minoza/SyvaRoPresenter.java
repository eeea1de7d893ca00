package minoza;

import com.hihonor.commonutils.KeyMapping;
import com.hihonor.productfeature.basefeature.syvaro.modeswitch.BaseModeSwitchActivity;
import com.hihonor.productfeature.roc.evnedex.anc.SyvaRoModel;

import presenter.BaseSettingsPreference;

/**
 * Mode switch presenter: reads the headset's noise-control modes as the screen opens, shows them,
 * and sends the index of a new combination, after which the headset's state is shown again.
 */
public class SyvaRoPresenter extends BaseSettingsPreference<BaseModeSwitchActivity, SyvaRoFeature>
        implements SyvaRoModel.SyvaRoCallback {
    public SyvaRoPresenter(BaseModeSwitchActivity activity, SyvaRoFeature feature) {
        super(activity, feature);
    }

    @Override
    protected void start() {
        super.start();
        model.querySyvaRo(this);
    }

    public void setNoiseMode(int modeIndex) {
        model.setSyvaRo(modeIndex, this);
    }

    @Override
    public void onSyvaRoValue(int value) {
        // An index past the table's end is dropped, as on the Roc ANC tab.
        if (KeyMapping.lookupTable.length > value) {
            view.runOnUiThread(() -> view.applyModeState(KeyMapping.lookupTable[value]));
        }
    }
}
