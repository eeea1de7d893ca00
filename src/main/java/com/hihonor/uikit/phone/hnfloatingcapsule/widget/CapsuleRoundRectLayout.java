/*
 * Relative layout that clips its children's drawing to the padded content area with rounded
 * corners. onMeasure stores the content rectangle and discards the cached path; dispatchDraw
 * rebuilds the path when needed and clips the canvas before drawing the children. The radius comes
 * from the cornerRadius attribute and is capped at half the content height.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$styleable;

/**
 * Layout that clips its children to a rounded rectangle.
 */
public class CapsuleRoundRectLayout extends RelativeLayout {
    /**
     * Cached clip outline; null means it is rebuilt from contentRect on the next draw that has
     * children.
     */
    private Path clipPath;
    /**
     * Padded content bounds in pixels, set in onMeasure; empty until the first measure.
     */
    private final RectF contentRect = new RectF();
    private float cornerRadius;

    public CapsuleRoundRectLayout(Context context) {
        this(context, null);
    }

    public CapsuleRoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleRoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);

        setWillNotDraw(false);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R$styleable.RoundRect);
        if (typedArray == null) {
            return;
        }

        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R$styleable.RoundRect_cornerRadius) {
                    cornerRadius = typedArray.getDimension(attr, 0f);
                }
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Taken from the stored rect, so it reflects the last measure rather than the current
        // canvas.
        int height = (int) (contentRect.bottom - contentRect.top);

        // With no children the canvas is drawn without a clip.
        if (getChildCount() > 0) {
            // The clip path is built on the first draw that has children and is rebuilt after
            // each measure pass.
            if (clipPath == null) {
                clipPath = new Path();
                // A radius above half the height is capped there, which gives a pill shape: in a
                // 40 px tall rect a radius of 30 becomes 20, while a radius of 12 is used as it
                // is.
                if (cornerRadius > height / 2f) {
                    clipPath.addRoundRect(contentRect, height / 2, height / 2, Path.Direction.CW);
                } else {
                    clipPath.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW);
                }
            }
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    public String getHonorWidgetName() {
        return CapsuleRoundRectLayout.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bounds come from the measured size minus padding.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Clearing the path here makes the next dispatchDraw build it for the new bounds.
        clipPath = null;

        contentRect.left = getPaddingLeft();
        contentRect.top = getPaddingTop();
        contentRect.right = width - getPaddingRight();
        contentRect.bottom = height - getPaddingBottom();
    }
}
