/*
 * Each array lists one attribute, and each index constant is 0, that attribute's position in its
 * array.
 */
package com.hihonor.uikit.phone.hnfloatingcapsulepattern;

public final class R$styleable {
    private R$styleable() {
    }

    public static final int[] CapsuleTextView = {
        0x7f010055
    };
    public static final int[] RoundRect = {
        0x7f010018
    };
    public static final int CapsuleTextView_maxHeight = 0;
    public static final int RoundRect_cornerRadius = 0;
}
