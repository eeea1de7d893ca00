/*
 * Adjusts an activity window for edge-to-edge drawing. setStatusBarTransparent combines the system
 * UI visibility flags from applyStatusBarFlags with a status bar colour and icon contrast. It
 * extends the window into the display cutout when hasNotchInScreen reports one. The notch query
 * and initDisplayMode reach vendor classes by reflection and only log when those classes or
 * methods are absent.
 */
package com.hihonor.commonutils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;

public abstract class WindowUtils {
    private static final String TAG = "m";

    private static int applyStatusBarFlags(Window window, boolean z) {
        SystemPropertyReader.isHwTint();
        if (window != null) {
            // 134217728 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, which is
            // cleared here.
            window.clearFlags(134217728);
        }
        // 1792 combines the layout-stable, hide-navigation and fullscreen layout flags (256 + 512
        // + 1024); 1808 adds the light navigation bar flag (16).
        return z ? 1808 : 1792;
    }

    public static boolean hasNotchInScreen() {
        boolean z;
        try {
            Object invoke = Class.forName("com.hihonor.android.util.HwNotchSizeUtil").getMethod("hasNotchInScreen", new Class[0]).invoke(null, new Object[0]);
            // A missing class or method, or a non-Boolean result, counts as no notch.
            z = invoke instanceof Boolean ? ((Boolean) invoke).booleanValue() : false;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            LogUtils.error(TAG, "hasNotchInScreen exception");
            z = false;
        }
        LogUtils.info(TAG, "hasNotchInScreen = " + z);
        return z;
    }

    public static void initDisplayMode(Window window) {
        if (window == null) {
            LogUtils.error(TAG, "Window is null.");
            return;
        }
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Class<?> cls = Class.forName("com.hihonor.android.view.WindowManagerEx$LayoutParamsEx");
            Object layoutParamsEx = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes);
            // Sets side mode 1 on a LayoutParamsEx built from the window's attributes; every
            // reflective failure below is only logged.
            cls.getMethod("setDisplaySideMode", Integer.TYPE).invoke(layoutParamsEx, 1);
        } catch (ClassNotFoundException unused) {
            LogUtils.error(TAG, "initDisplayMode invalide class");
        } catch (NoSuchMethodException unused2) {
            LogUtils.error(TAG, "initDisplayMode invalide method");
        } catch (SecurityException unused3) {
            LogUtils.error(TAG, "initDisplayMode SecurityException");
        } catch (IllegalArgumentException unused4) {
            LogUtils.error(TAG, "initDisplayMode invalide argument");
        } catch (InstantiationException unused5) {
            LogUtils.error(TAG, "initDisplayMode InstantiationException");
        } catch (IllegalAccessException unused6) {
            LogUtils.error(TAG, "initDisplayMode IllegalAccessException");
        } catch (InvocationTargetException unused7) {
            LogUtils.error(TAG, "initDisplayMode InvocationTargetException");
        }
    }

    public static void setStatusBarTransparent(Activity activity, boolean z) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int applyStatusBarFlags = applyStatusBarFlags(window, z);
        if (!z) {
            // When z is false, light status bar icons are requested (8192), so 1792 becomes 9984.
            // The colour's alpha byte is 00, which leaves the bar transparent.
            applyStatusBarFlags |= 8192;
            window.setStatusBarColor(Color.parseColor("#00fcfcfc"));
        } else {
            applyStatusBarFlags &= ~8192;
            window.setStatusBarColor(0);
        }
        window.getDecorView().setSystemUiVisibility(applyStatusBarFlags);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the status bar colour set
        // above needs in order to take effect.
        window.addFlags(Integer.MIN_VALUE);
        if (hasNotchInScreen()) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Mode 1 is the short-edges cutout mode, which lets content extend into the notch
            // area.
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
        }
    }
}
