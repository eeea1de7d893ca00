/*
 * Limits its measured width to a number of shadow-aware columns: three normally, four when text or
 * display is scaled up. The constructor picks the count once from the font scale, or else by
 * comparing a dpi system property read through reflection with the init_dpi secure setting.
 * onMeasure then applies the cap.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.hihonor.uikit.hweffect.engine.HnShadowLayout;

import shadow.ShadowHeightHelper;

import com.hihonor.commonutils.ReflectUtils;

/**
 * create column view size for new widget
 */
public class CapsuleColumnLayout extends HnShadowLayout {
    private ShadowHeightHelper shadowHelper;

    private int columnCount = 3;

    public CapsuleColumnLayout(Context context) {
        this(context, null);
    }

    public CapsuleColumnLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleColumnLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowHelper = new ShadowHeightHelper(context, 3);
        setShadowType(0);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // A font scale above 1.15 is enough for four columns on its own; the dpi is checked only
        // otherwise. Both dpi reads default to 0, and an initDpi of 0 keeps three columns.
        if (config.fontScale > 1.15F) {
            columnCount = 4;
        } else {
            int initDpi = Settings.Secure.getInt(context.getContentResolver(), "init_dpi", 0);
            Object curDpi = ReflectUtils.invokeMethod(null, ReflectUtils.getMethod(
                ReflectUtils.loadClass("com.hihonor.android.os.SystemPropertiesEx"), "getInt",
                new Class[]{String.class, int.class}), new Object[]{"persist.sys.dpi", 0});
            if (initDpi > 0 && curDpi instanceof Integer && ((int) curDpi) > initDpi) {
                columnCount = 4;
            }
        }
    }

    @Override
    public String getHonorWidgetName() {
        return CapsuleColumnLayout.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // The cap adds the shadow elevation on both sides; with columns 300 px wide and an 8 px
        // elevation it is 316. A wider offered size is lowered to the cap in the same mode, and a
        // narrower one passes unchanged.
        int colWidth = (int) (shadowHelper.getColumnsWidth(columnCount) + getShadowElevation() * 2);
        if (width > colWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(colWidth, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
