/*
 * Builds and sends one statistics event for a request, timed from recordStart to recordEnd. The
 * event's three flags are stored as fields and joined into the "result" value. The flags are:
 * device support, whether the expected reply code came back, and whether the reply arrived within
 * 300 ms. The single instance is shared by everyone, so its flags and start time are shared state
 * between the two calls.
 */
package app.stats;

import android.os.Bundle;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;

import device.report.HiViewReporter;

import java.util.Date;
import java.util.HashMap;

public class StatsReporter {
    private static final String TAG = "a";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile StatsReporter instance;
    private static final Object lock = new Object();

    private String deviceSupportStatus = "0";
    private String menuSettingFileStatis = "0";
    private String timeOutStatis = "0";
    /**
     * 0 means no measurement is in progress. recordEnd reports only when this is above 0.
     */
    private long startTime = 0;


    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Joins the three flags in a fixed order. For example, supported "1", reply matched "1" and
     * timed out "0" give "110".
     */
    private void reportResult() {
        HashMap<String, String> mapo = new HashMap<>();
        mapo.put("result", deviceSupportStatus + menuSettingFileStatis + timeOutStatis);
        HiViewReporter.getInstance().reportIMonitorEventWithContext(907610002, mapo, AppContext.getInstance().getContext());
    }

    /**
     * A null bundle leaves both the start time and the support flag unchanged. A key missing from
     * the bundle reads as false, giving "0".
     */
    public void recordStart(Bundle result, String key) {
        if (result != null) {
            // 赋值开始时间
            startTime = new Date().getTime();
            LogUtils.debug(TAG, "starttime" + startTime);
            // 赋值是否支持
            deviceSupportStatus = result.getBoolean(key) ? "1" : "0";
            LogUtils.debug(TAG, "deviceSupportStatus" + deviceSupportStatus);
        }
    }

    /**
     * An early return on null arguments does not reset startTime, so a later valid recordEnd can
     * still report that measurement.
     */
    public void recordEnd(Bundle result, String key, String codeResultOk) {
        if (result == null || key == null || codeResultOk == null) {
            LogUtils.error(TAG, "result or key or codeResultOk is null.");
            return;
        }
        // Date.getTime is in milliseconds. Example: start 1000 and end 1250 give 250, which is not
        // above 300, so the timeout flag is "1". An end of 1400 gives "0".
        if (startTime > 0) {
            // 赋值结束时间
            long endTime = new Date().getTime();
            LogUtils.debug(TAG, "endtime" + endTime);
            // 赋值是否回复结果
            menuSettingFileStatis = codeResultOk.equals(result.getString(key)) ? "1" : "0";
            // 赋值是否超时
            timeOutStatis = (endTime - startTime) > 300 ? "0" : "1";
            LogUtils.debug(TAG, "menuSettingFileStatis" + menuSettingFileStatis);
            LogUtils.debug(TAG, "timeOutStatis" + timeOutStatis);
            // 上报
            reportResult();
        }
        // Resetting here means a second recordEnd without a new recordStart does not report again.
        startTime = 0;
    }
}
