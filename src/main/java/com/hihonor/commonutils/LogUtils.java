/*
 * Wraps android.util.Log with tags that carry the calling class, method and line, and joins
 * message parts with a "--" prefix on each. It also writes audit records through HiLog with an
 * optional network label. printHiLog needs AppContext to be initialized and does nothing without a
 * context.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.android.app.HiLog;
import com.hihonor.android.app.HiLogLabel;

import java.util.Locale;

import app.download.NetUtils;

public final class LogUtils {
    private static boolean enabled = true;
    private static final String LOG_APP_BLUETOOTH_TAG = "AudioAccessoryManager";
    private static final int DOMAIN_ID_AUDIO_ACCESSORY = 218119413;
    private LogUtils() {
    }

    public static void printHiLog(String info, int networkFlag) {
        HiLogLabel labelOfLog = new HiLogLabel(0, DOMAIN_ID_AUDIO_ACCESSORY, LOG_APP_BLUETOOTH_TAG);
        Context context = AppContext.getInstance().getContext();
        if(context==null){
            return;
        }
        String networkStatus = "";
        // With networkFlag 1, the record names the network kind: type -1 skips logging entirely,
        // type 1 uses the WLAN string and any other type uses the mobile string. Other flag values
        // leave the label empty.
        if (networkFlag == 1) {
            int networkType= NetUtils.getNetworkType(context);
            if (networkType== -1) {
                return;
            }
            networkStatus = (networkType == 1)
                    ? context.getResources().getString(R.string.log_network_wlan)
                    : context.getResources().getString(R.string.log_network_mobile);
        }
        HiLog.authPrintf(labelOfLog, context.getResources().getString(R.string.log_app_name),
                LOG_APP_BLUETOOTH_TAG, AppEnvUtils.getAppPackageName(), info, networkStatus);
    }

    /**
     * Each part gets a "--" prefix, so ("a", "b") becomes "--a--b", and a null array gives an
     * empty string.
     */
    private static String joinArgs(String... args) {
        if (args == null) {
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            int length = args.length;
            for (int index = 0; index < length; ++index) {
                String arg = args[index];
                stringBuffer.append("--").append(arg);
            }
            return stringBuffer.toString();
        }
    }

    public static void debug(String tag, String... msg) {
        if (!enabled) {
        } else {
            Log.d(buildTag(tag), joinArgs(msg));

        }
    }

    public static void error(String tag, String... msg) {
        if (!enabled) {
        } else {
            Log.e(buildTag(tag), joinArgs(msg));
        }
    }

    // The tag is used as a format pattern filled with the caller's class, method and line.
    private static String buildTag(String tag) {
        // Index 0 is buildTag itself and index 1 is the level method such as debug, so index 2 is
        // the code that called LogUtils. Calling buildTag from a different depth would name the
        // wrong frame.
        StackTraceElement[] elements = (new Throwable()).getStackTrace();
        StackTraceElement element = null;
        if (elements != null && elements.length > 3) {
            element = (new Throwable()).getStackTrace()[2];
        }

        if (element != null && !TextUtils.isEmpty(tag)) {
            String className = element.getClassName();
            if (className != null) {
                int position = className.lastIndexOf(".");
                className = className.substring(position + 1);
                String methodName = element.getMethodName();
                int lineNumber = element.getLineNumber();
                // Tags without format specifiers, such as single letters, come back unchanged
                // because String.format ignores extra arguments.
                tag = String.format(Locale.ROOT, tag, className, methodName, lineNumber);
            }

            if (!TextUtils.isEmpty(LOG_APP_BLUETOOTH_TAG)) {
                // The result is the fixed app tag, a colon, then the formatted tag.
                tag = new StringBuilder("AudioAccessoryManager").append(':').append(tag).toString();
            }

            return tag;
        } else {
            // Without a caller frame or with an empty tag, the tag is wrapped in square brackets
            // after the fixed app tag.
            return  "AudioAccessoryManager" + '[' + tag + ']';
        }
    }

    public static void info(String tag, String... msg) {
        if (!enabled) {
        } else {
            Log.i(buildTag(tag), joinArgs(msg));

        }
    }

    public static void verbose(String tag, String... msg) {
        if (!enabled) {
        } else {
            Log.v(buildTag(tag), joinArgs(msg));

        }
    }


    public static void warn(String tag, String... msg) {
        if (!enabled) {
        } else {
            Log.w(buildTag(tag), joinArgs(msg));

        }
    }
}
