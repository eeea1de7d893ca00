/*
 * Wraps ReflectInvoker to call a method by name, passing a callback as the last argument,
 * optionally preceded by a boolean, an int or an int[]. An empty class name falls back to the
 * fixed CLASS_NAME. A call with an empty method name or a null callback is silently dropped.
 * toOptionalIntArray prepares the array that invokeSetIntArrayAsync expects.
 */
package app.config;

import android.text.TextUtils;

import callback.InvokeCallback;

import java.util.List;
import java.util.Optional;

public abstract class ReflectCallHelper {
    private static final String CLASS_NAME = "com.hihonor.productconnect.bluetoothlib.MbbApi";

    /**
     * Unboxes each element in order, so [3, 5] becomes {3, 5} and an empty list gives a present,
     * empty array. A null element throws NullPointerException during unboxing.
     */
    public static Optional<int[]> toOptionalIntArray(List<Integer> list) {
        if (list == null) {
            return Optional.empty();
        }
        int[] tmpArray = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            tmpArray[i] = list.get(i);
        }
        return Optional.of(tmpArray);
    }

    /**
     * Both null and "" select the default class.
     */
    public static String classOrDefault(String explicitClass) {
        if (!TextUtils.isEmpty(explicitClass)) {
            return explicitClass;
        }
        return CLASS_NAME;
    }

    public static void invokeGetAsync(
            String className, String methodName, InvokeCallback callback) {
        if (TextUtils.isEmpty(methodName) || callback == null) {
            return;
        }
        // The Class[] must match the target's declared parameter types exactly and in order,
        // because the method is looked up by that signature; the value always precedes the
        // callback.
        ReflectInvoker.invokeMethod(
                classOrDefault(className),
                methodName,
                new Class[] {InvokeCallback.class},
                new Object[] {callback});
    }

    public static void invokeSetBoolAsync(
            String className, String methodName, InvokeCallback callback, boolean param) {
        if (TextUtils.isEmpty(methodName) || callback == null) {
            return;
        }
        ReflectInvoker.invokeMethod(
                classOrDefault(className),
                methodName,
                new Class[] {boolean.class, InvokeCallback.class},
                new Object[] {param, callback});
    }

    public static void invokeSetIntArrayAsync(
            String className, String methodName, InvokeCallback callback, int[] param) {
        // Unlike the primitive variants, this one also drops the call when the array is null.
        if (TextUtils.isEmpty(methodName) || callback == null || param == null) {
            return;
        }
        ReflectInvoker.invokeMethod(
                classOrDefault(className),
                methodName,
                new Class[] {int[].class, InvokeCallback.class},
                new Object[] {param, callback});
    }

    public static void invokeSetIntAsync(
            String className, String methodName, InvokeCallback callback, int param) {
        if (TextUtils.isEmpty(methodName) || callback == null) {
            return;
        }
        ReflectInvoker.invokeMethod(
                classOrDefault(className),
                methodName,
                new Class[] {int.class, InvokeCallback.class},
                new Object[] {param, callback});
    }
}
