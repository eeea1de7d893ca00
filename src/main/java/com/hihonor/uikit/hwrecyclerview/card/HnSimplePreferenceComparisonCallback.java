/*
 * Decides when the preference list's diff must rebind an item because its neighbours changed, not
 * its own data. For an item inside an HnCardPreferenceCategory, it compares the category's current
 * first and last preferences with the ones it recorded before. It reports changed contents when
 * the item gained or lost either edge, so the item gets its card shape again. Every other case
 * falls back to the library's default comparison.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;

/**
 * 自定义的AndroidX preference比较回调
 */
public class HnSimplePreferenceComparisonCallback extends PreferenceManager.SimplePreferenceComparisonCallback {
    /**
     * 该方法负责在更新前，检测item的内容是否有变化
     *
     * @param oldItem 表示旧的item
     * @param newItem 表示新的item
     * @return item的内容是否相同
     */
    @Override
    public boolean arePreferenceContentsTheSame(Preference oldItem, Preference newItem) {
        PreferenceGroup group = oldItem.getParent();
        if (group instanceof HnCardPreferenceCategory) {
            HnCardPreferenceCategory category = (HnCardPreferenceCategory) group;
            Preference lastPref = category.lastPreference;
            Preference oldLastPref = category.oldLastPreference;
            // Each edge is checked only when the category has both a current and a previous value
            // for it.
            if (lastPref != null && oldLastPref != null) {
                // Example: an item that was last before a new preference was appended has
                // oldLastPref == oldItem but lastPref pointing at the new one, so the second test
                // returns false and the old item is rebound with its new card type.
                if (lastPref == oldItem && oldLastPref != oldItem) {
                    return false;
                }
                if (lastPref != oldItem && oldLastPref == oldItem) {
                    return false;
                }
            }
            Preference firstPref = category.firstPreference;
            Preference oldFirstPref = category.oldFirstPreference;
            if (firstPref != null && oldFirstPref != null) {
                if (firstPref == oldItem && oldFirstPref != oldItem) {
                    return false;
                }
                if (firstPref != oldItem && oldFirstPref == oldItem) {
                    return false;
                }
            }
        }
        return super.arePreferenceContentsTheSame(oldItem, newItem);
    }

    /**
     * 判断PreferenceItem是否相同
     *
     * @param oldItem 表示旧的item
     * @param newItem 表示新的item
     * @return item是否相同
     */
    @Override
    public boolean arePreferenceItemsTheSame(Preference oldItem, Preference newItem) {
        return super.arePreferenceItemsTheSame(oldItem, newItem);
    }
}
