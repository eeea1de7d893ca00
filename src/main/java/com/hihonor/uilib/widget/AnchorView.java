/*
 * Composite anchor icon: each constructor inflates a layout into the view, keeps its image child,
 * and applies rotationX and rotationY read from the ImageAnim attribute set, so the same XML
 * attributes can tilt every anchor the same way.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uilib.R;

public class AnchorView extends LinearLayout {

    private HwImageView operationButton;

    public AnchorView(Context context) {
        super(context);
        initView(null, 0);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public AnchorView(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_anchor_view, this, true);
        operationButton = findViewById(R.id.iv_operation_button);

        // Both defaults are the image's current rotation, so an absent attribute leaves the
        // inflated layout's rotation unchanged; the array is recycled once both values are read.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
            R.styleable.ImageAnim, defStyleAttr, 0);
        float rotationX = attributes.getFloat(R.styleable.ImageAnim_rotationX,
            operationButton.getRotationX());
        float rotationY = attributes.getFloat(R.styleable.ImageAnim_rotationY,
            operationButton.getRotationY());
        operationButton.setRotationX(rotationX);
        operationButton.setRotationY(rotationY);
        attributes.recycle();
    }

    /**
     * 设置图片
     *
     * @param drawable 图片
     */
    public void setImageDrawable(Drawable drawable) {
        // A null drawable is ignored, keeping whatever image the layout or an earlier call set.
        if (drawable != null) {
            operationButton.setImageDrawable(drawable);
        }
    }
}
