/*
 * Vertical LinearLayout that clips its rows to a rounded rectangle. The outline provider computes
 * the shape from the view's current size each time the outline is requested, so it follows any
 * resize.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Background of a capsule: its rows stacked vertically and clipped to a capsule outline, whose ends
 * are rounded by half the width.
 */
public class CapsuleBackgroundLayout extends LinearLayout {
    public CapsuleBackgroundLayout(Context context) {
        this(context, null);
    }

    public CapsuleBackgroundLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleBackgroundLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Radius is half the width. For example, width 100 and height 300 give radius 50, so the
        // top and bottom ends are full semicircles.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 2f);
            }
        });
        // Without clipping, the outline would only shape the shadow, and children would still draw
        // into the square corners.
        setClipToOutline(true);
    }

    public String getHonorWidgetName() {
        return CapsuleBackgroundLayout.class.getName();
    }
}
