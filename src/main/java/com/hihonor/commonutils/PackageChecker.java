/*
 * Records, for each feature key, whether the device can serve that feature, and offers small
 * package helpers. checkPackagesAsync runs PackageCheckTask on a pool thread. The task first
 * stores installed or missing in PackageStateStore for each packageMap key, using that key's
 * package name. It then re-checks each actionMap key not already stored as false, overwriting it
 * with whether its intent action resolves. Both passes write under the same keys, so the action
 * pass must come second.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class PackageChecker {
    private static final String LOG_TAG = "v";

    /**
     * Maps a feature key to the package whose presence enables it; the keys, not the package
     * names, are what PackageStateStore and isKnownPackage use.
     */
    private static final HashMap packageMap = new HashMap() {
        {
            put("OTA", "com.hihonor.android.hwouc");
            put("VOICE_ID", "com.android.settings");
            put("FINDMYBUDS", "com.hihonor.android.findmyphone");
        }
    };

    /**
     * VOICE_ID is also in packageMap, so its action check runs only when the package pass did not
     * store false for it.
     */
    private static final HashMap actionMap = new HashMap() {
        {
            put("VOICE_ID", "hihonor.settings.intent.action.voiceid_transfer");
        }
    };

    private static boolean isVoiceIdSupported() {
        return FeatureSwitch.isFeatureSwitchOn();
    }

    /**
     * Extract the second field of the space separated string.
     *
     * @param message input message.
     * @return second field
     */
    public static String extractSecondField(String message) {
        // Null or empty input yields "UNKNOWN" rather than an exception.
        if (TextUtils.isEmpty(message)) {
            return "UNKNOWN";
        }

        // Splits on single spaces, so "cmd arg rest" returns "arg" while "a  b" gives an empty
        // second field.
        String[] msgElements = message.split(" ");

        if (msgElements.length < 2) {
            return "UNKNOWN";
        }

        return msgElements[1];
    }

    private static boolean isIntentResolvable(Context context, String action) {
        if (context == null) {
            return false;
        }

        // The voice-ID action is decided by the feature switch instead of a resolver query; any
        // other action counts as resolvable when at least one activity matches with
        // MATCH_DEFAULT_ONLY.
        switch (action) {
            case "hihonor.settings.intent.action.voiceid_transfer":
                return isVoiceIdSupported();
            default:
                PackageManager pm = context.getPackageManager();
                Intent intent = new Intent(action);
                List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                return resInfo.size() > 0;
        }
    }

    /**
     * Is the package in the predefined list.
     *
     * @param packageName package name
     * @return is the package in the predefined list
     */
    public static boolean isKnownPackage(String packageName) {
        // Looks up the key set, so "OTA" returns true while its mapped package name returns false.
        if (StringUtils.isEmpty(packageName)) {
            LogUtils.error(LOG_TAG, "Empty pkg name.");
            return false;
        }
        return packageMap.containsKey(packageName);
    }

    /**
     * Use pm to check whether the software package exists on the device.
     *
     * @param context application context
     * @param packageName package name
     * @return true when package exist, otherwise will return false
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        // Stays null when the package is missing, which turns NameNotFoundException into false.
        ApplicationInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            LogUtils.error(LOG_TAG, "check package exist is PackageManager.NameNotFoundException");
        }

        return packageInfo != null;
    }

    /**
     * Get application version code.
     *
     * @param context input Context
     * @return the version code
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }

        PackageManager packageManager = context.getPackageManager();
        // Stays 0 for a null context or when the app's own package info can't be found.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            LogUtils.error(LOG_TAG, "get package code is PackageManager.NameNotFoundException");
        }
        return versionCode;
    }

    /**
     * Start to check packages asynchronously.
     */
    public static void checkPackagesAsync() {
        // Returns at once; results reach PackageStateStore only once the task has run.
        ThreadPoolHolder.getPool5().execute(new PackageCheckTask());
    }

    /**
     * Task class for checking the package validity.
     */
    private static class PackageCheckTask implements Runnable {
        @Override
        public void run() {
            LogUtils.info(LOG_TAG, "Checking packages...");
            Context context = AppContext.getInstance().getContext();
            // First pass: every packageMap key gets an explicit true or false.
            Iterator iterator = packageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (isPackageInstalled(context, (String) entry.getValue())) {
                    LogUtils.info(LOG_TAG, "Pkg [" + entry.getKey() + "] exist.");
                    PackageStateStore.put((String) entry.getKey(), true);
                } else {
                    LogUtils.warn(LOG_TAG, "Pkg [" + entry.getKey() + "] does not exist.");
                    PackageStateStore.put((String) entry.getKey(), false);
                }
            }

            iterator = actionMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // The default true means a key with no stored state is still checked; a key whose
                // package pass stored false keeps false and skips the action query.
                if (PackageStateStore.get((String) entry.getKey(), true)) {
                    if (isIntentResolvable(context, (String) entry.getValue())) {
                        LogUtils.info(LOG_TAG, "Class [" + entry.getKey() + "] exist.");
                        PackageStateStore.put((String) entry.getKey(), true);
                    } else {
                        LogUtils.warn(LOG_TAG, "Class [" + entry.getKey() + "] does not exist.");
                        PackageStateStore.put((String) entry.getKey(), false);
                    }
                }
            }
        }
    }
}
