/*
 * Base adapter that gives RecyclerView items a card background, deriving each item's card shape
 * from how its subclass-defined group type compares with its neighbours. While attached to an
 * HwRecyclerView it keeps a reference to it. Each bind then takes the card type from
 * computeCardPosition, or the middle type when the list forces middle cards, and hands it with the
 * list's card drawable id to CardEffectHelper. Binds carrying the spacer payload skip this work,
 * and no background is set while no HwRecyclerView is held.
 */
package com.hihonor.uikit.hwrecyclerview.card.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import blurdraw.BlurDrawHelper;

import com.hihonor.commonutils.LogUtils;

import java.util.List;

import cardcallback.HnCardTypeCallBack;

import cardeffect.CardEffectHelper;

/**
 * 启用卡片样式的Adapter基类的抽象类<br>
 * 所有希望享用卡片样式的RecyclerView的Adapter应该继承本类
 */
public abstract class HnAbsCardAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements HnCardTypeCallBack {
    private static final String TAG = "HnAbsCardAdapter";

    /**
     * Set on attach to an HwRecyclerView and cleared on detach from that same view; while null,
     * binding skips the card background.
     */
    private HwRecyclerView cardRecyclerView;

    @Override
    public boolean isCardEffectEnabled() {
        return true;
    }

    @Override
    public boolean isCardStyleEnabled() {
        return true;
    }

    @Override
    public int getCardItemType(int position) {
        return computeCardPosition(position);
    }

    /**
     * False keeps card backgrounds in the bind path below rather than in a drawing decoration.
     */
    @Override
    public boolean isApplyCardEffectByDecoration() {
        return false;
    }

    /**
     * 返回对应位置的item view数据类型
     *
     * @param position 表示该item在RecyclerView中的位置
     * @return 该item的类型
     */
    protected abstract int getCardType(int position);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView instanceof HwRecyclerView) {
            cardRecyclerView = (HwRecyclerView) recyclerView;
        } else {
            LogUtils.error(TAG, "The attached recyclerview is not HwRecyclerView, recyclerview = " + recyclerView);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (cardRecyclerView == recyclerView) {
            cardRecyclerView = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isCardEffectEnabled()) {
            LogUtils.info(TAG, "Card effect is disable.");
            return;
        }

        if (cardRecyclerView == null) {
            LogUtils.error(TAG, "Failed to obtain HwRecyclerView.");
            return;
        }

        View view = holder.itemView;
        if (view == null) {
            return;
        }
        BlurDrawHelper.setBlurEnabled(view, true);

        // Type 2 is the middle-card shape, used for every item when the list forces middle cards.
        int cardType = cardRecyclerView.isForceMiddleCard() ? 2 : getCardItemType(position);
        CardEffectHelper.setCardBackground(holder.itemView, cardType, this, position,
                cardRecyclerView.getCardDrawableId());

        view.getBackground();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // A bind whose first payload is the spacer marker returns without rebinding or redrawing
        // the item; any other bind goes to the library's default, which forwards to the
        // two-argument bind above.
        if (!payloads.isEmpty() && "CardSpacerPayload".equals(payloads.get(0))) {
            LogUtils.info(TAG, "Card spacer payload.");
            return;
        }
        super.onBindViewHolder((VH) holder, position, payloads);
    }

    /**
     * 该方法负责返回item的卡片类型
     * 0：单独卡片，1：顶部，2：中间，3：底部，4：非卡片item
     *
     * @param position 表示item在RecyclerView内的位置
     * @return 该方法返回的结果是根据item的内容，计算出来的卡片类型
     */
    private int computeCardPosition(int position) {
        int cardWidth = 0;
        // Example with group types [A, A, B]: position 0 matches its next and becomes top (1),
        // position 1 matches its previous but not its next and becomes bottom (3), and position 2,
        // last and unlike its previous, stays single (0); a group type of -1 always gives the
        // non-card type 4.
        if (getCardType(position) == -1) {
            return 4;
        }
        int itemCount = getItemCount();
        // First item: top if the next item shares its group, otherwise single, which includes a
        // list of one item.
        if (position - 1 < 0) {
            if (position + 1 >= itemCount) {
                cardWidth = 0;
            } else if (getCardType(position) == getCardType(position + 1)) {
                cardWidth = 1;
            }
            return cardWidth;
        }
        if (position + 1 >= itemCount) {
            if (getCardType(position - 1) == getCardType(position)) {
                cardWidth = 3;
            }
            return cardWidth;
        }
        if (getCardType(position - 1) == getCardType(position)) {
            if (getCardType(position) == getCardType(position + 1)) {
                cardWidth = 2;
            } else {
                cardWidth = 3;
            }
        } else {
            if (getCardType(position) == getCardType(position + 1)) {
                cardWidth = 1;
            }
        }
        return cardWidth;
    }
}
