/*
 * A recycler view that shows the linked alpha indexer's overlay while a touch is down or moving,
 * and hides it on every other action, before handling the touch as usual. With no indexer linked,
 * touches pass straight through.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FamilyBodyRecyclerView extends HwRecyclerView {
    private HwAlphaIndexerRecyclerView alphaIndexer;

    public FamilyBodyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FamilyBodyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyBodyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
       int action = event.getAction();
        // Any other action value, including up, cancel, and multi-pointer actions that carry a
        // pointer index in getAction, hides the overlay.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            //hide the view of the alphaIndexer
            if (alphaIndexer != null) {
                alphaIndexer.hideOverlay();
            }
        } else {
            //show the view of the alphaIndexer
            if (alphaIndexer != null) {
                alphaIndexer.showOverlay();
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Sets the alpha indexer list that is notified on touch events.
     * @param alphaIndexer HwAlphaIndexerRecyclerView
     */
    public void setRecyclerView(HwAlphaIndexerRecyclerView alphaIndexer) {
        // Passing null unlinks the indexer, so touches no longer show or hide any overlay.
        this.alphaIndexer = alphaIndexer;
    }

    @Override
    public String getHonorWidgetName() {
        return FamilyBodyRecyclerView.class.getName();
    }

}
