/*
 * Names two XML resources with consecutive int identifiers, 2131820544 and 2131820545.
 */
package com.hihonor.magicsettingmenu;

public final class R$xml {
  public static final int anim_scroll_list_to_top = 2131820544;
  
  public static final int hwviewpager_scene = 2131820545;
  
  private R$xml() {}
}
