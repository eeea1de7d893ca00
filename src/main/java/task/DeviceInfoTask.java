package task;

import android.content.Context;

import com.hihonor.commonutils.LogUtils;

import device.report.HiViewReporter;
import headset.protocol.DeviceInfo2;

import java.util.LinkedHashMap;

/**
 * Uploads the device info of a 0107 command (serial number already hashed) as one report event.
 */
public class DeviceInfoTask {
    private static final String TAG = "DeviceInfoTask";

    private static final int DEVICE_INFO_EVENT_ID = 991946002;

    private final Context context;

    private final DeviceInfo2 deviceInfo;

    public DeviceInfoTask(Context context, DeviceInfo2 deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The report is sent on a pool thread by HiViewReporter, under its own reporting rules.
     */
    public void execute() {
        if (context == null || deviceInfo == null) {
            LogUtils.error(TAG, "nothing to upload");
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("model", deviceInfo.getDeviceModel());
        map.put("sn", deviceInfo.getDeviceSn());
        map.put("softVersion", deviceInfo.getDeviceSoftVersion());
        map.put("version", deviceInfo.getDeviceVersion());
        HiViewReporter.getInstance().reportHiview(DEVICE_INFO_EVENT_ID, map);
    }
}
