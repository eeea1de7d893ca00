/*
 * Image view whose drawing is clipped through its outline to a rounded rectangle, with the radius
 * taken from the cornerRadius attribute. Only the constructors that take attributes call
 * initAttributes, so a view built from a context alone keeps its default outline.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$styleable;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * Image view clipped to a rounded rectangle outline.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CapsuleRoundRectImageView extends HwImageView {
    /**
     * Corner radius in pixels; it stays 0, giving square corners, when the attribute is absent.
     */
    private float cornerRadius;

    public CapsuleRoundRectImageView(@NonNull Context context) {
        super(context);
    }

    public CapsuleRoundRectImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CapsuleRoundRectImageView(@NonNull Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public String getHonorWidgetName() {
        return CapsuleRoundRectImageView.class.getName();
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R$styleable.RoundRect);
        if (typedArray == null) {
            return;
        }

        // Recycled in finally so the typed array is returned even if reading it throws.
        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R$styleable.RoundRect_cornerRadius) {
                    cornerRadius = typedArray.getDimension(attr, 0f);
                }
            }
        } finally {
            typedArray.recycle();
        }

        // Reached only when a typed array was obtained. The provider reads the current width and
        // height each time the outline is requested, so the shape follows later size changes.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, getWidth(), getHeight(), cornerRadius);
            }
        });
    }
}
