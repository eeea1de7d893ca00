package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;

/**
 * Binds a scrolling content view to the blur pattern over it: whenever the content scrolls, the
 * pattern redraws, so that its bars show what now lies under them. Either view may be null, and then
 * nothing is bound.
 */
public final class BlurPatternHelper {
    private BlurPatternHelper() {
    }

    public static void bindScrollView(View scrollView, View pattern) {
        if (scrollView == null || pattern == null) {
            return;
        }
        scrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> pattern.invalidate());
    }
}
