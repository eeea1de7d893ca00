package com.hihonor.uilib;

public final class R$xml {
    /**
     * IDs here start at 2131820544, which is 0x7F110000 in hex.
     */
    public static final int anim_scroll_list_to_top = 2131820544;

    public static final int hwviewpager_scene = 2131820545;
    private R$xml() {
    }
}
