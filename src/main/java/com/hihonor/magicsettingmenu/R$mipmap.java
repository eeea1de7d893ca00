/*
 * Holds int identifiers for ten mipmap image resources, one per constant, numbered consecutively
 * from 2131558400 to 2131558409, with a private constructor so no instance is ever made.
 */
package com.hihonor.magicsettingmenu;

public final class R$mipmap {
  public static final int bg_checkbox = 2131558400;
  
  public static final int bg_checkbox_checked = 2131558401;
  
  public static final int bg_switchbtn = 2131558402;
  
  public static final int bg_switchbtn_on = 2131558403;
  
  public static final int ear_l = 2131558404;
  
  public static final int ear_r = 2131558405;
  
  public static final int icon_menu_more = 2131558406;
  
  public static final int left_back = 2131558407;
  
  public static final int selector_off = 2131558408;
  
  public static final int selector_on = 2131558409;
  
  private R$mipmap() {}
}
