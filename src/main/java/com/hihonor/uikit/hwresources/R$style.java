/*
 * Holds the index value of the one Widget_Magic style resource.
 */
package com.hihonor.uikit.hwresources;

/**
 * style的索引值
 */
public final class R$style {
    /**
     * Widget_Magic
     */
    public static final int Widget_Magic = 2131689895;

    private R$style() {
    }
}
