package power;

import android.content.Context;

import com.hihonor.audioaccessorymanager.R;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DeviceInfoHolder;

import audio.AshaManager;

/**
 * The battery summary of the ASHA menu: the level of each side that reports one. The left MAC is
 * held as DeviceInfoHolder's firmware version and the right one as its device name.
 */
public class AshaPowerSummary {
    public String getPowerSummary() {
        Context context = AppContext.getInstance().getContext();
        int left = AshaManager.getInstance().getBatteryLevel(DeviceInfoHolder.getInstance().getFirmwareVersion());
        int right = AshaManager.getInstance().getBatteryLevel(DeviceInfoHolder.getInstance().getDeviceName());
        StringBuilder summary = new StringBuilder();
        if (left >= 0) {
            summary.append(context.getString(R.string.asha_power_left, left));
        }
        if (right >= 0) {
            summary.append(summary.length() > 0 ? "  " : "").append(context.getString(R.string.asha_power_right, right));
        }
        return summary.toString();
    }
}
