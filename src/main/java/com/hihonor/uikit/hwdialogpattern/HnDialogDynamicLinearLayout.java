/*
 * A LinearLayout with the same dynamic-layout wiring as the frame variant. Attributes, minimum
 * height and vertical padding are passed to a DynamicLayoutHelper, which is applied at the start
 * of each measure pass. Every setter calls the framework first and records the value afterwards,
 * so the helper sees what the view actually holds.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalvirex.DynamicLayoutHelper;

/**
 * 弹窗模式中支持动态布局的容器
 */
public class HnDialogDynamicLinearLayout extends LinearLayout {
    /**
     * The helper is bound to this view. It is created once per instance after the LinearLayout
     * constructor finishes, and it is never replaced.
     */
    private DynamicLayoutHelper dynamicHelper = new DynamicLayoutHelper(this);

    public HnDialogDynamicLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public HnDialogDynamicLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnDialogDynamicLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor ends up here, which keeps attribute reading in a single place.
     */
    public HnDialogDynamicLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dynamicHelper.readAttributes(context, attrs);
    }

    /**
     * Returns the widget name of this view.
     *
     * @return the class name
     */
    public String getHonorWidgetName() {
        return HnDialogDynamicLinearLayout.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper goes first, so orientation-based measuring by LinearLayout works on the state
        // the helper has just set up.
        dynamicHelper.applyDynamicLayout();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
        dynamicHelper.recordMinHeight(minHeight);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Left and right padding are dropped before the helper is called, because it only takes
        // top and bottom.
        dynamicHelper.recordPadding(top, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        dynamicHelper.recordPadding(top, bottom);
    }
}
