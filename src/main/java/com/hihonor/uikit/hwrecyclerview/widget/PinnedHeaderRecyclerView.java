package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Header list whose top may be covered by a bar: a pattern then pads its top and lets the content
 * scroll under the bar.
 */
public class PinnedHeaderRecyclerView extends HeaderRecyclerView {
    public PinnedHeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getHonorWidgetName() {
        return PinnedHeaderRecyclerView.class.getName();
    }

    /**
     * True when the top padding is there for a bar that the content scrolls under, that is, the list
     * has top padding and does not clip its content to it.
     */
    public boolean isTopPaddingAdjusted() {
        return getPaddingTop() > 0 && !getClipToPadding();
    }
}
