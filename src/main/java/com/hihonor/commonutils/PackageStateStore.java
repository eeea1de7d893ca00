package com.hihonor.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's typed key-value store, kept in the SharedPreferences file "AudioAccessoryManager".
 * Values are Boolean, Integer, Float, Long or String; a read returns the stored value when it has
 * the default's type, else the default.
 */
public final class PackageStateStore {
    private static final String PREFS_NAME = "AudioAccessoryManager";

    private static SharedPreferences preferences;

    private PackageStateStore() {
    }

    private static synchronized SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppContext.getInstance().getContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Binds the store to the named file again, so values written there since are read.
     */
    public static synchronized void refresh(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    /**
     * @throws IllegalArgumentException for null or a type the store does not keep
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("unsupported value for " + key);
        }
        editor.apply();
    }

    public static <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return get(key, defaultValue);
    }
}
