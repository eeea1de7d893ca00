package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator of the widget library: the default animations, with interpolators that subclasses
 * choose (null keeps the default one) and the choice whether a change animates the elevation.
 */
public class HwDefaultItemAnimator extends DefaultItemAnimator {
    /**
     * When false, the new view of a change takes the old view's elevation at once, so no shadow
     * change is seen during the cross-fade.
     */
    protected boolean isElevationAnimated() {
        return true;
    }

    protected Interpolator getChangeInterpolator() {
        return getDefaultInterpolator();
    }

    protected Interpolator getDefaultInterpolator() {
        return null;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder);
        applyInterpolator(holder, getDefaultInterpolator());
        return pending;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateRemove(holder);
        applyInterpolator(holder, getDefaultInterpolator());
        return pending;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        boolean pending = super.animateMove(holder, fromX, fromY, toX, toY);
        applyInterpolator(holder, getDefaultInterpolator());
        return pending;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
        int fromX, int fromY, int toX, int toY) {
        boolean pending = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        if (!isElevationAnimated() && oldHolder != null && newHolder != null && oldHolder != newHolder) {
            newHolder.itemView.setElevation(oldHolder.itemView.getElevation());
        }
        applyInterpolator(oldHolder, getChangeInterpolator());
        applyInterpolator(newHolder, getChangeInterpolator());
        return pending;
    }

    // The default animations start later from each view's animator, which keeps the interpolator
    // set here.
    private static void applyInterpolator(RecyclerView.ViewHolder holder, Interpolator interpolator) {
        if (holder != null && interpolator != null) {
            holder.itemView.animate().setInterpolator(interpolator);
        }
    }
}
