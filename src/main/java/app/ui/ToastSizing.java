/*
 * Computes toast text width bounds as {min, max} from a helper configured with type 5; the minimum
 * is always the width at index 2.
 */
package app.ui;

import android.content.Context;

import shadow.ShadowHeightHelper;

/**
 * Layout width helper that returns the min/max toast text width for the current layout state.
 */
public abstract class ToastSizing {

    public static int[] getWidthBounds(Context context) {
        ShadowHeightHelper sizeHelper = new ShadowHeightHelper(context);
        sizeHelper.setType(5);
        int unfoldState = sizeHelper.getUnfoldState();
        int maxWidth;
        // Unfold states 4, 8 and 12 take other width indices; any other state uses index 2, which
        // makes max equal min.
        if (unfoldState == 4) {
            maxWidth = (int) sizeHelper.getWidth(4);
        } else if (unfoldState == 8) {
            maxWidth = (int) sizeHelper.getWidth(6);
        } else if (unfoldState == 12) {
            maxWidth = (int) sizeHelper.getWidth(6);
        } else {
            maxWidth = (int) sizeHelper.getWidth(2);
        }
        int minWidth = (int) sizeHelper.getWidth(2);
        return new int[]{minWidth, maxWidth};
    }
}
