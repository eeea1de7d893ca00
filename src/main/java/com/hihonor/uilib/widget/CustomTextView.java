/*
 * Two-text row: the constructor inflates a layout into itself, fills both texts and the divider
 * from XML attributes, and posts a one-time check that grows the container when either text is
 * wider than its view. Accessors read and write the two texts afterwards; the setters ignore null
 * and the getters return an empty string when a view is missing. The height check runs only once,
 * so text set later through the setters does not re-run it.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * Both constructors inflate the layout.
 */
public class CustomTextView extends LinearLayout {
    private static final String TAG = CustomTextView.class.getSimpleName();

    private HwTextView primacyTextView;
    private HwTextView lastTextView;
    private View dividingLine;
    private RelativeLayout container;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout to the row, so the lookups below search
        // the attached tree.
        View view = inflater.inflate(R.layout.base_widget_cutsom_textview, this);
        primacyTextView = view.findViewById(R.id.primacy_TextView);
        lastTextView = view.findViewById(R.id.last_TextView);
        dividingLine = view.findViewById(R.id.custom_textview_dividing_line);
        container = view.findViewById(R.id.custom_container);
        TypedArray typedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.base_wight_custom_textview);

        CharSequence primacyText = typedArray.getText(
            R.styleable.base_wight_custom_textview_custom_view_primacyText);
        CharSequence lastText = typedArray.getText(
            R.styleable.base_wight_custom_textview_custom_view_lastText);

        // 适配文字改变容器高度
        adjustContainerHeight();
        // The height check was posted before these texts are set, but it runs later, after layout,
        // so it measures these texts against real view widths.
        primacyTextView.setText(primacyText);
        lastTextView.setText(lastText);

        // The attribute defaults to true, and true shows the divider; false makes it INVISIBLE,
        // which keeps its space in the layout.
        boolean isHiddenDividingLine =
            typedArray.getBoolean(R.styleable.base_wight_custom_textview_custom_view_dividing_line,
                true);
        if (isHiddenDividingLine) {
            dividingLine.setVisibility(VISIBLE);
        } else {
            dividingLine.setVisibility(INVISIBLE);
        }

        typedArray.recycle();
    }

    private void adjustContainerHeight() {
        // Posting defers the check until the view has been laid out; run directly in the
        // constructor, getWidth would still return 0.
        primacyTextView.post(new Runnable() {
            @Override
            public void run() {
                double primacyTextViewWidth = primacyTextView.getWidth();
                double primacyTextViewTextWidth = primacyTextView.getPaint()
                    .measureText(primacyTextView.getText().toString());
                // Example: a view 200 px wide with a text measuring 300 px overflows, so the
                // container gets the download bar minimum height and padding_m above and below; a
                // 150 px text leaves it untouched.
                if (primacyTextViewTextWidth > primacyTextViewWidth) {
                    container.setMinimumHeight(
                        getResources().getDimensionPixelSize(R.dimen.download_bar_height));
                    container.setPadding(container.getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.padding_m),
                        container.getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.padding_m));
                }
            }
        });

        // The same check runs for the second text. A second text more than twice as wide as its
        // view gets the larger headline minimum height instead.
        lastTextView.post(new Runnable() {
            @Override
            public void run() {
                double lastTextViewWidth = lastTextView.getWidth();
                double lastTextViewTextWidth = lastTextView.getPaint()
                    .measureText(lastTextView.getText().toString());
                // Example: text 450 in a 200-wide view is 250 over, more than 200, so only the
                // minimum height changes and the padding stays; text 300 is 100 over and takes the
                // next branch.
                if (lastTextViewTextWidth - lastTextViewWidth > lastTextViewWidth) {
                    container.setMinimumHeight(getResources()
                        .getDimensionPixelSize(R.dimen.magic_text_size_headline1));
                } else if (lastTextViewTextWidth > lastTextViewWidth) {
                    container.setMinimumHeight(
                        getResources().getDimensionPixelSize(R.dimen.download_bar_height));
                    container.setPadding(container.getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.padding_m),
                        container.getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.padding_m));
                } else if (lastTextViewWidth <= 0) {
                    // Reached only when the view has no width and the text measures no wider, as
                    // with empty text; nothing is resized.
                    LogUtils.error(TAG, "container set minimum height error");
                }
            }
        });
    }

    /**
     * 获取第二个TextView的内容
     *
     * @return 第二个TextView的内容
     */
    public String getLastText() {
        // Returns an empty string rather than null when the view was not found.
        if (lastTextView != null) {
            return lastTextView.getText().toString();
        }
        return "";
    }

    /**
     * 获取第一个TextView的内容
     *
     * @return 第一个TextView的内容
     */
    public String getPrimacyText() {
        if (primacyTextView != null) {
            return primacyTextView.getText().toString();
        }
        return "";
    }

    /**
     * 设置第二个TextView的内容
     *
     * @param lastText 第二个TextView的内容
     */
    public void setLastText(String lastText) {
        // A null argument leaves the current text in place instead of clearing it.
        if (lastTextView != null && lastText != null) {
            lastTextView.setText(lastText);
        }
    }

    /**
     * 设置第一个TextView的内容
     *
     * @param primacyText 第一个TextView的内容
     */
    public void setPrimacyText(String primacyText) {
        if (primacyTextView != null && primacyText != null) {
            primacyTextView.setText(primacyText);
        }
    }
    
    /**
     * 设置是否需要分割线
     *
     * @param isShowDivider 是否显示分割线
     */
    public void setShowDivider(boolean isShowDivider) {
        // Hiding uses INVISIBLE, as the constructor does, so the row height does not change.
        dividingLine.setVisibility(isShowDivider ? VISIBLE : INVISIBLE);
    }
}
