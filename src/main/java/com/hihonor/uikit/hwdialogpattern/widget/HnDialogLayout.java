/*
 * A FrameLayout that reads an integer dialog type from its XML attributes and maps it to top and
 * bottom blank heights taken from dimension resources. Most types switch to a smaller dimension
 * when the display height is below a short-display threshold. A type with no case, including the
 * default 0, gives -1 from both getters.
 */
package com.hihonor.uikit.hwdialogpattern.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.hwdialogpattern.R$dimen;
import com.hihonor.uikit.hwdialogpattern.R$styleable;

/**
 * The special layout of the dialog fragment
 */
public class HnDialogLayout extends FrameLayout {
    /**
     * Read once at construction and never changed here, so each getter always takes the same case
     * for this view.
     */
    private int dialogType;

    public HnDialogLayout(@NonNull Context context) {
        this(context, null);
    }

    public HnDialogLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnDialogLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The type defaults to 0 when the attribute is absent, and 0 falls to the -1 branch in
        // both getters. The array is recycled right after the single read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.HnDialogLayout);
        dialogType = ta.getInteger(R$styleable.HnDialogLayout_dialogType, 0);
        ta.recycle();
    }

    /**
     * Compares the full display height in pixels, not this view's height, against the threshold. A
     * display exactly at the threshold counts as not short.
     */
    private boolean isShortDisplay() {
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        return displayHeight < getResources().getDimensionPixelSize(R$dimen.hwdialogpattern_short_display_height);
    }

    /**
     * 根据弹窗类型返回底部空白高度，未知类型返回-1
     */
    public int getBlankPaddingBottom() {
        // Types 1 to 3 share the title padding, and type 4 uses the larger one. Example: type 4 on
        // a display below the threshold returns the short title vertical padding. Types 8 to 10
        // have no case here, so they return -1.
        switch (dialogType) {
            case 1:
            case 2:
            case 3:
                return getResources().getDimensionPixelOffset(isShortDisplay() ? R$dimen.hwdialogpattern_short_title_vertical_padding
                        : R$dimen.hwdialogpattern_title_padding_top);
            case 4:
                return getResources().getDimensionPixelOffset(isShortDisplay() ? R$dimen.hwdialogpattern_short_title_vertical_padding
                        : R$dimen.hwdialogpattern_title_padding_top_larger);
            // For type 12 the display height makes no difference here: the result is the
            // no-buttons text spacer plus the middle vertical element spacing, the first read as
            // an offset (truncated) and the second as a size (rounded).
            case 12:
                Resources r = getResources();
                int textspaceHeight = r.getDimensionPixelOffset(
                        R$dimen.hwdialogpattern_textspacernobuttons_height)
                        + r.getDimensionPixelSize(R$dimen.magic_dimens_element_vertical_middle);
                return textspaceHeight;
            default:
                return -1;
        }
    }

    /**
     * 根据弹窗类型返回顶部空白高度，未知类型返回-1
     */
    public int getBlankPaddingTop() {
        // Types 1 to 4 use the same dimensions as in the bottom getter, so the top and bottom
        // blanks are equal for these types.
        switch (dialogType) {
            case 1:
            case 2:
            case 3:
                return getResources().getDimensionPixelOffset(isShortDisplay() ? R$dimen.hwdialogpattern_short_title_vertical_padding
                        : R$dimen.hwdialogpattern_title_padding_top);
            case 4:
                return getResources().getDimensionPixelOffset(isShortDisplay() ? R$dimen.hwdialogpattern_short_title_vertical_padding
                        : R$dimen.hwdialogpattern_title_padding_top_larger);
            // Unlike the bottom getter, type 12 at the top depends on display height: short space
            // or content top padding, plus the middle vertical spacing.
            case 12:
                Resources r = getResources();
                int textspaceHeight = r.getDimensionPixelOffset(
                        isShortDisplay() ? R$dimen.hwdialogpattern_short_space : R$dimen.hwdialogpattern_content_padding_top)
                        + r.getDimensionPixelSize(R$dimen.magic_dimens_element_vertical_middle);
                return textspaceHeight;
            // Types 8 to 10 get content top padding only at the top; their bottom value is -1.
            case 8:
            case 9:
            case 10:
                return getResources().getDimensionPixelOffset(isShortDisplay() ? R$dimen.hwdialogpattern_short_space
                        : R$dimen.hwdialogpattern_content_padding_top);
            default:
                return -1;
        }
    }

    /**
     * Returns the widget name of this view.
     *
     * @return the class name
     */
    public String getHonorWidgetName() {
        return HnDialogLayout.class.getName();
    }
}
