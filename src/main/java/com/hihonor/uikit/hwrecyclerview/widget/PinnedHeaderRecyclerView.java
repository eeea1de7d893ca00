package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * Header list that the alphabet-indexed list builds on. It leaves its top padding as the layout
 * gives it, so items scroll to an offset below that padding.
 */
public class PinnedHeaderRecyclerView extends HeaderRecyclerView {
    public PinnedHeaderRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getHonorWidgetName() {
        return PinnedHeaderRecyclerView.class.getName();
    }

    public boolean isTopPaddingAdjusted() {
        return false;
    }
}
