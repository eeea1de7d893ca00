/*
 * Text view that shrinks its text size until the font height fits the height it is offered. Each
 * onMeasure derives the usable height from the measure spec, TextView's own max height, the
 * maxHeight attribute and the padding. It then steps the size down on a copied paint before the
 * normal measure runs. The minimum size and the step come from dimension resources.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$dimen;
import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R$styleable;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * support auto text size
 *
 */
public class CapsuleTextView extends HwTextView {

    private float minTextSize;
    private float stepGranularity;
    /**
     * Optional height cap in pixels from the maxHeight attribute; 0 means no cap.
     */
    private float maxHeight;
    /**
     * Scratch paint reused across measures, so size trials never change the paint that draws the
     * text.
     */
    private TextPaint textPaint;

    public CapsuleTextView(Context context) {
        this(context, null);
    }

    public CapsuleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        initAttributes(attrs);
        minTextSize = resources.getDimension(R$dimen.capsule_text_auto_size_min_text_size);
        stepGranularity = resources.getDimension(R$dimen.capsule_text_auto_size_step_granularity);
    }

    @Override
    public String getHonorWidgetName() {
        return CapsuleTextView.class.getName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height counts as unbounded, so the text keeps its size unless a max
        // height limits it.
        int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);
        autoSizeToHeight(heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void autoSizeToHeight(int heightSize) {
        // The local is TextView's own limit, treated as absent at -1; the field is the attribute
        // cap. The smallest limit that applies wins.
        int maxHeight = getMaxHeight();
        if (maxHeight != -1 && maxHeight < heightSize) {
            heightSize = maxHeight;
        }
        if (this.maxHeight != 0f && heightSize > this.maxHeight) {
            heightSize = (int) this.maxHeight;
        }
        int contentHeight = heightSize - getTotalPaddingBottom() - getTotalPaddingTop();
        // A negative content height leaves the text size unchanged. An exact or at-most spec size
        // of 0 with no padding gives 0, which shrinks the text to minTextSize; an unspecified
        // spec counts as unbounded.
        if (contentHeight < 0) {
            return;
        }
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        final TextPaint oldPaint = this.getPaint();
        textPaint.set(oldPaint);

        autoSizeText(contentHeight);
    }

    private void autoSizeText(int contentHeight) {
        // With a non-positive step the size would never drop and the loop would not end, so sizing
        // runs only when both values are positive.
        if (minTextSize <= 0 || stepGranularity <= 0) {
            return;
        }
        float originTextSize = getTextSize();
        textPaint.setTextSize(originTextSize);
        float textHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        float tempTextSize = originTextSize;
        // Steps down from the current size until the font's top-to-bottom height fits or the
        // minimum is reached. With size 40, step 6 and minimum 24, a tall font tries 34, 28 and
        // 22, and 22 is then raised back to 24. Because it starts from the current size, a size
        // lowered by an earlier pass is never raised again.
        while (needsShrink(textHeight, contentHeight, tempTextSize)) {
            tempTextSize -= stepGranularity;
            textPaint.setTextSize(tempTextSize);
            textHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (tempTextSize < minTextSize) ? minTextSize : tempTextSize);
    }

    private boolean needsShrink(float textHeight, int contentHeight, float textSizeValue) {
        return textHeight > contentHeight && textSizeValue > minTextSize;
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R$styleable.CapsuleTextView);
        if (typedArray == null) {
            return;
        }

        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R$styleable.CapsuleTextView_maxHeight) {
                    maxHeight = typedArray.getDimension(attr, 0f);
                }
            }
        } finally {
            typedArray.recycle();
        }
    }
}
