/*
 * Static helpers for the app environment: date arithmetic and formatting on the fixed "yyyy-MM-dd
 * HH:mm:ss" pattern, checked casts, UI mode and dark mode, package name and install checks, a
 * product-id test, and storing a refresh interval and ETag read from HTTP response headers.
 * getUiMode and getAppPackageName read the context held by AppContext. isL001Region and
 * updateIntervalFromResponse read and write the shared DeviceInfoHolder singleton. The other
 * methods work only on their arguments or the clock.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.WindowManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Response;

/**
 * 应用程序环境工具类
 *
 * 包含日期计算、上下文转换、应用信息获取等功能
 */
public abstract class AppEnvUtils {
    private static final String logTag = "o";

    /**
     * 计算指定日期与当前时间的差值（秒）
     *
     * @param date 指定日期字符串
     * @return 时间差（秒）
     */
    public static int getSecondsSinceDate(String date) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe; it
        // parses in the default time zone, so the input is read as local time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        // This is set to a time just after now, so when parsing fails the difference is zero or a
        // few milliseconds negative and the method returns 0.
        Date upgradeDate = new Date();
        try {
            upgradeDate = dateFormat.parse(date);
        } catch (ParseException e) {
            LogUtils.error(logTag, "calDateDifference ParseException");
        }

        long diff = now.getTime() - upgradeDate.getTime();
        // Milliseconds are truncated toward zero into seconds, so a date 90.7 s ago gives 90.
        // Future dates give negative values, and the int cast wraps for gaps beyond about 68
        // years.
        return (int) (diff / 1000);
    }

    /**
     * 安全转换对象类型
     *
     * @param dest 目标类型
     * @param obj 要转换的对象
     * @return 转换后的对象，失败返回null
     */
    public static Object safeCast(Object obj, Class dest) {
        // Returns null when dest is null, when obj is null (isInstance is false for null) or when
        // obj is of another type.
        if (dest != null && dest.isInstance(obj)) {
            try {
                return dest.cast(obj);
            } catch (ClassCastException convertException) {
                LogUtils.error(logTag, "ClassCastException convert excep");
            }
        }
        return null;
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    public static int getUiMode() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            // Without a context this falls back to the plain type bits with no night flag, so
            // isDarkMode reports false.
            return Configuration.UI_MODE_TYPE_NORMAL;
        }
        return context.getResources().getConfiguration().uiMode;
    }

    public static String getAppPackageName() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            LogUtils.debug(logTag,  "getPackageName context is null");
            return "";
        }
        return context.getPackageName();
    }

    public static WindowManager getWindowManager(Context context) {
        if (context == null) {
            LogUtils.debug(logTag, "getBluetoothManager context is null");
            return null;
        }
        Object object = context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (object instanceof WindowManager) {
            return (WindowManager) object;
        }

        return null;
    }

    public static boolean isDarkMode() {
        // Requires an exact match on the whole uiMode value 0x21 (night-yes plus normal type), so
        // other UI mode types with night on do not count as dark.
        return getUiMode() == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks only for basic info; the call is used just to see whether it throws
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(logTag, "isInstallPackage not found : " + packageName);
            return false;
        }
    }

    public static boolean isL001Region() {
        return TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceProductId(), "L001");
    }

    public static void updateIntervalFromResponse(Response response) {
        if (response == null) {
            LogUtils.error(logTag, "response is null.");
            return;
        }

        String duration = response.header("duration");
        LogUtils.debug(logTag, "duration == " + duration);
        String deviation = response.header("deviation");
        LogUtils.debug(logTag, "deviation == " + deviation);

        // Both headers must be present and non-empty, or nothing is stored. A parse failure in
        // either one also skips both the interval and the ETag.
        if (!TextUtils.isEmpty(duration) && !TextUtils.isEmpty(deviation)) {
            try {
                long lDeviation = Long.parseLong(deviation.trim());
                long lDuration = Long.parseLong(duration.trim());
                // Duration is multiplied by 3600 and deviation added as is: duration "2" and
                // deviation "30" give 30 + 2 * 3600 = 7230, which is stored as the string "7230".
                int intervalTime = (int) (lDeviation + lDuration * 3600);
                LogUtils.debug(logTag, "intervalTime == " + intervalTime);
                DeviceInfoHolder.getInstance().getDeviceBean().setIntervalTime(String.valueOf(intervalTime));
                // The ETag is stored only after a successful parse, and it may be null when the
                // header is absent.
                String tag = response.header("ETag");
                DeviceInfoHolder.getInstance().getDeviceBean().setTag(tag);
            } catch (NumberFormatException e) {
                LogUtils.error(logTag, "format failed.");
            }
        }
    }
}
