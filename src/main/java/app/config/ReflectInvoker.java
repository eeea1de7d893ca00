/*
 * Resolves a class by name, finds a method declared on it with the given parameter types, and
 * invokes it with the supplied arguments. Static methods are invoked directly; otherwise the
 * method runs on a new instance built with the no-arg constructor. Any lookup or invocation
 * failure is logged and swallowed, so the caller learns nothing of the outcome.
 */
package app.config;

import android.text.TextUtils;

import com.hihonor.commonutils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class ReflectInvoker {
    private static final String LOG_TAG = "c";

    public static void invokeMethod(
            String className, String methodName, Class[] methodParam, Object[] param) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(className);
            // getDeclaredMethod finds only methods declared on this class itself, not inherited
            // ones; setAccessible then allows private ones to be called.
            Method method = clazz.getDeclaredMethod(methodName, methodParam);
            method.setAccessible(true);
            if (Modifier.isStatic(method.getModifiers())) {
                method.invoke(null, param);
            } else {
                // A fresh instance is created on each call, so no instance state carries over.
                // Without an accessible no-arg constructor, the call is only logged.
                Object instance = clazz.newInstance();
                method.invoke(instance, param);
            }
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalArgumentException
                | InvocationTargetException
                | IllegalAccessException
                | InstantiationException e) {
            LogUtils.error(LOG_TAG, "invokeMethod: error");
        }
    }
}
