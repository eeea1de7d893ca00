/*
 * Top bar container that clips its drawing to a rounded path through BlurDrawHelper when a top
 * corner radius is set, and finds the TopPattern among its direct children. Without a background
 * from attributes it shows the card view color.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.R;

import blurdraw.BlurDrawHelper;
import com.hihonor.commonutils.LogUtils;
import toppattern.TopPattern;

/**
 * TopPatternLayout
 *
 */
public class HnBlurTopContainer extends FrameLayout {
    protected Drawable originalBackground;

    protected Drawable transparentBackground;

    private float topCornerRadius;

    protected int mode = 0;

    private Path clipPath = new Path();

    private RectF clipRect = new RectF();

    public HnBlurTopContainer(Context context) {
        this(context, null);
    }

    public HnBlurTopContainer(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 资源
     * @param defStyleAttr 默认资源id
     */
    public HnBlurTopContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read after super so a background from XML or style is kept as the original; only its
        // absence installs the card view color.
        originalBackground = getBackground();
        transparentBackground = new ColorDrawable(Color.TRANSPARENT);

        if (originalBackground == null) {
            originalBackground = new ColorDrawable(getResources().getColor(R.color.magic_color_bg_cardview));
            setBackground(originalBackground);
        }
        // append click event
        setClickable(true);
    }

    /**
     * 设置顶部圆角半径
     *
     * @param topCornerRadius 圆角半径
     */
    protected void setTopCornerRadius(float topCornerRadius) {
        this.topCornerRadius = topCornerRadius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 绘制圆角效果
        canvas.save();
        clipPath.reset();
        // Zero skips clipping. Otherwise entries 4 to 7 take topCornerRadius and 0 to 3 stay 0,
        // the reverse of the bottom container; clipPath, passed to clipWithBlur, also backs the
        // outline.
        if (Float.compare(topCornerRadius, 0f) != 0) {
            float[] rds = new float[8];
            rds[0] = 0;
            rds[1] = 0;
            rds[2] = 0;
            rds[3] = 0;
            rds[4] = topCornerRadius;
            rds[5] = topCornerRadius;
            rds[6] = topCornerRadius;
            rds[7] = topCornerRadius;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Bounds come from the measured size, so the clip follows the last measure pass.
            clipRect.set(0, 0, width, height);
            BlurDrawHelper.clipWithBlur(getContext(), canvas, clipPath, BlurDrawHelper.getBlurSource(this), clipRect, rds);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(clipPath);
                }
            });
            setClipToOutline(true);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * 获取TopPattern模块UI接入指示模型
     *
     * @return TopPattern的对象
     */
    public TopPattern getTopPattern() {
        // Scans direct children in index order and returns the first TopPattern; nested ones are
        // not found. With none it logs and returns null, so callers must check.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof TopPattern) {
                return (TopPattern) child;
            }
        }
        LogUtils.debug("HnBlurTopContainer", "getTopPattern is null!");
        return null;
    }

    /**
     * Get name of the view
     *
     * @return view name
     */
    public String getHonorWidgetName() {
        return HnBlurTopContainer.class.getName();
    }
}
