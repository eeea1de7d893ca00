/*
 * Wraps an inflated layout that holds one HwTextView used as a heading. setTitle writes straight
 * into that view, and no other state is kept.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * 自定义头部标题组件
 */
public class HonorHeadTitle extends FrameLayout {
    private HwTextView titleView;

    public HonorHeadTitle(@NonNull Context context) {
        this(context, null);
    }

    public HonorHeadTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorHeadTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before initViews, which looks up the title view among the views this inflate
        // adds.
        LayoutInflater.from(context).inflate(R.layout.ui_head_title, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.ui_head_title);
    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
