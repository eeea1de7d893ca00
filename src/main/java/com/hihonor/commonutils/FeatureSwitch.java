/*
 * Reads system properties and the current user to decide whether platform features are available.
 * The static block resolves SystemProperties methods by reflection once, at class load, and
 * getSystemProperty calls the getter through them. The voice recognition property is also read
 * once at load, so isFeatureSwitchOn never sees later changes to it.
 */
package com.hihonor.commonutils;

import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.android.os.UserHandleEx;

import java.lang.reflect.Method;

public abstract class FeatureSwitch {
    private static final Method getBooleanPropertyMethod;
    private static final Method getPropertyMethod;
    private static final Method setPropertyMethod;
    private static final int voiceRecognitionSwitch = SystemPropertiesEx.getInt("ro.config.voice_recognition", 0);
    private static final String TAG = "l0";
    private static final Class systemPropertiesClass = ReflectUtils.loadClass("android.os.SystemProperties");

    static {
        Class cls = systemPropertiesClass;
        getPropertyMethod = ReflectUtils.getMethod(cls, "get", String.class, String.class);
        setPropertyMethod = ReflectUtils.getMethod(cls, "set", String.class, String.class);
        getBooleanPropertyMethod = ReflectUtils.getMethod(cls, "getBoolean", String.class, Boolean.TYPE);
    }

    public static String getSystemProperty(String str, String str2) {
        try {
            Object invokeMethod = ReflectUtils.invokeMethod(null, getPropertyMethod, str, str2);
            // A non-String result falls back to the caller's default, while an
            // UnsupportedOperationException from the reflective call yields null instead.
            return invokeMethod instanceof String ? (String) invokeMethod : str2;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }

    public static int getConnectionState(String str) {
        if (!BluetoothUtils.isValidMac(str)) {
            LogUtils.debug(TAG, "Mac  Error");
            // An invalid MAC gives -1, and every valid MAC gives 0.
            return -1;
        }
        LogUtils.debug(TAG, "isConnected state = " + 0);
        return 0;
    }

    public static boolean isFeatureSwitchOn() {
        boolean z = true;
        boolean z2 = voiceRecognitionSwitch > 0;
        LogUtils.info(TAG, "isFeatureSwitchOn ret = " + z2);
        // True only when the property is above 0 and the process runs as user 0; the log line
        // above shows only the property part.
        if (!z2 || !isOwnerUser()) {
            z = false;
        }
        return z;
    }

    private static boolean isOwnerUser() {
        LogUtils.debug(TAG, "ownerUser " + (UserHandleEx.myUserId() == 0));
        return UserHandleEx.myUserId() == 0;
    }
}
