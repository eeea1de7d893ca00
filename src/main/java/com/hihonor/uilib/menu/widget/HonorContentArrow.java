/*
 * Shows one row with a title on the left, a text on the right and a divider, all looked up by id
 * in the inflated layout. The setters only write to those views and keep no state of their own.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * 自定义带有标题、内容和展示箭头的控件，布局样式如下：
 * -----------------     ----
 * |  标题      内容 >   |
 * -----------------     ----
 */
public class HonorContentArrow extends FrameLayout {
    private HwTextView titleView;

    private HwTextView contentView;

    private View dividerView;

    public HonorContentArrow(@NonNull Context context) {
        this(context, null);
    }

    public HonorContentArrow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorContentArrow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views to this view, so initViews must
        // run afterwards to find them.
        LayoutInflater.from(context).inflate(R.layout.ui_content_arrow, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.ui_title);
        contentView = findViewById(R.id.ui_text_right);
        dividerView = findViewById(R.id.divider_line);
    }

    /**
     * 设置内容下方分割线是否可见
     *
     * @param visible 分割线是否可见
     */
    public void setDividerVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置内容文本
     *
     * @param content 内容文本
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
