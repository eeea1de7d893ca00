/*
 * Paints a divider beneath the child views of a list: a line at each visible child's bottom edge
 * for a vertical list, or at its right edge otherwise. Each line is faded with the child's alpha
 * as reported by HwRecyclerView. The drawable comes from the theme's listDivider on the first
 * draw, and the last child gets no divider unless drawLastDivider is set.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * HwDividerItemDecoration
 */
public class HwDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read in onDraw to obtain the divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * Taken from the parent during drawing; it supplies each child's alpha.
     */
    private HwRecyclerView recyclerView;

    private int orientation;

    private boolean drawLastDivider;

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int startPadding = parent.getPaddingTop();
        int endPadding = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        // Dropping the last child skips its divider; with no children the count becomes -1 and the
        // loop does not run.
        if (!drawLastDivider) {
            childCount--;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) params;
                // The line sits at the child's right edge, including margin and translation, so it
                // follows the child while it moves; its thickness is the drawable's intrinsic
                // height.
                int right = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));
                int left = right - divider.getIntrinsicHeight();
                divider.setBounds(left, startPadding, right, endPadding);
                float alpha = recyclerView.getChildAlpha(child, 1.f);
                divider.setAlpha((int) (alpha * 255));
                divider.draw(canvas);
                divider.setAlpha(255);
            }
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int startPadding = parent.getPaddingLeft();
        int endPadding = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        if (!drawLastDivider) {
            childCount--;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) params;
                // For example, bottom 300, margin 0 and translationY 12.4 give a bottom of 312, so
                // a divider 2 pixels high spans 310 to 312.
                int bottom = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(startPadding, top, endPadding, bottom);
                // All children share one drawable, so its alpha is set from the child's alpha for
                // a single draw and reset to opaque afterwards.
                float alpha = recyclerView.getChildAlpha(child, 1.f);
                divider.setAlpha((int) (alpha * 255));
                divider.draw(canvas);
                divider.setAlpha(255);
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The drawable is loaded on the first draw; when the theme gives none, nothing is drawn.
        if (divider == null) {
            TypedArray typedArray = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = typedArray.getDrawable(0);
            typedArray.recycle();
        }
        // A parent that is not an HwRecyclerView leaves the field unchanged, so nothing is drawn
        // unless an HwRecyclerView parent was seen before.
        if (parent instanceof HwRecyclerView) {
            recyclerView = (HwRecyclerView) parent;
        }
        if (divider == null || recyclerView == null) {
            return;
        }
        // A vertical list stacks rows, so it gets horizontal lines under each row; any other
        // orientation gets vertical lines.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }
}
