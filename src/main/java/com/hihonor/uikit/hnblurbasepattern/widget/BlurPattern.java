package com.hihonor.uikit.hnblurbasepattern.widget;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The tinted layer behind a bar of the blur pattern: its colour, changed at once or faded, and
 * whether the bar draws a divider towards the content.
 */
public class BlurPattern {
    private static final long COLOR_FADE_MILLIS = 200L;

    private final View layer;
    private final boolean dividerEnabled;

    public BlurPattern(View layer, boolean dividerEnabled) {
        this.layer = layer;
        this.dividerEnabled = dividerEnabled;
    }

    public boolean isDividerEnabled() {
        return dividerEnabled;
    }

    public void updateColor(int color, boolean animate) {
        Drawable background = layer.getBackground();
        if (!animate || !(background instanceof ColorDrawable)) {
            layer.setBackgroundColor(color);
            return;
        }
        ValueAnimator fade = ValueAnimator.ofArgb(((ColorDrawable) background).getColor(), color);
        fade.setDuration(COLOR_FADE_MILLIS);
        fade.addUpdateListener(animation -> layer.setBackgroundColor((int) animation.getAnimatedValue()));
        fade.start();
    }
}
