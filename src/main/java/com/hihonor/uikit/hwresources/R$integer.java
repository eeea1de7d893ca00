/*
 * Holds the integer index value for the single magic_device_type resource.
 */
package com.hihonor.uikit.hwresources;

/**
 * integer的索引值
 */
public final class R$integer {
    /**
     * magic_device_type
     */
    public static final int magic_device_type = 2131361845;

    private R$integer() {
    }
}
