/*
 * Holds the application Context and a debug flag in one lazily created instance; init sets both,
 * and other helpers read them. It also reports whether the screen is tablet-sized. Until init
 * runs, getContext returns null and isTablet returns false.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.util.DisplayMetrics;

public class AppContext {
    private static final Object lock = new Object();
    private static AppContext instance = null;
    private Context context;
    private boolean debuggable = false;

    private AppContext() {
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }

        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context, boolean isDebug) {
        this.context = context;
        this.debuggable = isDebug;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    // A screen diagonal of at least 7 inches counts as a tablet.
    public boolean isTablet() {
        if (context == null) {
            return false;
        }
        DisplayMetrics dm;
        try {
            dm = context.getResources().getDisplayMetrics();
        } catch (SecurityException e) {
            return false;
        }
        // A zero density would make the inch sizes infinite, so such metrics count as not a
        // tablet.
        if (dm.ydpi == 0 || dm.xdpi == 0) {
            return false;
        }
        // Example: 1080 by 2400 pixels at 400 dpi gives 2.7 by 6 inches and a diagonal near 6.58,
        // so the result is false.
        float heightInches = dm.heightPixels / dm.ydpi;
        float widthInches = dm.widthPixels / dm.xdpi;
        double inches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        return (inches >= 7.0);
    }
}
