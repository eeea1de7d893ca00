/*
 * Places a gap above the list's first item by giving adapter position 0 a top offset of
 * topSpacing. Every other item keeps the base decoration's offsets.
 */
package com.hihonor.uikit.hwrecyclerview.card.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片装饰
 */
public final class HnListTopDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;

    /**
     * 获取到一个RecyclerView的Item的位置信息，进行分隔
     *
     * @param outRect 表示item四周的偏移量，单位为像素
     * @param view 为Item的View对象
     * @param parent 表示创造Item的RecyclerView
     * @param state 表示记录着各类操作与改变，只读变量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 matches; views without a position report -1 and are skipped.
        if (position == 0) {
            outRect.top = topSpacing;
        }
    }
}
