/*
 * Gives integer index values for eight divider drawables: plain and bolded horizontal dividers,
 * each with and without padding and each with a _dark variant. The numbers run consecutively in
 * that name order. As compile-time constants they are copied into every caller when it is
 * compiled.
 */
package com.hihonor.uikit.hwresources;

/**
 * drawable的索引值
 */
public final class R$drawable {
    /**
     * magic_horizontal_bolded_divider
     */
    public static final int magic_horizontal_bolded_divider = 2131231792;

    /**
     * magic_horizontal_bolded_divider_dark
     */
    public static final int magic_horizontal_bolded_divider_dark = 2131231793;

    /**
     * magic_horizontal_bolded_divider_no_padding
     */
    public static final int magic_horizontal_bolded_divider_no_padding = 2131231794;

    /**
     * magic_horizontal_bolded_divider_no_padding_dark
     */
    public static final int magic_horizontal_bolded_divider_no_padding_dark = 2131231795;

    /**
     * magic_horizontal_divider
     */
    public static final int magic_horizontal_divider = 2131231796;

    /**
     * magic_horizontal_divider_dark
     */
    public static final int magic_horizontal_divider_dark = 2131231797;

    /**
     * magic_horizontal_divider_nopadding
     */
    public static final int magic_horizontal_divider_nopadding = 2131231798;

    /**
     * magic_horizontal_divider_nopadding_dark
     */
    public static final int magic_horizontal_divider_nopadding_dark = 2131231799;

    /**
     * Blocks instantiation, because the class only carries constants.
     */
    private R$drawable() {
    }
}
