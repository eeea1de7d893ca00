/*
 * Provides thin reflection helpers that look up a class by name, look up a public method by name
 * and parameter types, and invoke it. The lookups return null on failure. invokeMethod instead
 * turns any failure, including a null method, into UnsupportedOperationException, so callers must
 * catch that rather than check for null.
 */
package com.hihonor.commonutils;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectUtils {
    private static final String tag = "a0";

    public static Class loadClass(String className) {
        if (className == null) {
            return null;
        } else {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                LogUtils.error(tag, "className not found");
                return null;
            }
        }
    }

    public static Method getMethod(Class className, String methodName, Class... params) {
        if (className == null) {
            return null;
        } else if (TextUtils.isEmpty(methodName)) {
            return null;
        } else {
            try {
                // Class.getMethod finds only public methods, inherited ones included.
                return className.getMethod(methodName, params);
            } catch (NoSuchMethodException e) {
                LogUtils.error(tag, "NoSuchMethodException");
                return null;
            }
        }
    }

    public static Object invokeMethod(Object object, Method method, Object... values) {
        if (method == null) {
            throw new UnsupportedOperationException();
        } else {
            try {
                // Pass null as the object to call a static method.
                return method.invoke(object, values);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                LogUtils.error(tag, "invoke exception");
                throw new UnsupportedOperationException();
            }
        }
    }
}
