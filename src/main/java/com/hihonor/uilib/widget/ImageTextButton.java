/*
 * Button built from an inflated image and text: the constructor attaches the layout and makes the
 * whole group clickable and focusable, and the setters forward image, text, colour and size to the
 * children. setButtonPressed switches both the image and the text colour between a pressed and a
 * normal look in one call.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * 组合ImageView和TextView构成的Button
 */
public class ImageTextButton extends RelativeLayout {

    private HwImageView imageView;

    private HwTextView textView;

    private boolean selected;

    private int normalImgResource;

    private int pressedImgResource;

    public ImageTextButton(Context context) {
        // This constructor delegates so that the layout is inflated and the child views are found.
        this(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_widget_img_text_btn, this, true);
        imageView = findViewById(R.id.imgView);
        textView = findViewById(R.id.textview);
        // The group itself is made clickable and focusable so it receives clicks and focus as one
        // unit instead of through its children.
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 设置Button的按下状态
     *
     * @param isPressed 是否被按下
     */
    public void setButtonPressed(boolean isPressed) {
        // Pressed uses pressedImgResource and the functional blue colour and drops focusability;
        // released restores normalImgResource, the secondary colour and focus. The flag is also
        // stored through setSelect.
        if (isPressed) {
            setImgResource(pressedImgResource);
            setTextColor(getResources().getColor(R.color.magic_functional_blue));
            setFocusable(false);
        } else {
            setImgResource(normalImgResource);
            setTextColor(getResources().getColor(R.color.magic_color_secondary));
            setFocusable(true);
        }
        setSelect(isPressed);
    }

    /**
     * 设置图片大小
     *
     * @param size 高度，单位dp
     */
    public void setImageViewSize(int size) {
        float density = getResources().getDisplayMetrics().density;
        // The size changes only when the params are RelativeLayout params; otherwise the call does
        // nothing.
        if (imageView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            // Converts dp to px, rounded to nearest: size 24 at density 2.75 gives 66 + 0.5,
            // truncated to 66.
            layoutParams.height = (int) (size * density + 0.5f);
            layoutParams.width = LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置图片
     *
     * @param resId 图片资源id
     */
    public void setImgResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 设置选中状态
     *
     * @param select 是否已选中
     */
    public void setSelect(boolean select) {
        selected = select;
    }

    /**
     * 设置按钮文字
     *
     * @param str 按钮文字
     */
    public void setText(String str) {
        textView.setText(str);
    }

    /**
     * 设置按钮文字颜色
     *
     * @param color 按钮文字颜色
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * 设置按钮文字大小
     *
     * @param size 按钮文字大小
     */
    public void setTextSize(float size) {
        // TextView.setTextSize(float) takes the value in scaled pixels (sp).
        textView.setTextSize(size);
    }
}
