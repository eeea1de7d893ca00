/*
 * Stand-in for the maker's uikit effect engine layout HnShadowLayout: a FrameLayout that works in
 * layouts and casts a shadow; the shadow type chooses its elevation (type 0 small, any other large).
 */
package com.hihonor.uikit.hweffect.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HnShadowLayout extends FrameLayout {
    private static final float SMALL_SHADOW_DP = 4f;
    private static final float LARGE_SHADOW_DP = 8f;

    public HnShadowLayout(Context context) {
        super(context);
    }

    public HnShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadowType(int type) {
        float dp = type == 0 ? SMALL_SHADOW_DP : LARGE_SHADOW_DP;
        setElevation(dp * getResources().getDisplayMetrics().density);
    }

    public float getShadowElevation() {
        return getElevation();
    }

    public String getHonorWidgetName() {
        return HnShadowLayout.class.getName();
    }
}
