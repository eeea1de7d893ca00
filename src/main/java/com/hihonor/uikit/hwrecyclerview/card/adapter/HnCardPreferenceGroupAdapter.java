/*
 * Preference adapter that draws preferences as cards, taking each item's card type from the
 * preference itself when it implements CardTypeProvider. Binding first clears the pending
 * card-type update tag and runs the normal preference bind. Then, if it is attached to an
 * HwRecyclerView and effects are not left to HnCardEffectDecoration, it turns off the item's
 * dividers and sets its card background. A hierarchy change inside an HnCardPreferenceCategory
 * also schedules that category's update runnable on its handler.
 */
package com.hihonor.uikit.hwrecyclerview.card.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import com.hihonor.commonutils.LogUtils;

import cardcallback.HnCardTypeCallBack;

import card.CardTypeProvider;

import cardeffect.CardEffectHelper;

/**
 * carded preference 的适配器
 */
@SuppressLint("RestrictedApi")
public class HnCardPreferenceGroupAdapter extends PreferenceGroupAdapter implements HnCardTypeCallBack {
    private static final String TAG = "HnCardPreferenceGroupAdapter";

    /**
     * Set on attach to an HwRecyclerView and cleared on detach from that same view; while null,
     * binding stops before any card background is set.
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
    public final int getCardItemType(int position) {
        // Preferences that are not CardTypeProvider report -1.
        Preference preference = getItem(position);
        if (preference instanceof CardTypeProvider) {
            CardTypeProvider item = (CardTypeProvider) preference;
            return item.getCardType();
        }
        return -1;
    }

    /**
     * False keeps card drawing in onBindViewHolder; a subclass returning true makes binding stop
     * early and leaves the backgrounds to HnCardEffectDecoration, which draws only for adapters of
     * this type.
     */
    @Override
    public boolean isApplyCardEffectByDecoration() {
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView instanceof HwRecyclerView) {
            cardRecyclerView = (HwRecyclerView) recyclerView;
        } else {
            LogUtils.error(TAG, "The attached recyclerview is no HwRecyclerView, recyclerview = " + recyclerView);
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
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        View view = holder.itemView;
        if (view == null) {
            return;
        }
        // HnCardSpacerDecoration drops the bottom gap of a view carrying this tag, so clearing it
        // on rebind restores the normal spacing.
        if (view.getTag(R.id.update_item_card_type) != null) {
            holder.itemView.setTag(R.id.update_item_card_type, null);
        }
        holder.itemView.getBackground();
        super.onBindViewHolder(holder, position);

        if (!isCardEffectEnabled()) {
            LogUtils.info(TAG, "Card effect is disable.");
            return;
        }

        if (cardRecyclerView == null) {
            LogUtils.error(TAG, "Failed to obtain HwRecyclerView.");
            return;
        }

        if (isApplyCardEffectByDecoration()) {
            LogUtils.info(TAG, "Apply card effect by decoration.");
            return;
        }

        Preference preference = getItem(position);
        if (preference instanceof CardTypeProvider) {
            applyCardEffect(holder, position, (CardTypeProvider) preference);
        }
    }

    private void applyCardEffect(PreferenceViewHolder holder, int position, CardTypeProvider cardItem) {
        View view = holder.itemView;
        // Forced middle cards use type 2 instead of the preference's own type.
        int cardType = cardRecyclerView.isForceMiddleCard() ? 2 : cardItem.getCardType();
        // Card items show no preference dividers above or below them.
        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);

        CardEffectHelper.setCardBackground(holder.itemView, cardType, this, position,
                cardRecyclerView.getCardDrawableId());

        view.getBackground();
    }

    @Override
    public void onPreferenceHierarchyChange(Preference preference) {
        PreferenceGroup group = preference.getParent();
        if (group instanceof HnCardPreferenceCategory) {
            HnCardPreferenceCategory category = (HnCardPreferenceCategory) group;
            // Removing before posting leaves at most one pending run, so several changes in one
            // message-loop pass trigger the update once.
            category.handler.removeCallbacks(category.updateRunnable);
            category.handler.post(category.updateRunnable);
        }
        super.onPreferenceHierarchyChange(preference);
    }

    public HnCardPreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }
}
