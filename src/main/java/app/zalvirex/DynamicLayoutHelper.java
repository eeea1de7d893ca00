package app.zalvirex;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.hihonor.uikit.hwdialogpattern.R$dimen;
import com.hihonor.uikit.hwdialogpattern.R$styleable;

/**
 * DynamicLayout Helper
 *
 */
public class DynamicLayoutHelper {

    private Context context;

    private View view;

    /**
     * -1 means the attribute is not set, and the matching size is never changed.
     */
    private int smallHeight;

    private int smallPaddingVertical;

    /**
     * Taken from the view at construction. After that they come from the record methods.
     */
    private int originalMinHeight;

    private int originalPaddingTop;

    private int originalPaddingBottom;

    /**
     * Set when this helper changes the view itself. The next record call comes from that change
     * and must not save the small values as originals.
     */
    private boolean heightApplied;

    private boolean paddingApplied;

    private boolean hasSmallHeight() {
        return smallHeight != -1;
    }

    private boolean hasSmallPadding() {
        return smallPaddingVertical != -1;
    }

    /**
     * Create the helper and record the original size of the view
     *
     * @param view View
     */
    public DynamicLayoutHelper(View view) {
        this.view = view;
        context = view.getContext();

        originalMinHeight = view.getMinimumHeight();
        originalPaddingTop = view.getPaddingTop();
        originalPaddingBottom = view.getPaddingBottom();
    }

    /**
     * 判断当前是否是小尺寸屏幕。
     *
     * @return 小尺寸屏幕返回值为<code>true</code>。
     */
    private boolean isShortDisplay() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int shortScreenHeight = context.getResources().getDimensionPixelOffset(
                R$dimen.hwdialogpattern_short_display_height);

        // A display shorter than the hwdialogpattern_short_display_height dimension counts as
        // short.
        return heightPixels < shortScreenHeight;
    }

    /**
     * Apply Dynamic SmallpxLayout
     */
    public void applyDynamicLayout() {
        // 标准分辨率小屏窗口类窗口，改变上下Padding，并减小 Dialog 最小高度
        if (isShortDisplay()) {
            if (hasSmallHeight()) {
                // 保证退出小窗口状态时能将原有高度还原
                heightApplied = true;
                view.setMinimumHeight(smallHeight);
            }

            if (hasSmallPadding()) {
                // 保证退出小窗口状态时能将原有 Padding 值还原
                paddingApplied = true;

                // 如果原有 Padding 值是0，则不进行处理
                view.setPaddingRelative(view.getPaddingStart(),
                        originalPaddingTop == 0 ? 0 : smallPaddingVertical,
                        view.getPaddingEnd(),
                        originalPaddingBottom == 0 ? 0 : smallPaddingVertical);
            }
        } else {
            // Restores the originals, so leaving a short display undoes the small values.
            if (hasSmallHeight()) {
                heightApplied = true;
                view.setMinimumHeight(originalMinHeight);
            }
            if (hasSmallPadding()) {
                paddingApplied = true;
                view.setPaddingRelative(view.getPaddingStart(),
                        originalPaddingTop, view.getPaddingEnd(), originalPaddingBottom);
            }
        }
    }

    /**
     * Read layout attributes
     *
     * @param context Context
     * @param attrs   The attribute set
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R$styleable.HnDialogDynamicLayout);

        try {
            this.smallHeight = a.getDimensionPixelOffset(
                    R$styleable.HnDialogDynamicLayout_hnDialogSmallHeight, -1);

            this.smallPaddingVertical = a.getDimensionPixelOffset(
                    R$styleable.HnDialogDynamicLayout_hnDialogSmallPaddingVertical, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * Record the minimum height of the layout
     *
     * @param minimumHeight The minimum height of the layout
     */
    public void recordMinHeight(int minimumHeight) {
        // The flag is used once. Only the next call is skipped, and later calls record again.
        if (this.heightApplied) {
            this.heightApplied = false;
        } else {
            this.originalMinHeight = minimumHeight;
        }

    }

    /**
     * Record the padding of the layout
     *
     * @param top    The top padding of the layout
     * @param bottom The bottom padding of the layout
     */
    public void recordPadding(int top, int bottom) {
        if (this.paddingApplied) {
            this.paddingApplied = false;
        } else {
            this.originalPaddingTop = top;
            this.originalPaddingBottom = bottom;
        }

    }
}
