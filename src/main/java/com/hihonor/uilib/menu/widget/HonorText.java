/*
 * Wraps one CustomTextView from the inflated layout, using its primary text as the title and its
 * last text as the right-hand content, and passing the divider flag through. getTitle reads the
 * primary text back from that view, so it returns whatever the view currently holds.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uilib.R;
import com.hihonor.uilib.widget.CustomTextView;

/**
 * 自定义控件，由标题和内容组成。布局样式如下：
 * -----------------       -----------
 * |  标题       #  内容   |     #     |
 * ---------------        -----------
 */
public class HonorText extends FrameLayout {
    private CustomTextView textView;

    public HonorText(@NonNull Context context) {
        this(context, null);
    }

    public HonorText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, so that the CustomTextView exists when initViews looks it up
        // by id.
        LayoutInflater.from(context).inflate(R.layout.ui_text, this);
        initViews();
    }

    private void initViews() {
        textView = findViewById(R.id.ui_text);
    }

    /**
     * 设置底部分割线是否可见
     *
     * @param visible 底部分割线是否可见
     */
    public void setDividerVisible(boolean visible) {
        textView.setShowDivider(visible);
    }

    public String getTitle() {
        return textView.getPrimacyText();
    }

    /**
     * 设置右侧内容
     *
     * @param content 右侧内容
     */
    public void setRightText(String content) {
        textView.setLastText(content);
    }

    /**
     * 设置组件标题
     *
     * @param title 组件标题
     */
    public void setTitle(String title) {
        textView.setPrimacyText(title);
    }
}
