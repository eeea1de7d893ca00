/*
 * Answers screen questions for layout code: dp-to-pixel conversion, window display metrics,
 * orientation, and several tests of whether the device counts as a pad. isPad rejects fold devices
 * and one model, then defers to isPadInches. isPadInches measures the physical diagonal and the
 * screen size class once and caches the answer in PadState for the rest of the process.
 * isPadFullScreen, isPadLandscape and isPadPage add window width, orientation and size-class
 * checks on top of isPad. Null contexts, resources or metrics give neutral results such as false,
 * 0 or an unscaled value.
 */
package com.hihonor.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public abstract class DeviceUtils {
    private static final String logTag = "j";

    /**
     * Uses the application context held by AppContext.
     */
    public static int dpToPx(float f) {
        return dpToPx(AppContext.getInstance().getContext(), f);
    }

    public static int dpToPx(Context context, float f) {
        DisplayMetrics displayMetrics;
        if (context == null) {
            // Without a context the dp value is returned unscaled and truncated.
            return (int) f;
        }
        Resources resources = context.getResources();
        if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            return (int) f;
        }
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 2.75 is 8.25, plus 0.5 is
        // 8.75, giving 8 px.
        return (int) ((f * displayMetrics.density) + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Window window) {
        // Returned unfilled whenever the window, window manager or display is missing.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (window == null) {
            return displayMetrics;
        }
        WindowManager windowManager = window.getWindowManager();
        if (windowManager == null) {
            return displayMetrics;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) {
            return displayMetrics;
        }
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics;
        Resources resources;
        return (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? 0 : displayMetrics.heightPixels;
    }

    public static boolean isLandscape(Context context) {
        if (context == null) {
            LogUtils.error(logTag, "Context is null.");
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) {
            return false;
        }
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return configuration.orientation == 2;
    }

    /**
     * A screen at least 600 dp wide on its short side, such as an unfolded foldable.
     */
    public static boolean isWideScreen(Context context) {
        if (context == null || context.getResources() == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration != null && configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isFoldDevice() {
        // Any value of the system property other than the default "unknown" marks a fold device.
        return !TextUtils.equals(FeatureSwitch.getSystemProperty("ro.config.hw_fold_disp", "unknown"), "unknown");
    }

    private static boolean isRvlModel() {
        String str = Build.MODEL;
        // Any model string that contains the target text matches, not just an exact one.
        return !TextUtils.isEmpty(str) && str.contains("RVL-AL09");
    }

    public static boolean isPad(Context context) {
        // Fold devices and the matched model are never pads, whatever their screen size.
        if (isFoldDevice() || isRvlModel()) {
            return false;
        }
        return isPadInches(context);
    }

    // True when the window width matches a 9:16 window of the screen height on a pad.
    private static boolean isPadFullScreen(Context context) {
        Window window;
        WindowManager.LayoutParams attributes;
        if (!(context instanceof Activity) || (window = ((Activity) context).getWindow()) == null) {
            return false;
        }
        if ((attributes = window.getAttributes()) == null) {
            return false;
        }
        // Integer arithmetic: a height of 2560 px gives 23040 / 16 = 1440, plus 1, so only a
        // window exactly 1441 px wide matches.
        int width = DeviceUtils.getDisplayMetrics(window).heightPixels * 9 / 16 + 1;
        return isPad(context) && attributes.width == width;
    }

    public static boolean isPadLandscape(Context context) {
        Resources resources;
        Configuration configuration;
        if (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null) {
            return false;
        }
        int i = configuration.orientation;
        // Orientation 2 is landscape, and both conditions must hold.
        if (!isPad(context) || i != 2) {
            return false;
        }
        return true;
    }

    public static boolean isPadInches(Context context) {
        // After the first full detection the cached answer is returned, even for a different
        // context or after a configuration change.
        if (PadState.detected) {
            return PadState.isPad;
        }
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null || context.getResources().getConfiguration() == null) {
            // Early returns leave PadState unset, so detection is tried again on the next call.
            return false;
        }
        WindowManager windowManager = AppEnvUtils.getWindowManager(context);
        if (windowManager == null || windowManager.getDefaultDisplay() == null) {
            return false;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the system bars, so the diagonal covers the whole panel.
        defaultDisplay.getRealSize(point);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Dividing by the smaller of the two dpi values gives the larger inch estimate.
        float min = Math.min(displayMetrics.xdpi, displayMetrics.ydpi);
        // The threshold is 8.45f widened to double. Example: 1600 x 2560 px at 280 dpi is 5.71 by
        // 9.14 inches, a diagonal of about 10.78, which passes.
        boolean isPadInchesMode = Math.sqrt(Math.pow(MathUtils.divide(point.x, min), 2.0d) + Math.pow(MathUtils.divide(point.y, min), 2.0d)) >= 8.449999809265137d;
        LogUtils.info(logTag, "screenInches:" + Math.sqrt(Math.pow(MathUtils.divide(point.x, min), 2.0d) + Math.pow(MathUtils.divide(point.y, min), 2.0d)), "isPadInchesMode:" + isPadInchesMode);
        int i = context.getResources().getConfiguration().screenLayout;
        // Masking with 15 takes the screen size class, where 3 and 4 are the large and extra-large
        // classes.
        boolean isPadGoogleMode = (i & 15) >= 3;
        LogUtils.info(logTag, "screenLayout:" + i, "isPadGoogleMode:" + isPadGoogleMode);
        PadState.detected = true;
        // The cached and returned value is true only when both the size-class test and the
        // diagonal test pass.
        if (!isPadGoogleMode) {
            PadState.isPad = isPadGoogleMode;
        } else {
            PadState.isPad = isPadInchesMode;
        }
        if (isPadGoogleMode) {
            return isPadInchesMode;
        }
        return false;
    }

    public static boolean isPadPage(Context context) {
        Resources resources;
        Configuration configuration;
        // Only the large size class, exactly 3, qualifies; extra large returns false here.
        if (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null || (configuration.screenLayout & 15) != 3) {
            return false;
        }
        // A pad window sized to the 9:16 width is treated as not being a pad page.
        if (!isPadFullScreen(context)) {
            return true;
        }
        LogUtils.debug(logTag, "is pad device page");
        return false;
    }
}
