package com.hihonor.uikit.hnblurbasepattern.widget;

import theme.ThemeContextHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnblurbasepattern.R;

/**
 * 遮罩层
 *
 */
public class HnBlurMaskContainer extends LinearLayout {
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public HnBlurMaskContainer(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 资源
     */
    public HnBlurMaskContainer(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 资源
     * @param defStyleAttr 默认资源id
     */
    public HnBlurMaskContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme is applied in a static helper because it has to happen before the call to
        // super.
        super(wrapWithBlurTheme(context, defStyleAttr), attrs, defStyleAttr);
    }

    private static Context wrapWithBlurTheme(Context context, int defStyleAttr) {
        return ThemeContextHelper.wrapContext(
                context, defStyleAttr, R.style.Theme_Magic_HnBlurBasePattern);
    }

    /**
     * Get name of the view
     *
     * @return view name
     */
    public String getHonorWidgetName() {
        return HnBlurMaskContainer.class.getName();
    }
}
