/*
 * Stand-in for the maker's uikit widget HnBlurBasePattern: a FrameLayout that works in layouts and
 * holds bars over its content (children with layout gravity TOP or BOTTOM). setPaddingContentView and
 * setPaddingForView add the bars' heights to a content view's own padding, so that its content starts
 * below the top bars and ends above the bottom bars while it still scrolls under them.
 */
package com.hihonor.uikit.phone.hnblurbasepattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HnBlurBasePattern extends FrameLayout {
    private View paddedView;
    private int basePaddingTop;
    private int basePaddingBottom;

    public HnBlurBasePattern(Context context) {
        super(context);
    }

    public HnBlurBasePattern(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBlurBasePattern(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaddingContentView(View view) {
        setPaddingForView(view);
    }

    public void setPaddingForView(View view) {
        paddedView = view;
        if (view == null) {
            return;
        }
        basePaddingTop = view.getPaddingTop();
        basePaddingBottom = view.getPaddingBottom();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (paddedView == null) {
            return;
        }
        int topBars = basePaddingTop;
        int bottomBars = basePaddingBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isAncestor(child, paddedView)) {
                continue;
            }
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity == Gravity.TOP) {
                topBars = Math.max(topBars, basePaddingTop + child.getHeight());
            } else if (gravity == Gravity.BOTTOM) {
                bottomBars = Math.max(bottomBars, basePaddingBottom + child.getHeight());
            }
        }
        if (paddedView.getPaddingTop() != topBars || paddedView.getPaddingBottom() != bottomBars) {
            paddedView.setPadding(paddedView.getPaddingLeft(), topBars, paddedView.getPaddingRight(), bottomBars);
        }
    }

    private static boolean isAncestor(View parent, View view) {
        for (View current = view; current != null; current = current.getParent() instanceof View
            ? (View) current.getParent() : null) {
            if (current == parent) {
                return true;
            }
        }
        return false;
    }
}
