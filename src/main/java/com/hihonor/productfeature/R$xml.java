package com.hihonor.productfeature;

/**
 * Ids for xml resources, consecutive from 2131820544, no instances allowed.
 */
public final class R$xml {
    private R$xml() {
    }

    public static final int anim_scroll_list_to_top = 2131820544;
    public static final int hwviewpager_scene = 2131820545;
}
