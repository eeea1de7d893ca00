/*
 * Bar container that clips its drawing to a rounded path through BlurDrawHelper, draws an optional
 * divider over its children and picks its color from its layout. Patterns come through
 * setPatterns; by default the bar's own BlurPattern is primary and there is no secondary. On each
 * layout the primary pattern gets the card view color when the bar is empty or only padding,
 * otherwise the toolbar color, and YoYoBysideHelper is updated; in byside mode both background
 * setters show transparency instead.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.R;

import blurdraw.BlurDrawHelper;

/**
 * BottomPattern
 *
 */
public class HnBlurBottomContainer extends FrameLayout {

    /**
     * Serves as clip radius and as the divider's horizontal inset; 0 turns clipping off.
     */
    private float bottomCornerRadius;

    private Drawable divider;

    private Rect dividerBounds = new Rect();

    private BlurPattern primaryPattern;

    private BlurPattern secondaryPattern;

    protected final Drawable transparentBackground = new ColorDrawable(Color.TRANSPARENT);

    protected Drawable originalBackground;

    protected Drawable emptyBackground;

    protected int blurMode = 0;

    private Path clipPath = new Path();

    private RectF clipBounds = new RectF();

    private YoYoBysideHelper yoYoBysideHelper;

    private int cardViewColor;

    private int toolbarColor;

    public HnBlurBottomContainer(Context context) {
        this(context, null);
    }

    public HnBlurBottomContainer(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 资源
     * @param defStyleAttr 默认资源id
     */
    public HnBlurBottomContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HnBlurBottomContainer,
                defStyleAttr, 0);
        // Defaults to true when the attribute is absent; it is only passed on to YoYoBysideHelper.
        boolean isTransparentNavStatus = ta.getBoolean(
                R.styleable.HnBlurBottomContainer_hnTransparentNav, true);
        ta.recycle();

        originalBackground = getBackground();
        emptyBackground = new ColorDrawable(Color.TRANSPARENT);
        // With no background from XML or style, the toolbar color becomes both the shown and the
        // original background.
        if (originalBackground == null) {
            originalBackground = new ColorDrawable(getResources().getColor(R.color.magic_toolbar_bg));
            setBackground(originalBackground);
        }
        setClickable(true);
        cardViewColor = getResources().getColor(R.color.magic_color_bg_cardview);
        toolbarColor = getResources().getColor(R.color.magic_toolbar_bg);
        yoYoBysideHelper = new YoYoBysideHelper(context, isTransparentNavStatus);
        // The bar's own background is its pattern layer until a pattern holder sets others.
        setPatterns(new BlurPattern(this, true), null);
    }

    /**
     * Draws at the top edge, inset by the radius on each side: width 1080 and radius 24 give
     * bounds 24 to 1056, from 0 to the divider's intrinsic height.
     */
    private void drawDivider(Canvas canvas) {
        if (divider != null) {
            Rect dirty = dividerBounds;
            dirty.left = (int) bottomCornerRadius;
            dirty.right = (int) ((getRight() - getLeft()) - bottomCornerRadius);
            dirty.top = 0;
            dirty.bottom = divider.getIntrinsicHeight();
            divider.setBounds(dirty);
            divider.draw(canvas);
        }
    }

    /**
     * Needs a divider set first, as it reads its height; repaints only that top strip.
     */
    protected void invalidateDivider() {
        invalidate(0, 0, getMeasuredWidth(), divider.getIntrinsicHeight());
    }


    /**
     * dispatchDraw and onLayout read the primary pattern without a null check; a null secondary
     * means the primary alone decides the divider.
     */
    protected void setPatterns(BlurPattern primaryPattern, BlurPattern secondaryPattern) {
        this.primaryPattern = primaryPattern;
        this.secondaryPattern = secondaryPattern;
    }

    /**
     * 设置底部圆角半径
     *
     * @param radius 底部圆角半径
     */
    protected void setBottomCornerRadius(float radius) {
        bottomCornerRadius = radius;
    }

    /**
     * 分割线设置drawable
     *
     * @param divider 分割线
     */
    protected void setDivider(Drawable divider) {
        this.divider = divider;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 绘制圆角效果
        canvas.save();
        clipPath.reset();
        // Radius entries 0 to 3 take bottomCornerRadius and 4 to 7 stay 0. clipPath, passed to
        // clipWithBlur, is also what the outline provider reads.
        if (Float.compare(bottomCornerRadius, 0f) != 0) {
            float[] rds = new float[8];
            rds[0] = bottomCornerRadius;
            rds[1] = bottomCornerRadius;
            rds[2] = bottomCornerRadius;
            rds[3] = bottomCornerRadius;
            rds[4] = 0;
            rds[5] = 0;
            rds[6] = 0;
            rds[7] = 0;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            clipBounds.set(0, 0, width, height);
            BlurDrawHelper.clipWithBlur(getContext(), canvas, clipPath, BlurDrawHelper.getBlurSource(this), clipBounds, rds);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(clipPath);
                }
            });
            setClipToOutline(true);
        }
        // Children draw inside the clip; the divider follows so it lies over them, before restore
        // undoes the clip.
        super.dispatchDraw(canvas);

        // With two patterns, either one enabling the divider draws it.
        if (secondaryPattern == null) {
            if (primaryPattern.isDividerEnabled()) {
                drawDivider(canvas);
            }
        } else if (primaryPattern.isDividerEnabled() || secondaryPattern.isDividerEnabled()) {
            drawDivider(canvas);
        }
        canvas.restore();
    }

    /**
     * Get name of the view
     *
     * @return view name
     */
    public String getHonorWidgetName() {
        return HnBlurBottomContainer.class.getName();
    }

    /**
     * Package-private accessors; setOriginalBackground changes only the stored drawable, not the
     * one shown.
     */
    Drawable getOriginalBackground() {
        return originalBackground;
    }

    void setOriginalBackground(Drawable originalBackground) {
        this.originalBackground = originalBackground;
    }

    YoYoBysideHelper getYoYoBysideHelper() {
        return yoYoBysideHelper;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // An empty container, or one whose height is only padding, takes the card view color.
        // Otherwise it takes the toolbar color.
        if (getChildCount() == 0 || getHeight() == getPaddingTop() + getPaddingBottom()) {
            // Example: paddingTop 8 and paddingBottom 8 with height 16 count as empty and get the
            // card view color.
            primaryPattern.updateColor(cardViewColor, false);
        } else {
            primaryPattern.updateColor(toolbarColor, false);
        }
        yoYoBysideHelper.updateLayout(this);
    }

    @Override
    public void setBackground(Drawable background) {
        // yoYoBysideHelper is still null while the superclass constructor and the background setup
        // in this constructor run, since it is assigned later; those calls use the plain setter.
        if (yoYoBysideHelper != null && yoYoBysideHelper.isBysideMode()) {
            // 侧边模式下使用透明背景
            super.setBackground(transparentBackground);
        } else {
            super.setBackground(background);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Same null guard; in byside mode the requested color is dropped, not stored.
        if (yoYoBysideHelper != null && yoYoBysideHelper.isBysideMode()) {
            // 侧边模式下使用透明背景
            super.setBackgroundColor(Color.TRANSPARENT);
        } else {
            super.setBackgroundColor(color);
        }
    }
}
