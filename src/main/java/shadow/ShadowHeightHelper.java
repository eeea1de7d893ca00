package shadow;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Column grid of the screen: 4 columns below 600 dp of width, 8 below 840 dp, else 12, with margins
 * and gutters of 16 dp (24 dp from 8 columns on). Widths spanning columns include the gutters
 * between them. The unfold state is the grid's column count. The grid type names the caller's kind
 * of component; every kind uses the same grid here.
 */
public class ShadowHeightHelper {
    private static final int MEDIUM_WIDTH_DP = 600;
    private static final int LARGE_WIDTH_DP = 840;

    private final Context context;
    private int type;

    public ShadowHeightHelper(Context context) {
        this(context, 0);
    }

    public ShadowHeightHelper(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnfoldState() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        if (widthDp < MEDIUM_WIDTH_DP) {
            return 4;
        }
        return widthDp < LARGE_WIDTH_DP ? 8 : 12;
    }

    /** Width of the given number of columns, in pixels. */
    public float getWidth(int columns) {
        int span = Math.max(1, Math.min(columns, getUnfoldState()));
        return span * columnWidth() + (span - 1) * gutter();
    }

    public float getColumnsWidth(int columns) {
        return getWidth(columns);
    }

    /** A capsule is one column wide. */
    public float getCapsuleSize() {
        return columnWidth();
    }

    /** Space between capsules: one gutter. */
    public int getCapsuleSpace() {
        return Math.round(gutter());
    }

    private float columnWidth() {
        int columns = getUnfoldState();
        float width = context.getResources().getDisplayMetrics().widthPixels;
        return (width - 2 * gutter() - (columns - 1) * gutter()) / columns;
    }

    private float gutter() {
        float dp = getUnfoldState() == 4 ? 16f : 24f;
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
