package com.hihonor.productconnect;

/**
 * Ids of XML resources: 2131820544 is 0x7F110000, giving type 0x11 and entry 0.
 */
public final class R$xml {
    public static final int anim_scroll_list_to_top = 2131820544;
    public static final int hwviewpager_scene = 2131820545;

    private R$xml() {
    }
}
