/*
 * Caches the on/off state of two switches for a more-settings screen and writes changes to where
 * each is kept. Wear detection lives on the Bluetooth device, reached through WearDetectionDevice,
 * and smart voice is a "true" or "false" string in Settings.Global. The constructor loads both
 * once. Setters write first and update the cached field and the activity's checkbox only on
 * success. A failed wear-detection read or write is reported to HiViewReporter instead.
 */
package app.wear;

import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.basefeature.moresettings.BaseMoreSettingsActivity;

import java.util.HashMap;

import device.report.HiViewReporter;

import presenter.BaseSettingsPreference;

/**
 * deal with data
 */
public class WearDetectionPreference extends BaseSettingsPreference {
    private static final String TAG = "d";

    /**
     * Stays false when the device returns -1, since that branch leaves it unchanged.
     */
    private boolean wearDetectionOn;

    private boolean smartVoiceOn;

    public WearDetectionPreference(BaseMoreSettingsActivity activity, WearDetectionDevice device) {
        super(activity, device);
        loadWearDetectionState();
        loadSmartVoiceState();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /*
     * Load smart voice preference status
     */
    public void loadSmartVoiceState() {
        String smartVoice = Settings.Global.getString(((BaseMoreSettingsActivity) activity).getContentResolver(),
                "bluetooth_toggle_intelligent_voice");
        LogUtils.debug(TAG, "smartvoicecheck" + smartVoice);
        if (!TextUtils.isEmpty(smartVoice)) {
            if (Boolean.parseBoolean(smartVoice)) {
                smartVoiceOn = true;
            } else {
                smartVoiceOn = false;
            }
        } else {
            smartVoiceOn = true;
        }
    }

    /*
     * Load wear detection preference status
     */
    public void loadWearDetectionState() {
        // 0 means off and any other value besides -1, such as 1 or 2, means on; -1 sends a fault
        // event and keeps the previous state.
        int twsState = ((WearDetectionDevice) device).getWearDetectionSupport();
        if (twsState == -1) {
            HashMap<String, String> faultInfo = new HashMap<>();
            faultInfo.put("ButtonName", "WearDetection");
            faultInfo.put("MenuName", " MoreSetting");
            HiViewReporter.getInstance().reportIMonitorEventWithContext(
                    907610006, faultInfo,
                    AppContext.getInstance().getContext());
        } else {
            if (twsState == 0) {
                wearDetectionOn = false;
            } else {
                wearDetectionOn = true;
            }
        }
    }

    public boolean isSmartVoiceOn() {
        return smartVoiceOn;
    }

    public boolean isWearDetectionOn() {
        return wearDetectionOn;
    }

    /*
     * Set state of smart voice preference status
     */
    public void setSmartVoiceState(boolean curstate) {
        // String.valueOf stores "true" or "false", the form loadSmartVoiceState parses back.
        boolean result1 = Settings.Global.putString(
                ((BaseMoreSettingsActivity) activity).getContentResolver(),
                "bluetooth_toggle_intelligent_voice", String.valueOf(curstate));
        if (result1) {
            smartVoiceOn = curstate;
            ((BaseMoreSettingsActivity) activity).setSmartVoiceChecked(curstate);
        }
    }

    /*
     * Set state of wear detection preference status
     */
    public void setWearDetectionState(boolean curstate) {
        // The 1/0 mapping matches the read side, where 0 means off.
        int state = curstate ? 1 : 0;
        boolean result = ((WearDetectionDevice) device).setWearDetectionSupport(state);
        if (result) {
            wearDetectionOn = curstate;
            ((BaseMoreSettingsActivity) activity).setWearDetectionChecked(curstate);
        } else {
            // On failure the cached state and checkbox stay as they were.
            HashMap<String, String> faultInfo = new HashMap<>();
            faultInfo.put("ButtonName", "WearDetection");
            faultInfo.put("MenuName", "BaseMoreSetting");
            HiViewReporter.getInstance().reportIMonitorEventWithContext(
                    907610006, faultInfo,
                    AppContext.getInstance().getContext());
        }
    }
}
