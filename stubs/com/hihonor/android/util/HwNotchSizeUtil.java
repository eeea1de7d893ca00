/*
 * Stand-in for the maker's framework class HwNotchSizeUtil. The display here has no notch: a notch
 * size of width 0 and height 0, and hasNotchInScreen false.
 */
package com.hihonor.android.util;

public final class HwNotchSizeUtil {
    private HwNotchSizeUtil() {
    }

    public static boolean hasNotchInScreen() {
        return false;
    }

    public static int[] getNotchSize() {
        return new int[] {0, 0};
    }
}
