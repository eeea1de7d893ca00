package com.hihonor.uikit.hwresources;

/**
 * id的索引值
 */
public final class R$id {
    /**
     * fast ID
     */
    public static final int fast = 2131296482;

    /**
     * normal ID
     */
    public static final int normal = 2131296710;

    /**
     * slow ID
     */
    public static final int slow = 2131296793;

    /**
     * The private constructor prevents instances; only the static ids are used.
     */
    private R$id() {
    }
}
