package com.hihonor.uikit.hwdialogpattern;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * The two entries that the HnDialogDynamicLayout_ index constants below point into.
     */
    public static final int[] HnDialogDynamicLayout = {
        0x7f010032, 0x7f010033
    };
    public static final int[] HnDialogLayout = {
        0x7f01001c
    };
    /**
     * Each index constant is a position in the array its name starts with; index 1 is the second
     * of two entries.
     */
    public static final int HnDialogDynamicLayout_hnDialogSmallHeight = 0;
    public static final int HnDialogDynamicLayout_hnDialogSmallPaddingVertical = 1;
    public static final int HnDialogLayout_dialogType = 0;
}
