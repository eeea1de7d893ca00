/*
 * A linear layout that finds its section header and inner container once it has been inflated.
 * When the header is visible, it moves the top of a selection rectangle down by the header's
 * height, so the highlight covers only the item body below it.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hihonor.uikit.hwrecyclerview.R;

/**
 * List item with an optional section header above its inner view container.
 */
public class AlphaIndexerRecyclerItemView extends LinearLayout implements HwRecyclerView.SelectionBoundsAdjuster {
    private View sectionView;
    private LinearLayout innerViewContainer;

    public AlphaIndexerRecyclerItemView(Context context) {
        this(context, null);
    }

    public AlphaIndexerRecyclerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaIndexerRecyclerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public LinearLayout getInnerViewContainer() {
        // Returns null until onFinishInflate has run.
        return innerViewContainer;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sectionView = findViewById(R.id.section_text);
        innerViewContainer = findViewById(R.id.inner_view_container);
    }

    @Override
    public void adjustListItemSelectionBounds(Rect rect) {
        // A null rect, a missing header or a hidden header leaves the rectangle as it is.
        if (rect != null && sectionView != null && sectionView.getVisibility() == View.VISIBLE) {
            // A rect top of 0 with a 48 px header becomes 48.
            rect.top += sectionView.getHeight();
        }
    }

    public String getHonorWidgetName() {
        return AlphaIndexerRecyclerItemView.class.getName();
    }
}
