/*
 * Tracks whether the user has accepted a service disclaimer, using two global settings switches
 * and a private preference counter. initDisclaimerState must run with a valid context before
 * isAgreed reflects the stored switches, because the agreed flag otherwise starts false.
 * agreeDisclaimer records agreement both in memory and in one global setting. markSkipped changes
 * only the in-memory flag, so a new process starts unskipped.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.provider.Settings;

public class DisclaimerManager {
    private static final String TAG = "l";
    private boolean agreed;
    private boolean skipped;

    private abstract static class InstanceHolder {
        private static final DisclaimerManager INSTANCE = new DisclaimerManager();
    }

    private DisclaimerManager() {
    }

    public static DisclaimerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private boolean isConnectDisclaimerAgreed(Context context) {
        // Defaults to 1 when the setting is absent, so a device that never wrote it counts as
        // agreed.
        int i = Settings.Global.getInt(context.getContentResolver(), "iconnect_enhance_service_state", 1);
        LogUtils.info(TAG, "isAgreeConnectDisclaimer switchState:" + i);
        return i != 0;
    }

    private boolean isDisclaimerAgreed(Context context) {
        int i = Settings.Global.getInt(context.getContentResolver(), "audio_accessory_manager_enhance_service_state", 0);
        LogUtils.info(TAG, "isAgreeDisclaimer switchState:" + i);
        return i != 0;
    }

    public void agreeDisclaimer(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "agreeDisclaimer context is null");
            return;
        }
        this.agreed = true;
        boolean putInt = Settings.Global.putInt(context.getContentResolver(), "audio_accessory_manager_enhance_service_state", 1);
        LogUtils.info(TAG, "agreeDisclaimer switchState:" + putInt);
    }

    public void initDisclaimerState(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "init context is null");
        } else {
            // Either switch being nonzero is enough; for example, connect switch 0 and accessory
            // switch 1 gives true.
            this.agreed = isConnectDisclaimerAgreed(context) || isDisclaimerAgreed(context);
        }
    }

    public boolean isAgreed() {
        return this.agreed;
    }

    public boolean isSkipped() {
        return this.skipped;
    }

    public boolean hasRejectedRepeatedly(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "isAgreeDisclaimer context is null");
            return true;
        }
        // Mode 0 is private. A stored count of 2 or more returns true, and nothing in this class
        // raises the count.
        return context.getSharedPreferences("disclaimer", 0).getInt("cancel_time", 0) >= 2;
    }

    public void markSkipped() {
        this.skipped = true;
    }
}
