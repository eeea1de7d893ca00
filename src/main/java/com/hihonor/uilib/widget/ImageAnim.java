/*
 * Image with anchor markers: it inflates a layout holding a main image and four anchor views,
 * reads the image, the anchor drawables, the anchor coordinates, the visibility flags and the
 * rotations from XML, then places the anchors over the image. Anchor coordinates are given in the
 * image's design units and scaled by the ratio of the image's laid-out height to imageHeight, so
 * placement follows the actual size. moveAnchorView runs after every measure and layout pass, and
 * from onDraw until a first placement has succeeded; hasMoveAnchor records that success. Getters
 * expose the anchors and the image so callers can animate them, and clearAnimations stops those
 * animations.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uilib.R;

public class ImageAnim extends RelativeLayout {

    private static final String TAG = ImageAnim.class.getSimpleName();

    private boolean animating = false;

    private HwImageView headsetPic;

    private float imageWidth;

    /**
     * Design-time height of the image, in the same units as the anchor coordinates; the laid-out
     * height is divided by it to get the scale.
     */
    private float imageHeight;

    private int imageBgColor = Color.BLUE;

    /**
     * Front anchor centre in image design units, before scaling.
     */
    private float anchorX;

    private float anchorY;

    /**
     * Back anchor centre, used only when showBackAnchor is set.
     */
    private float anchorXBack;

    private float anchorYBack;

    private Drawable anchorDrawable;

    private AnchorView anchorViewBottom;

    private AnchorView anchorViewTop;

    private AnchorView anchorViewBackBottom;

    private AnchorView anchorViewBackTop;

    private TextPaint textPaint;

    /**
     * Set after the first placement with a non-zero image width; only onDraw checks it.
     */
    private boolean hasMoveAnchor = false;

    private boolean showTopAnchor;

    private boolean showBackAnchor;

    /**
     * Init View
     *
     * @param context context
     */
    public ImageAnim(Context context) {
        super(context);
        initView(null, 0);
    }

    /**
     * Init View
     *
     * @param context context
     * @param attrs attrs
     */
    public ImageAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    /**
     * Init View
     *
     * @param context context
     * @param attrs attrs
     * @param defStyle defStyle
     */
    public ImageAnim(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent and added with explicit params, so the content is wrap-sized
        // and centred horizontally within this layout.
        View view = inflate(getContext(), R.layout.layout_image_anim, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(view, layoutParams);
        // These lookups must come before loadAttributes, which writes drawables, colour,
        // visibility and rotation straight onto the found views.
        headsetPic = view.findViewById(R.id.iv_headset);
        anchorViewBottom = view.findViewById(R.id.anchor_view_bottom);
        anchorViewTop = view.findViewById(R.id.anchor_view_top);
        anchorViewBackBottom = view.findViewById(R.id.anchor_view_back_bottom);
        anchorViewBackTop = view.findViewById(R.id.anchor_view_back_top);

        // Only the two front anchors are raised, so they draw above siblings that keep the default
        // Z, such as the back anchors.
        float translationZ = getResources().getDimension(R.dimen.magic_primary_subtitle);
        anchorViewBottom.setTranslationZ(translationZ);
        anchorViewTop.setTranslationZ(translationZ);

        // Load attributes
        loadAttributes(attrs, defStyleAttr);
        textPaint = new TextPaint();
        // 抗锯齿
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnim,
            defStyleAttr, 0);
        anchorX = attributes.getFloat(R.styleable.ImageAnim_anchorX, 0);
        anchorY = attributes.getFloat(R.styleable.ImageAnim_anchorY, 0);
        imageWidth = attributes.getFloat(R.styleable.ImageAnim_imageWidth, 0);
        imageHeight = attributes.getFloat(R.styleable.ImageAnim_imageHeight, 0);
        int resource = R.styleable.ImageAnim_src;
        // anchorDrawable is reused as a holder for each drawable read, so after loading it holds
        // the last one read, which may be the main image.
        if (attributes.hasValue(resource)) {
            anchorDrawable = attributes.getDrawable(resource);
            headsetPic.setImageDrawable(anchorDrawable);
        }
        resource = R.styleable.ImageAnim_anchorSrc;
        // The common anchor drawable goes to all four anchors; the top and bottom attributes that
        // follow override it for each pair.
        if (attributes.hasValue(resource)) {
            anchorDrawable = attributes.getDrawable(resource);
            anchorViewBottom.setImageDrawable(anchorDrawable);
            anchorViewTop.setImageDrawable(anchorDrawable);
            anchorViewBackTop.setImageDrawable(anchorDrawable);
            anchorViewBackBottom.setImageDrawable(anchorDrawable);
        }
        resource = R.styleable.ImageAnim_anchorTopSrc;
        // The top drawable is shared by the front top anchor and the back bottom anchor, which
        // getAnchorViewTopBack returns.
        if (attributes.hasValue(resource)) {
            anchorDrawable = attributes.getDrawable(resource);
            anchorViewTop.setImageDrawable(anchorDrawable);
            anchorViewBackBottom.setImageDrawable(anchorDrawable);
        }
        resource = R.styleable.ImageAnim_anchorBottomSrc;
        // The bottom drawable is shared by the front bottom anchor and the back top anchor, which
        // getAnchorViewBottomBack returns.
        if (attributes.hasValue(resource)) {
            anchorDrawable = attributes.getDrawable(resource);
            anchorViewBackTop.setImageDrawable(anchorDrawable);
            anchorViewBottom.setImageDrawable(anchorDrawable);
        }
        // The background is applied only when the colour attribute is present.
        imageBgColor = attributes.getColor(R.styleable.ImageAnim_imageBgColor, -1);
        if (attributes.hasValue(R.styleable.ImageAnim_imageBgColor)) {
            headsetPic.setBackgroundColor(imageBgColor);
        }
        showTopAnchor = attributes.getBoolean(R.styleable.ImageAnim_showTopAnchor, false);
        showBackAnchor = attributes.getBoolean(R.styleable.ImageAnim_showBackAnchor, false);
        // The later call for the back bottom anchor replaces this one, so that anchor shows only
        // when both showBackAnchor and showTopAnchor are true.
        anchorViewBackBottom.setVisibility(showBackAnchor ? VISIBLE : GONE);
        anchorViewBackTop.setVisibility(showBackAnchor ? VISIBLE : GONE);
        anchorViewTop.setVisibility(showTopAnchor ? VISIBLE : GONE);
        anchorViewBackBottom.setVisibility((showBackAnchor && showTopAnchor) ? VISIBLE : GONE);
        anchorXBack = attributes.getFloat(R.styleable.ImageAnim_anchorXBack, 0);
        anchorYBack = attributes.getFloat(R.styleable.ImageAnim_anchorYBack, 0);
        // -1 marks an absent attribute and applyRotation skips that axis, so an explicit rotation
        // of -1 is ignored as well.
        final float rotationX = attributes.getFloat(R.styleable.ImageAnim_rotationX, -1);
        final float rotationY = attributes.getFloat(R.styleable.ImageAnim_rotationY, -1);
        applyRotation(rotationX, rotationY);
        attributes.recycle();
    }

    /**
     * 应用旋转效果到锚点视图。
     * 该方法根据传入的旋转值，调整锚点视图在X和Y轴上的旋转角度。
     * 如果用户没有提供旋转值，则不会对锚点视图的旋转状态进行修改。
     *
     * @param rotationX 绕X轴的旋转角度
     * @param rotationY 绕Y轴的旋转角度
     */
    private void applyRotation(float rotationX, float rotationY) {
        // 应用绕X轴的旋转效果
        if (rotationX != -1) {
            anchorViewBottom.setRotationX(rotationX);
            anchorViewTop.setRotationX(rotationX);
            // Back anchors are rotated only when they are shown; otherwise they keep their layout
            // rotation.
            if (showBackAnchor) {
                anchorViewBackBottom.setRotationX(rotationX);
                anchorViewBackTop.setRotationX(rotationX);
            }
        }

        // 应用绕Y轴的旋转效果
        if (rotationY != -1) {
            anchorViewBottom.setRotationY(rotationY);
            anchorViewTop.setRotationY(rotationY);
            if (showBackAnchor) {
                anchorViewBackBottom.setRotationY(rotationY);
                anchorViewBackTop.setRotationY(rotationY);
            }
        }
    }

    /**
     * 根据当前图片高度移动锚点。
     * 按图片实际高度与原始高度的比例调整锚点的坐标。
     */
    public void moveAnchorView() {
        // 获取图片的宽度和高度
        int width = headsetPic.getWidth();
        int height = headsetPic.getHeight();
        LogUtils.debug(TAG,
            "moveAnchorView hasMoveAnchor = " + hasMoveAnchor + ",width = " + width + ",height = "
                + height);
        // 如果图片宽度为0，则直接返回，不进行锚点的移动调整
        if (width == 0) {
            // A zero width means the image is not laid out yet; hasMoveAnchor stays false, so
            // onDraw retries.
            return;
        }

        // 计算图片实际高度与原始高度的比例
        float ratio = height / imageHeight;
        // 根据比例计算锚点的实际坐标
        float tempAnchorX = anchorX * ratio - anchorViewBottom.getWidth() / 2f;
        // Example: imageHeight 400 and a laid-out height of 200 give a ratio of 0.5; anchorX 300
        // becomes 150, minus half of a 40 px anchor width, so X is 130. Subtracting half the
        // anchor size centres the anchor on the point.
        float tempAnchorY = anchorY * ratio - anchorViewBottom.getHeight() / 2f;
        LogUtils.debug(TAG, "moveAnchorView ratio = " + ratio + ",tempAnchorX = " + tempAnchorX
            + ",tempAnchorY = " + tempAnchorY);
        // 设置锚点的位置
        anchorViewBottom.setX(tempAnchorX);
        anchorViewBottom.setY(tempAnchorY);
        anchorViewTop.setX(tempAnchorX);
        anchorViewTop.setY(tempAnchorY);

        // 如果需要显示背面锚点，调整背面锚点的位置
        if (showBackAnchor) {
            // Both back anchors are centred using the back top anchor's size and take the same
            // position.
            tempAnchorX = anchorXBack * ratio - anchorViewBackTop.getWidth() / 2f;
            tempAnchorY = anchorYBack * ratio - anchorViewBackTop.getHeight() / 2f;
            LogUtils.debug(TAG, "moveAnchorView ratio:" + ratio + ",mAnchorXBack:" + anchorXBack
                + ",mAnchorYBack:" + anchorYBack);
            anchorViewBackTop.setX(tempAnchorX);
            anchorViewBackTop.setY(tempAnchorY);
            anchorViewBackBottom.setX(tempAnchorX);
            anchorViewBackBottom.setY(tempAnchorY);
        }
        hasMoveAnchor = true;
    }

    /**
     * Clear all the animations
     */
    public void clearAnimations() {
        // Each anchor is null-checked, so this can be called even if a lookup found nothing.
        if (anchorViewBottom != null) {
            anchorViewBottom.clearAnimation();
        }

        if (anchorViewTop != null) {
            anchorViewTop.clearAnimation();
        }

        if (anchorViewBackTop != null) {
            anchorViewBackTop.clearAnimation();
        }

        if (anchorViewBackBottom != null) {
            anchorViewBackBottom.clearAnimation();
        }
    }

    public AnchorView getAnchorViewBottom() {
        return anchorViewBottom;
    }

    /**
     * Returns the back top anchor, the one that shares the bottom drawable.
     */
    public AnchorView getAnchorViewBottomBack() {
        return anchorViewBackTop;
    }

    public AnchorView getAnchorViewTop() {
        return anchorViewTop;
    }

    /**
     * Returns the back bottom anchor, the one that shares the top drawable.
     */
    public AnchorView getAnchorViewTopBack() {
        return anchorViewBackBottom;
    }

    public HwImageView getHeadsetPic() {
        return headsetPic;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onMeasure and onLayout reposition on every pass; onDraw only retries until a first
        // placement succeeds.
        if (!hasMoveAnchor) {
            moveAnchorView();
        }
    }

    /**
     * When the size of the view is changed, need to move the anchor
     *
     * @param changed changed
     * @param left left
     * @param top top
     * @param right right
     * @param bottom bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After super.onLayout the image and the anchors have their final sizes, so both the scale
        // and the centring offsets are current.
        moveAnchorView();
    }

    /**
     * When the size of the view is changed, need to move the anchor
     *
     * @param widthMeasureSpec widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth reflects the last layout, so on the first pass it is 0 and the zero-width guard
        // returns early.
        moveAnchorView();
    }
}
