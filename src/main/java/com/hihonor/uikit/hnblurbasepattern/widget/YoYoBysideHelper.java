package com.hihonor.uikit.hnblurbasepattern.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowInsets;

/**
 * Layout help for a bottom bar. The bar is in byside mode while its activity shares the screen side
 * by side with another (multi-window). Under a transparent navigation bar, the bar keeps its content
 * above the navigation bar.
 */
public class YoYoBysideHelper {
    private final Context context;
    private final boolean transparentNav;
    private boolean bysideMode;

    public YoYoBysideHelper(Context context, boolean transparentNav) {
        this.context = context;
        this.transparentNav = transparentNav;
    }

    public boolean isBysideMode() {
        return bysideMode;
    }

    public void updateLayout(View view) {
        Activity activity = findActivity(context);
        bysideMode = activity != null && activity.isInMultiWindowMode();
        WindowInsets insets = view.getRootWindowInsets();
        if (!transparentNav || insets == null) {
            return;
        }
        int navigationBar = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        if (view.getPaddingBottom() != navigationBar) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationBar);
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
