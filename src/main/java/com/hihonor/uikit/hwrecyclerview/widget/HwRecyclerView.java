package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base list of the widget library: a RecyclerView that the card adapters and decorations ask for its
 * card options.
 */
public class HwRecyclerView extends RecyclerView {
    /**
     * A list item that narrows the bounds in which its selection is drawn, for example to leave out
     * a section header.
     */
    public interface SelectionBoundsAdjuster {
        void adjustListItemSelectionBounds(Rect rect);
    }

    public HwRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HwRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getHonorWidgetName() {
        return HwRecyclerView.class.getName();
    }

    /**
     * Whether every item is drawn as a middle card (no rounded ends). Items keep their own card type.
     */
    public boolean isForceMiddleCard() {
        return false;
    }

    /**
     * The drawable that card backgrounds are made from; 0 lets the card effect draw its own shape.
     */
    public int getCardDrawableId() {
        return 0;
    }

    /**
     * The alpha that a child is drawn with, so that decorations fade along with it.
     */
    public float getChildAlpha(View child, float defaultAlpha) {
        return child == null ? defaultAlpha : child.getAlpha();
    }
}
