/*
 * Adjusts the default item animation for cards. Elevation is not animated. The change duration and
 * interpolator replace the parent's only when they are set. Change start and finish are passed to
 * the registered listeners only for items whose view holds a saved elevation in a tag. When such a
 * change finishes, the listeners hear first, then the saved elevation is put back on the view and
 * the tag is cleared, so the card returns to its resting shadow.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * cardcreator的列表动画类，继承HwDefaultItemAnimator，改变具有阴影的cardView 的阴影，使得其看不出来阴影的变化
 *
 */
public class HnCardItemAnimator extends HwDefaultItemAnimator {
    /**
     * Raw list walked by both dispatch methods, which skip null entries and cast each other entry
     * to AnimationListener.
     */
    private List listeners = new ArrayList();
    private int changeDuration;
    private Interpolator interpolator;

    public interface AnimationListener {
        /**
         * Called when an item change animation starts.
         *
         * @param item The ViewHolder for the item being animated.
         */
        void onItemChangeStarting(RecyclerView.ViewHolder item);

        /**
         * Called when an item change animation ends.
         *
         * @param item The ViewHolder for the item being animated.
         */
        void onItemChangeFinished(RecyclerView.ViewHolder item);
    }

    /**
     * Elevation changes are not animated.
     *
     * @return boolean
     */
    @Override
    protected boolean isElevationAnimated() {
        return false;
    }

    @Override
    public long getChangeDuration() {
        // Zero or a negative value falls back to the parent's duration: 0 gives the parent's
        // value, while 300 gives 300.
        return this.changeDuration > 0 ? this.changeDuration : super.getChangeDuration();
    }

    @Override
    protected Interpolator getChangeInterpolator() {
        // A null interpolator falls back to the parent's, and getDefaultInterpolator below follows
        // the same rule.
        return interpolator != null ? interpolator : super.getChangeInterpolator();
    }

    @Override
    protected Interpolator getDefaultInterpolator() {
        return interpolator != null ? interpolator : super.getDefaultInterpolator();
    }

    @Override
    public void onChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) {
        if (item != null && item.itemView != null) {
            Object previousElevation = item
                    .itemView
                    .getTag(R.id.card_effect_item_previous_elevation);
            // Clearing the tag after restoring makes a second finish for the same item do nothing,
            // because the tag is no longer a Float.
            if (previousElevation instanceof Float) {
                dispatchChangeFinished(item);
                item.itemView.setElevation((Float) previousElevation);
                item.itemView.setTag(R.id.card_effect_item_previous_elevation, null);
            }
        }
    }

    @Override
    public void onChangeStarting(RecyclerView.ViewHolder item, boolean oldItem) {
        Object previousElevation =
                item.itemView
                        .getTag(R.id.card_effect_item_previous_elevation);
        // Listeners hear of a change only while the item still carries its saved elevation,
        // matching the check in onChangeFinished.
        if (previousElevation instanceof Float) {
            dispatchChangeStarting(item);
        }
    }

    private void dispatchChangeStarting(RecyclerView.ViewHolder item) {
        for (Object listeners1 : listeners) {
            if (listeners1 != null) {
                ((AnimationListener) listeners1).onItemChangeStarting(item);
            }
        }
    }

    private void dispatchChangeFinished(RecyclerView.ViewHolder item) {
        for (Object listeners1 : listeners) {
            if (listeners1 != null) {
                ((AnimationListener) listeners1).onItemChangeFinished(item);
            }
        }
    }


}
