package com.hihonor.commonutils;

import java.lang.reflect.Method;

/**
 * Util class for reading system properties.
 */
public abstract class SystemPropertyReader {
    /**
     * Resolved once at class load by reflection, since android.os.SystemProperties is not in the
     * public SDK.
     */
    private static final Class SYSTEM_PROPERTIES_CLASS = ReflectUtils.loadClass("android.os.SystemProperties");

    private static final Method GET_METHOD = ReflectUtils.getMethod(SYSTEM_PROPERTIES_CLASS,
            "get", String.class, String.class);

    private static final Method SET_METHOD = ReflectUtils.getMethod(SYSTEM_PROPERTIES_CLASS,
            "set", String.class, String.class);

    private static final Method GET_BOOLEAN_METHOD = ReflectUtils.getMethod(SYSTEM_PROPERTIES_CLASS,
            "getBoolean", String.class, boolean.class);

    /**
     * Get system properties to boolean
     *
     * @param key system properties key
     * @param def default value
     * @return the key value or default
     */
    public static boolean getBooleanProperty(String key, boolean def) {
        try {
            // Null receiver because SystemProperties.getBoolean is static.
            Object obj = ReflectUtils.invokeMethod(null, GET_BOOLEAN_METHOD, key, def);
            // Any non-Boolean result, including null, falls through to def.
            if (obj instanceof Boolean) {
                return (Boolean) obj;
            }
        } catch (UnsupportedOperationException unused) {
            // fall back to the default value
        }
        return def;
    }

    /**
     * Whether the platform tint feature is enabled (ro.config.hw_tint).
     *
     * @return the property value, false by default
     */
    public static boolean isHwTint(){
        return  getBooleanProperty("ro.config.hw_tint", false);
    }
}
