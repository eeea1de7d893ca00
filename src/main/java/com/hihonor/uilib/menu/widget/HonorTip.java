/*
 * Shows a tip text that ends in a clickable link. setTipContent builds a spannable from the plain
 * text and the link text and puts it into the HwTextView. It then sets LinkMovementMethod, without
 * which the ClickableSpan would receive no taps, and a highlight colour equal to the background so
 * that a tap shows no visible highlight.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * 自定义提示文本，用于对一些设置项进行描述或提示，样式如下：
 * -----------------
 * |  提示内容
 * -----------------
 */
public class HonorTip extends FrameLayout {
    private HwTextView tipView;

    public HonorTip(@NonNull Context context) {
        this(context, null);
    }

    public HonorTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ui_tip, this);
        initViews();
    }

    /**
     * Builds the plain text followed by the link text, with a ClickableSpan covering only the
     * link. Every %s in content is removed, not just the first. For example, content "Read %s"
     * becomes "Read ", and clickablePart "terms" is appended, so start is 5, end is 10 and the
     * span covers [5, 10).
     */
    private SpannableStringBuilder buildClickableText(String content, String clickablePart, Runnable onClickAction) {
        // 去除文本中的 %s 占位符
        content = content.replace("%s", "");

        // 创建 SpannableStringBuilder，用于构建最终文本
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        spannable.append(content);

        // 设置超链区域起始位置
        int start = spannable.toString().length();
        spannable.append(clickablePart);
        int end = spannable.toString().length();

        // 设置 ClickableSpan 处理文本点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickAction.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // 设置文本为非下划线
                ds.setUnderlineText(false);

                // 设置文本颜色为蓝色
                ds.setColor(getContext().getColor(R.color.magic_functional_blue));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge out of the link.
        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private void initViews() {
        tipView = findViewById(R.id.ui_tip);
    }

    /**
     * 设置提示内容
     *
     * @param content 提示内容
     * @param clickableText 追加在提示内容后的可点击文本
     * @param onClickAction 点击事件回调
     */
    public void setTipContent(String content, String clickableText, Runnable onClickAction) {
        // Each call replaces the whole text, including any earlier link span.
        tipView.setText(buildClickableText(content, clickableText, onClickAction));

        // 绑定 MovementMethod
        tipView.setMovementMethod(LinkMovementMethod.getInstance());

        // 避免链接点击时产生选中背景
        tipView.setHighlightColor(getResources().getColor(R.color.magic_color_bg));
    }
}
