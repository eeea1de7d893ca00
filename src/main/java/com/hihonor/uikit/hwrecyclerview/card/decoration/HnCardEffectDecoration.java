/*
 * Paints card backgrounds at draw time instead of at bind time. On each draw it does nothing
 * unless the list is an HwRecyclerView whose adapter is an HnCardPreferenceGroupAdapter that opts
 * in through isApplyCardEffectByDecoration. In that case every attached child has its preference
 * dividers turned off. Its background is then set from the adapter's card type and the list's card
 * drawable id.
 */
package com.hihonor.uikit.hwrecyclerview.card.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.card.adapter.HnCardPreferenceGroupAdapter;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import com.hihonor.commonutils.LogUtils;

import cardeffect.CardEffectHelper;

/**
 * 卡片装饰
 */
public class HnCardEffectDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "HnCardEffectDecoration";

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof HnCardPreferenceGroupAdapter) || !(parent instanceof HwRecyclerView)) {
            LogUtils.error(TAG, "Out of use HwRecyclerview or HnCardPreferenceGroupAdapter.");
            return;
        }
        HnCardPreferenceGroupAdapter cardAdapter = (HnCardPreferenceGroupAdapter) adapter;
        if (!cardAdapter.isApplyCardEffectByDecoration()) {
            LogUtils.warn(TAG, "Not allow to apply card effect by decoration.");
            return;
        }
        int childCount = parent.getChildCount();
        // Runs on every draw pass, so each attached child's background is set again each frame.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view == null) {
                continue;
            }
            int adapterPosition = parent.getChildAdapterPosition(view);
            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(adapterPosition);
            if (viewHolder instanceof PreferenceViewHolder) {
                PreferenceViewHolder holder = (PreferenceViewHolder) viewHolder;
                holder.setDividerAllowedAbove(false);
                holder.setDividerAllowedBelow(false);
            }
            // The type stays -1 when the preference or its parent is null, and the background call
            // still runs with that value.
            int cardType = -1;
            Preference preference = cardAdapter.getItem(adapterPosition);
            if (preference == null || preference.getParent() == null) {
                LogUtils.warn(TAG, "preference or its parent is null.");
            } else {
                cardType = cardAdapter.getCardItemType(adapterPosition);
            }
            CardEffectHelper.setCardBackground(view, cardType, cardAdapter, adapterPosition,
                ((HwRecyclerView) parent).getCardDrawableId());
            view.getBackground();
        }
    }
}
