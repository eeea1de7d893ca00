package logging;

import com.hihonor.commonutils.LogUtils;

/**
 * Logging of the headset protocol layers, written through LogUtils.
 */
public final class Log {
    private Log() {
    }

    public static void debug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils.warn(tag, msg);
    }

    /**
     * The flag marks messages that are always kept; LogUtils writes every error, so it changes
     * nothing here.
     */
    public static void error(boolean always, String tag, String msg) {
        LogUtils.error(tag, msg);
    }
}
