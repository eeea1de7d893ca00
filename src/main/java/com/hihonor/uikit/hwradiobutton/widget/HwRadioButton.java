package com.hihonor.uikit.hwradiobutton.widget;

import theme.ThemeContextHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.hihonor.uikit.hwradiobutton.R;

import autosize.AutoSizeHelper;

/**
 * Radio Button with automatic text size and a separate font family for the checked state
 */
public class HwRadioButton extends RadioButton {
    private float minTextSize;

    private float stepGranularity;

    private float originalTextSize;

    private int singleLineHeight;

    private int doubleLineHeight;

    private boolean autoSizeUniform;

    private String fontFamily;

    private String checkedFontFamily;

    private AutoSizeHelper autoSizeHelper;

    /**
     * Constructor
     *
     * @param context Context
     */
    public HwRadioButton(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   refers to the AttributeSet class
     */
    public HwRadioButton(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwRadioButtonStyle);
    }

    /**
     * Constructor
     *
     * @param context      Context
     * @param attrs        refers to the AttributeSet class
     * @param defStyleAttr the default style attribute
     */
    public HwRadioButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme is wrapped before the super constructor runs, so default styles resolve
        // against the widget theme and not only the caller's context.
        super(resolveTheme(context, defStyleAttr), attrs, defStyleAttr);
        // Reads attributes from the wrapped context returned by super.getContext(), which matches
        // the theme the base class was built with.
        initAttributes(super.getContext(), attrs, defStyleAttr);
    }

    private static Context resolveTheme(Context context, int defStyleAtt) {
        return ThemeContextHelper.wrapContext(context, defStyleAtt, R.style.Theme_Magic_HwRadioButton);
    }

    public String getHonorWidgetName() {
        return HwRadioButton.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Runs on every measure pass before super.onMeasure, so autoSizeHelper must already be
        // set; initAttributes sets it in the constructor.
        autoSizeHelper.measureTextSize(width, height, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setChecked(boolean checked) {
        // checkedFontFamily缺省，不支持修改fontFamily
        if (checkedFontFamily == null || fontFamily == null) {
            super.setChecked(checked);
            return;
        }
        if (checked) {
            setTypeface(Typeface.create(checkedFontFamily, Typeface.NORMAL));
        } else {
            setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
        super.setChecked(checked);
    }

    /**
     * Set the newly displayed text and request a new layout when automatic text size is configured
     *
     * @param text       The text that you would like to display.
     * @param bufferType TextView defines three types of buffers, which are valid for the text,
     *                   such as Editable.
     */
    @Override
    public void setText(CharSequence text, BufferType bufferType) {
        super.setText(text, bufferType);
        // Only a positive minimum size and step trigger a relayout, so new text re-runs the auto
        // sizing in onMeasure. During base construction both are still 0, so no layout is
        // requested.
        if (minTextSize > 0 && stepGranularity > 0) {
            requestLayout();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Retrieve minimum text size, step granularity, line heights and font families.
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.HwRadioButton, defStyleAttr, R.style.Widget_Magic_HwRadioButton);
        minTextSize = typedArray.getDimension(R.styleable.HwRadioButton_hnAutoSizeMinTextSize, 0);
        stepGranularity = typedArray.getDimension(R.styleable.HwRadioButton_hnAutoSizeStepGranularity, 0);
        doubleLineHeight = (int) typedArray.getDimension(R.styleable.HwRadioButton_hnDoubleLineHeight, 0);
        singleLineHeight = (int) typedArray.getDimension(R.styleable.HwRadioButton_hnSingleLineHeight, 0);
        fontFamily = typedArray.getString(R.styleable.HwRadioButton_android_fontFamily);
        checkedFontFamily = typedArray.getString(R.styleable.HwRadioButton_hnCheckedFontFamily);
        // A missing attribute defaults to 1, and only the value 1 counts as uniform sizing.
        autoSizeUniform = typedArray.getInt(R.styleable.HwRadioButton_hnAutoSizeTextType, 1) == 1;

        typedArray.recycle();

        // 未配置时使用系统自动调整文本大小的参数
        if (minTextSize == 0 && stepGranularity == 0) {
            minTextSize = getAutoSizeMinTextSize();
            stepGranularity = getAutoSizeStepGranularity();
            // 关闭系统的自动调整文本大小
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        }
        // Read after platform auto sizing is switched off, so this is the starting size the helper
        // shrinks from.
        originalTextSize = getTextSize();
        autoSizeHelper = new AutoSizeHelper(originalTextSize, minTextSize,
                stepGranularity, autoSizeUniform, this);
        // Line heights are pixel dimensions truncated by the int cast; 0 means the attribute was
        // absent.
        autoSizeHelper.setLineHeights(singleLineHeight, doubleLineHeight);
        // The base constructor applied android:checked before the font families were read.
        if (isChecked()) {
            setChecked(true);
        }
    }
}
