package com.hihonor.uikit.hwrecyclerview.card.preference;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.hihonor.commonutils.LogUtils;

import card.CardTypeProvider;

/**
 * CardEffectPolicy, Policy for inferring card type of preference.
 *
 */
final class CardEffectPolicy {
    private static final String TAG = "HnCardEffectPreferencePolicy";

    private Preference preference;
    private int cardType;
    private int startPadding;
    private int endPadding;

    CardEffectPolicy(Preference preference, int cardType, int startPadding, int endPadding) {
        this.preference = preference;
        this.cardType = cardType;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        LogUtils.info(TAG, "card type = " + this.cardType);
    }

    /**
     * Returns 0 when the parent is not an HnCardPreferenceCategory, including before the
     * preference has been added to any group.
     */
    private int inferCardType() {
        PreferenceGroup parent = preference.getParent();
        if (parent instanceof HnCardPreferenceCategory && preference instanceof CardTypeProvider) {
            return inferCardTypeFromCategory((HnCardPreferenceCategory) parent);
        }
        return 0;
    }

    /**
     * The type is based on the children visible at the time of the call, compared by reference.
     * Example under category type 4 with children [A hidden, B, C, D]: B gets 1, C gets 2, D gets
     * 3 and A gets 2. A lone visible child gets 0. Under type 1, A, B and C get 2 and D gets 3.
     */
    private int inferCardTypeFromCategory(HnCardPreferenceCategory category) {
        int cardType = 0;
        Preference first = findFirstVisible(category);
        Preference last = findLastVisible(category);

        if (category.getCardType() == 4) {
            if ((preference == first) && (preference == last)) {
                cardType = 0;
            } else if (preference == first) {
                cardType = 1;
            } else if (preference == last) {
                cardType = 3;
            } else {
                cardType = 2;
            }
        } else {
            if (category.getCardType() == 1) {

                if (preference == last) {
                    cardType = 3;
                } else {
                    cardType = 2;
                }
            } else {
                // Any category type other than 1 or 4 gives 0 to every child.
                cardType = 0;
                LogUtils.warn(TAG, "HnCardPreferenceCategory card type is wrong.");
            }
        }
        return cardType;
    }

    /**
     * To look up the first visible Preference in a preference group.
     *
     * @param category The group to look up.
     * @return the first visible Preference, or null if there is none.
     */
    public Preference findFirstVisible(PreferenceGroup category) {
        Preference first = null;
        int count = category.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference p = category.getPreference(i);
            if (p.isVisible()) {
                first = p;
                break;
            }
        }
        return first;
    }

    /**
     * Get card type.
     *
     * @return Return card type.
     */
    public int getCardType() {
        LogUtils.info(TAG, "mCardType = " + cardType);
        // -1 is resolved on every call and never cached, so the result follows later changes to
        // visibility and parent.
        if (cardType == -1) {
            return inferCardType();
        }
        return cardType;
    }

    /**
     * To look up the last visible Preference in a preference group.
     *
     * @param category The group to look up.
     * @return the last visible Preference, or null if there is none.
     */
    public Preference findLastVisible(PreferenceGroup category) {
        Preference last = null;
        int count = category.getPreferenceCount();
        for (int i = count - 1; i >= 0; i--) {
            Preference p = category.getPreference(i);
            if (p.isVisible()) {
                last = p;
                break;
            }
        }
        return last;
    }
}
