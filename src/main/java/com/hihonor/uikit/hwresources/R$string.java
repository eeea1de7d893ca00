/*
 * Holds index values for four font-family string resources, demibold, light, medium and regular,
 * numbered consecutively in that order.
 */
package com.hihonor.uikit.hwresources;

/**
 * string的索引值
 */
public final class R$string {
    /**
     * magic_text_font_family_demibold
     */
    public static final int magic_text_font_family_demibold = 2131624163;

    /**
     * magic_text_font_family_light
     */
    public static final int magic_text_font_family_light = 2131624164;

    /**
     * magic_text_font_family_medium
     */
    public static final int magic_text_font_family_medium = 2131624165;

    /**
     * magic_text_font_family_regular
     */
    public static final int magic_text_font_family_regular = 2131624166;

    /**
     * Private so this constant holder is never instantiated.
     */
    private R$string() {
    }
}
