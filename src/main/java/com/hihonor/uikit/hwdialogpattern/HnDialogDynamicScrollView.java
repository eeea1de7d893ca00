/*
 * A ScrollView that takes part in the same dynamic layout: a DynamicLayoutHelper gets the XML
 * attributes, minimum height and vertical padding, and it is applied before each measure pass.
 * Unlike its frame and linear siblings, each of the three constructors calls its own super
 * constructor and then initHelper.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalvirex.DynamicLayoutHelper;

/**
 * 弹窗模式中支持动态布局的容器
 */
public class HnDialogDynamicScrollView extends ScrollView {
    private DynamicLayoutHelper dynamicHelper;

    public HnDialogDynamicScrollView(@NonNull Context context) {
        super(context);
        initHelper(context, null);
    }

    public HnDialogDynamicScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHelper(context, attrs);
    }

    public HnDialogDynamicScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(context, attrs);
    }

    /**
     * Called by each constructor after super returns. This creates the helper and reads the
     * attributes, which may be null when the view is built in code.
     */
    private void initHelper(Context context, AttributeSet attrs) {
        dynamicHelper = new DynamicLayoutHelper(this);
        dynamicHelper.readAttributes(context, attrs);
    }

    /**
     * Returns the widget name of this view.
     *
     * @return the class name
     */
    public String getHonorWidgetName() {
        return HnDialogDynamicScrollView.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper is applied before ScrollView measures its child, so the child is measured
        // against the adjusted view.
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
        dynamicHelper.recordPadding(top, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        // start and end are not recorded; only the vertical padding reaches the helper.
        dynamicHelper.recordPadding(top, bottom);
    }
}
