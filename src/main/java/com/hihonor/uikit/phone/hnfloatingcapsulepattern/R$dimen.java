/*
 * Holds int constants for dimension lookups; the private constructor stops instantiation.
 */
package com.hihonor.uikit.phone.hnfloatingcapsulepattern;

public final class R$dimen {
    private R$dimen() {
    }

    public static final int capsule_big_height = 0x7f0702d5;
    public static final int capsule_text_auto_size_min_text_size = 0x7f0702d6;
    public static final int capsule_text_auto_size_step_granularity = 0x7f0702d7;
}
