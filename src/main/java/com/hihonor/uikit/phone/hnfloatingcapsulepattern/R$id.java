/*
 * Int constants used as view IDs. Values are not consecutive across the list, so take each from
 * its own field.
 */
package com.hihonor.uikit.phone.hnfloatingcapsulepattern;

public final class R$id {
    private R$id() {
    }

    public static final int capsule_item_2 = 0x7f09022c;
    public static final int capsule_item_3 = 0x7f09022d;
    public static final int capsule_item_4 = 0x7f09022e;
    public static final int capsule_item_5 = 0x7f09022f;
    public static final int expand_btn = 0x7f09024b;
    public static final int expand_hot_area = 0x7f09024c;
}
