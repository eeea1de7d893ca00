/*
 * measureTextSize lays the text out with StaticLayout at the original size and then at sizes
 * smaller by step, keeping the first that fits or the smallest allowed, and sets it on the view in
 * pixels. setLineHeights must come before it for the minimum height to follow the lines; until
 * then both heights are 0 and the minimum height is left alone.
 */
package autosize;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Shrinks a text view's text from its original size, step by step down to a minimum, until the text
 * fits its width in at most two lines (and its height, when that is bounded). The view's minimum
 * height then follows the line count, when line heights are given.
 */
public class AutoSizeHelper {
    private static final int MAX_LINES = 2;

    private final float originalSize;
    private final float minSize;
    private final float step;
    private final boolean uniform;
    private final TextView textView;
    private int singleLineHeight;
    private int doubleLineHeight;

    public AutoSizeHelper(float originalSize, float minSize, float step, boolean uniform, TextView textView) {
        this.originalSize = originalSize;
        this.minSize = minSize;
        this.step = step;
        this.uniform = uniform;
        this.textView = textView;
    }

    public void setLineHeights(int singleLineHeight, int doubleLineHeight) {
        this.singleLineHeight = singleLineHeight;
        this.doubleLineHeight = doubleLineHeight;
    }

    public void measureTextSize(int width, int height, int heightMode) {
        int textWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        // Non-uniform helpers, and widths used up by padding, leave the text size alone.
        if (!uniform || textWidth <= 0) {
            return;
        }
        int textHeight = height - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom();
        // EXACTLY and AT_MOST bound the height; UNSPECIFIED lets it grow.
        boolean heightBounded = heightMode != View.MeasureSpec.UNSPECIFIED;
        float size = originalSize;
        StaticLayout layout = layout(size, textWidth);
        // Stops before going under minSize, so the last size tried may still not fit: original 20,
        // step 3, min 12 tries 20, 17 and 14, then stops as 11 is below 12. A step of 0 or less
        // keeps the original size.
        while (step > 0 && size - step >= minSize
            && (layout.getLineCount() > MAX_LINES || heightBounded && layout.getHeight() > textHeight)) {
            size -= step;
            layout = layout(size, textWidth);
        }
        // Skipped when unchanged, as setTextSize asks the view to lay out again.
        if (Float.compare(textView.getTextSize(), size) != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        int lineHeight = layout.getLineCount() > 1 ? doubleLineHeight : singleLineHeight;
        if (lineHeight > 0 && textView.getMinHeight() != lineHeight) {
            textView.setMinHeight(lineHeight);
        }
    }

    private StaticLayout layout(float size, int textWidth) {
        // A copy, so trying sizes leaves the view's own paint as it was.
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setTextSize(size);
        CharSequence text = textView.getText();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(textView.getIncludeFontPadding())
            .build();
    }
}
