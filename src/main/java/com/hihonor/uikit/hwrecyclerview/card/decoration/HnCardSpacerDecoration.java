/*
 * Adds a vertical gap after the end of each card group so that neighbouring cards are separated.
 * An item the adapter reports as a single card (0) or a card bottom (3) gets a bottom offset of
 * spacing when another card item follows. The offset stays zero for views tagged as being deleted
 * or as having a pending card-type update.
 */
package com.hihonor.uikit.hwrecyclerview.card.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;

import com.hihonor.commonutils.LogUtils;

import cardcallback.HnCardTypeCallBack;

/**
 * 卡片装饰
 */
public final class HnCardSpacerDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "HnCardSpacerDecoration";

    /**
     * Gap in pixels; stays 0 when the context or its resources are null, until setSpacing is
     * called.
     */
    private int spacing;

    public HnCardSpacerDecoration(Context context) {
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        if (res == null) {
            return;
        }
        this.spacing = (int) res.getDimension(R.dimen.magic_dimens_listcard_middle);
    }

    /**
     * 设置卡片之间的间距
     *
     * @param spacing 表示卡片之间的间距
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
        Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position < 0 || !(adapter instanceof HnCardTypeCallBack)) {
            LogUtils.error(TAG, "Adapter is not instanceof HnCardTypeCallBack, position = " + position);
            return;
        }
        // Example: card types [1, 3, 0] in a linear list give position 1 a bottom gap, and
        // position 2, being the last item, gets none.
        int cardItemType = ((HnCardTypeCallBack) adapter).getCardItemType(position);
        // 单独卡片或卡片底部之后添加间距
        if (cardItemType == 0 || cardItemType == 3) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // 不是最后一个数据，或处于GRID模式
            if (position < adapter.getItemCount() - 1 || manager instanceof GridLayoutManager) {
                // 下一个数据是卡片item
                if (((HnCardTypeCallBack) adapter).getCardItemType(position + 1) != 4) {
                    // The delete tag works once: it zeroes this gap and is removed here, while the
                    // update tag is left for the preference adapter's bind to clear.
                    if (Boolean.TRUE.equals(view.getTag(R.id.magic_card_view_delete_item))) {
                        outRect.bottom = 0;
                        LogUtils.info(TAG, "Get offset of delete view " + view);
                        view.setTag(R.id.magic_card_view_delete_item, null);
                        return;
                    }
                    if (view.getTag(R.id.update_item_card_type) != null) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = spacing;
                    }
                }
            }
        }
    }
}
