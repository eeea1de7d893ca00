/*
 * Declares a table of int constants that gives each drawable name one fixed numeric ID. There are
 * no methods and no state beyond the constants themselves. All 1128 fields share the upper half
 * 0x7f08. Their low 16 bits count up from 0x0000 to 0x0467 in declaration order, and that order
 * follows the character order of the names. An int of this form is what Android resource lookups
 * such as Resources.getDrawable take, and because each field is a compile-time constant, every
 * class that reads one compiles its own copy of the number.
 */
package com.hihonor.audioaccessorymanager;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. It exists purely as a holder for static fields. Java rejects two fields with the
 * same name in one class, so each name below maps to exactly one value, and reading a field never
 * runs any code beyond class initialization.
 */
public final class R$drawable {
  /**
   * Worked layout of the first ID under the standard Android resource-ID format. 0x7f080000 splits
   * into package byte 0x7f (id >>> 24 = 127), type byte 0x08 ((id >>> 16) & 0xFF = 8) and entry
   * 0x0000 (id & 0xFFFF = 0). In decimal it is 127 * 16777216 + 8 * 65536 = 2130706432 + 524288 =
   * 2131230720, the number seen when such an ID is printed with a plain int format.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;

  /**
   * Each field's value is exactly one more than the one before it, so the entry part equals the
   * field's zero-based position in this list. This second field has entry 1 and decimal value
   * 2131230721. To find a field from a logged number, subtract 2131230720 and count that many
   * fields down from the top.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080001;

  /**
   * These are static final ints with constant initializers, so javac inlines each value into every
   * class that mentions it rather than reading the field at run time. If a number here changes and
   * the users are not recompiled, they keep the old number. Reflection such as
   * Class.getField(name).getInt(null) is the only shown-compatible way to read the live field
   * value.
   */
  public static final int abc_btn_borderless_material = 0x7f080002;

  /**
   * This name and the next one differ only by a trailing suffix. The shorter name is a prefix of
   * the longer, so it sorts first and takes entry 0x0003 while the suffixed one takes 0x0004. The
   * two IDs are related only by adjacency in sort order, not by any arithmetic rule a caller could
   * use to derive one from the other.
   */
  public static final int abc_btn_check_material = 0x7f080003;

  public static final int abc_btn_check_material_anim = 0x7f080004;

  /**
   * The digits at the end of this name and the next are compared as characters, not as numbers.
   * "000" sorts before "015" because '0' < '1' at the second differing character, which here
   * happens to agree with numeric order. Entries 0x0005 and 0x0006 follow from that position.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080005;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080006;

  public static final int abc_btn_colored_material = 0x7f080007;

  public static final int abc_btn_default_mtrl_shape = 0x7f080008;

  public static final int abc_btn_radio_material = 0x7f080009;

  public static final int abc_btn_radio_material_anim = 0x7f08000a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000c;

  /**
   * The five-digit suffixes on this pair again sort as text: "00001" before "00012" because '0' <
   * '1' at the fourth digit. The pair holds entries 0x000d and 0x000e, that is 13 and 14.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000e;

  public static final int abc_cab_background_internal_bg = 0x7f08000f;

  public static final int abc_cab_background_top_material = 0x7f080010;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080011;

  public static final int abc_control_background_material = 0x7f080012;

  public static final int abc_dialog_material_background = 0x7f080013;

  public static final int abc_edit_text_material = 0x7f080014;

  public static final int abc_ic_ab_back_material = 0x7f080015;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080016;

  public static final int abc_ic_clear_material = 0x7f080017;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080018;

  public static final int abc_ic_go_search_api_material = 0x7f080019;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001b;

  public static final int abc_ic_menu_overflow_material = 0x7f08001c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_search_api_material = 0x7f080020;

  /**
   * Three sizes of the same base name follow in the order 16, 36, 48. Character order happens to
   * match numeric order here because all three have two digits. Further down, names with digit
   * suffixes of different lengths show where the two orders part.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080021;

  public static final int abc_ic_star_black_36dp = 0x7f080022;

  public static final int abc_ic_star_black_48dp = 0x7f080023;

  public static final int abc_ic_star_half_black_16dp = 0x7f080024;

  public static final int abc_ic_star_half_black_36dp = 0x7f080025;

  public static final int abc_ic_star_half_black_48dp = 0x7f080026;

  public static final int abc_ic_voice_search_api_material = 0x7f080027;

  public static final int abc_item_background_holo_dark = 0x7f080028;

  public static final int abc_item_background_holo_light = 0x7f080029;

  public static final int abc_list_divider_material = 0x7f08002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002b;

  public static final int abc_list_focused_holo = 0x7f08002c;

  public static final int abc_list_longpressed_holo = 0x7f08002d;

  public static final int abc_list_pressed_holo_dark = 0x7f08002e;

  public static final int abc_list_pressed_holo_light = 0x7f08002f;

  /**
   * Long names carry no cost in the IDs. Every field takes one entry regardless of name length, so
   * this field still sits exactly one above its neighbour at entry 0x0030, that is 48.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080033;

  public static final int abc_list_selector_holo_dark = 0x7f080034;

  public static final int abc_list_selector_holo_light = 0x7f080035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;

  public static final int abc_popup_background_mtrl_mult = 0x7f080037;

  public static final int abc_ratingbar_indicator_material = 0x7f080038;

  public static final int abc_ratingbar_material = 0x7f080039;

  public static final int abc_ratingbar_small_material = 0x7f08003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003f;

  public static final int abc_seekbar_thumb_material = 0x7f080040;

  public static final int abc_seekbar_tick_mark_material = 0x7f080041;

  public static final int abc_seekbar_track_material = 0x7f080042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080043;

  public static final int abc_spinner_textfield_background_material = 0x7f080044;

  public static final int abc_switch_thumb_material = 0x7f080045;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080046;

  public static final int abc_tab_indicator_material = 0x7f080047;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080048;

  public static final int abc_text_cursor_material = 0x7f080049;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004a;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004b;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004c;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08004d;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * This is the last field of the group whose names begin with abc_. The group runs from entry
   * 0x0000 to 0x0055, which is 0 to 85, so it holds 86 fields. The next group starts at 86 with no
   * gap.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * This begins the accessory_ group, entries 0x0056 to 0x005b (86 to 91), which holds six fields.
   * "abc_" sorts before "accessory_" because 'b' < 'c' at the second character.
   */
  public static final int accessory_background_dialog = 0x7f080056;

  public static final int accessory_bg_nps_checkbox_style = 0x7f080057;

  public static final int accessory_bg_nps_tv = 0x7f080058;

  public static final int accessory_checkbox_style = 0x7f080059;

  public static final int accessory_common_dialog_button_click_bg = 0x7f08005a;

  public static final int accessory_common_dialog_shape_rectangle_gray = 0x7f08005b;

  /**
   * This single field holds entry 0x005c, which is 92. "accessory_" sorts before "ai_" because 'c'
   * < 'i' at the second character, and "ai_" sorts before "base_" because 'a' < 'b' at the first.
   */
  public static final int ai_awareness = 0x7f08005c;

  /**
   * This begins the base_ group of six fields, entries 0x005d to 0x0062 (93 to 98).
   */
  public static final int base_bg_custom_dialog = 0x7f08005d;

  public static final int base_bg_progress_hub = 0x7f08005e;

  public static final int base_bg_selector_main_label = 0x7f08005f;

  public static final int base_style_checkbox_square = 0x7f080060;

  public static final int base_style_radio_btn_selector = 0x7f080061;

  public static final int base_style_switch_btn = 0x7f080062;

  /**
   * This begins a three-field group at entries 0x0063 to 0x0065 (99 to 101). "base_" sorts ahead
   * of "bg_" because 'a' < 'g' at the second character, even though "bg_" is the shorter prefix.
   */
  public static final int bg_capsule_btn_preempt_back = 0x7f080063;

  public static final int bg_capsule_btn_preempt_back_normal = 0x7f080064;

  public static final int bg_capsule_btn_preempt_back_pressed = 0x7f080065;

  /**
   * This begins the btn_ group, eight fields at entries 0x0066 to 0x006d (102 to 109). The
   * checkbox and radio names are interleaved purely by character order: "btn_checkbox" comes
   * before "btn_radio" because 'c' < 'r'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080066;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;

  public static final int btn_radio_off_mtrl = 0x7f08006a;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006b;

  public static final int btn_radio_on_mtrl = 0x7f08006c;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006d;

  /**
   * This begins the capsule_ group, eight fields at entries 0x006e to 0x0075 (110 to 117). The
   * decimal value of this first member is 2131230720 + 110 = 2131230830.
   */
  public static final int capsule_bg_only_press_layer = 0x7f08006e;

  public static final int capsule_bg_with_press_layer = 0x7f08006f;

  public static final int capsule_hwbutton_default_magic = 0x7f080070;

  public static final int capsule_hwbutton_default_magic_disable_drawable = 0x7f080071;

  public static final int capsule_hwbutton_default_magic_drawable = 0x7f080072;

  public static final int capsule_hwbutton_default_magic_pressed_layer = 0x7f080073;

  public static final int capsule_icon_button_fg = 0x7f080074;

  public static final int capsule_magicui_hovered = 0x7f080075;

  /**
   * This begins the card_layout_ group of 12 fields, entries 0x0076 to 0x0081 (118 to 129). The
   * names form four bases (bottom, middle, single, top), each with a plain, a _dark and a
   * _translucent form, giving 4 * 3 = 12. The plain form sorts first because it is a prefix of the
   * other two.
   */
  public static final int card_layout_bottom_background = 0x7f080076;

  public static final int card_layout_bottom_background_dark = 0x7f080077;

  public static final int card_layout_bottom_background_translucent = 0x7f080078;

  public static final int card_layout_middle_background = 0x7f080079;

  public static final int card_layout_middle_background_dark = 0x7f08007a;

  public static final int card_layout_middle_background_translucent = 0x7f08007b;

  public static final int card_layout_single_background = 0x7f08007c;

  public static final int card_layout_single_background_dark = 0x7f08007d;

  public static final int card_layout_single_background_translucent = 0x7f08007e;

  public static final int card_layout_top_background = 0x7f08007f;

  public static final int card_layout_top_background_dark = 0x7f080080;

  public static final int card_layout_top_background_translucent = 0x7f080081;

  /**
   * This single field holds entry 0x0082, which is 130. It is the first field here whose low byte
   * has its top bit set, but the int stays positive because the high byte 0x7f keeps the sign bit
   * clear.
   */
  public static final int dots = 0x7f080082;

  /**
   * This begins the family_ group of four fields at entries 0x0083 to 0x0086 (131 to 134). The
   * bottom pair precedes the top pair because 'b' < 't'.
   */
  public static final int family_body_gradient_bottom_dark = 0x7f080083;

  public static final int family_body_gradient_bottom_default = 0x7f080084;

  public static final int family_body_gradient_top_dark = 0x7f080085;

  public static final int family_body_gradient_top_default = 0x7f080086;

  /**
   * This begins the fastscroll_ group of three fields at entries 0x0087 to 0x0089 (135 to 137).
   */
  public static final int fastscroll_familyname_normal = 0x7f080087;

  public static final int fastscroll_label_phonebook_magic_icon = 0x7f080088;

  public static final int fastscroll_label_phonebook_magic_null_icon = 0x7f080089;

  /**
   * This begins the hn-prefixed groups. The pair here holds entries 0x008a and 0x008b (138 and
   * 139), and the _dark form follows the plain one because the plain one is its prefix.
   */
  public static final int hnblurbasepattern_container_divider = 0x7f08008a;

  public static final int hnblurbasepattern_container_divider_dark = 0x7f08008b;

  /**
   * This begins the hncheckbox_ group of 18 fields, entries 0x008c to 0x009d (140 to 157).
   * Suffixes such as _small sort after the name they extend, so each _small form sits directly
   * below its base.
   */
  public static final int hncheckbox_circle_bg_dark = 0x7f08008c;

  public static final int hncheckbox_circle_bg_light = 0x7f08008d;

  public static final int hncheckbox_circle_bg_translucent = 0x7f08008e;

  public static final int hncheckbox_circle_dark = 0x7f08008f;

  public static final int hncheckbox_circle_dark_small = 0x7f080090;

  public static final int hncheckbox_circle_light = 0x7f080091;

  public static final int hncheckbox_circle_light_small = 0x7f080092;

  public static final int hncheckbox_circle_off_dark = 0x7f080093;

  public static final int hncheckbox_circle_off_light = 0x7f080094;

  public static final int hncheckbox_circle_off_translucent = 0x7f080095;

  public static final int hncheckbox_circle_translucent = 0x7f080096;

  public static final int hncheckbox_circle_translucent_small = 0x7f080097;

  public static final int hncheckbox_circle_with_bg_translucent = 0x7f080098;

  public static final int hncheckbox_circle_with_bg_translucent_small = 0x7f080099;

  public static final int hncheckbox_inner_circle_off_translucent = 0x7f08009a;

  public static final int hncheckbox_tick_inner_dark = 0x7f08009b;

  public static final int hncheckbox_tick_inner_light = 0x7f08009c;

  public static final int hncheckbox_tick_inner_translucent = 0x7f08009d;

  /**
   * This begins the hnradiobutton_ group of 18 fields, entries 0x009e to 0x00af (158 to 175).
   * "off2on" sorts before "on2off" because 'f' < 'n' at the second character.
   */
  public static final int hnradiobutton_animation_bg = 0x7f08009e;

  public static final int hnradiobutton_immersive_animation_bg = 0x7f08009f;

  public static final int hnradiobutton_tick_checked_bg = 0x7f0800a0;

  public static final int hnradiobutton_tick_checked_dark_bg = 0x7f0800a1;

  public static final int hnradiobutton_tick_checked_disable_bg = 0x7f0800a2;

  public static final int hnradiobutton_tick_checked_disable_dark_bg = 0x7f0800a3;

  public static final int hnradiobutton_tick_checked_disable_translucent_bg = 0x7f0800a4;

  public static final int hnradiobutton_tick_checked_translucent_bg = 0x7f0800a5;

  public static final int hnradiobutton_tick_off2on = 0x7f0800a6;

  public static final int hnradiobutton_tick_off2on_dark = 0x7f0800a7;

  public static final int hnradiobutton_tick_off2on_translucent = 0x7f0800a8;

  public static final int hnradiobutton_tick_on2off = 0x7f0800a9;

  public static final int hnradiobutton_tick_on2off_dark = 0x7f0800aa;

  public static final int hnradiobutton_tick_on2off_translucent = 0x7f0800ab;

  public static final int hnradiobutton_tick_selector_magic = 0x7f0800ac;

  public static final int hnradiobutton_tick_selector_magic_dark = 0x7f0800ad;

  public static final int hnradiobutton_tick_selector_magic_translucent = 0x7f0800ae;

  public static final int hnradiobutton_tick_unchecked_bg = 0x7f0800af;

  /**
   * This pair holds entries 0x00b0 and 0x00b1 (176 and 177). "hnradiobutton_" ends before
   * "hnradiogroup_" begins because 'b' < 'g' at the first character after "hnradio".
   */
  public static final int hnradiogroup_bg = 0x7f0800b0;

  public static final int hnradiogroup_immersive_bg = 0x7f0800b1;

  /**
   * This single field holds entry 0x00b2, which is 178.
   */
  public static final int hnscrollbarview_thumb_normal = 0x7f0800b2;

  /**
   * This begins the hnseekbar_ group, the largest hn-prefixed run at 50 fields, entries 0x00b3 to
   * 0x00e4 (179 to 228). Its members are ordered by the word after the prefix (bg, circle,
   * primary, secondary, selector, shadow, thumb, track), since that is the first place the names
   * differ.
   */
  public static final int hnseekbar_bg_dense_magic = 0x7f0800b3;

  public static final int hnseekbar_bg_double_magic = 0x7f0800b4;

  public static final int hnseekbar_bg_magic_dark = 0x7f0800b5;

  public static final int hnseekbar_bg_magic_dark_dense = 0x7f0800b6;

  public static final int hnseekbar_bg_magic_dark_minuteness = 0x7f0800b7;

  public static final int hnseekbar_bg_minuteness_magic = 0x7f0800b8;

  public static final int hnseekbar_circle_active_magic = 0x7f0800b9;

  public static final int hnseekbar_circle_active_magic_dark = 0x7f0800ba;

  public static final int hnseekbar_circle_magic_dark = 0x7f0800bb;

  public static final int hnseekbar_primary_dense_magic = 0x7f0800bc;

  public static final int hnseekbar_primary_double_magic = 0x7f0800bd;

  public static final int hnseekbar_primary_magic_dark = 0x7f0800be;

  public static final int hnseekbar_primary_magic_dark_dense = 0x7f0800bf;

  public static final int hnseekbar_primary_magic_dark_minuteness = 0x7f0800c0;

  public static final int hnseekbar_primary_minuteness_magic = 0x7f0800c1;

  public static final int hnseekbar_secondary_dense_magic = 0x7f0800c2;

  public static final int hnseekbar_secondary_magic_dark = 0x7f0800c3;

  public static final int hnseekbar_secondary_magic_dark_dense = 0x7f0800c4;

  public static final int hnseekbar_secondary_magic_dark_minuteness = 0x7f0800c5;

  public static final int hnseekbar_secondary_minuteness_magic = 0x7f0800c6;

  public static final int hnseekbar_selector_thumb_dense_magic = 0x7f0800c7;

  public static final int hnseekbar_selector_thumb_magic_dark = 0x7f0800c8;

  public static final int hnseekbar_selector_thumb_magic_dark_dense = 0x7f0800c9;

  public static final int hnseekbar_selector_thumb_magic_dark_minuteness = 0x7f0800ca;

  public static final int hnseekbar_selector_thumb_minuteness_magic = 0x7f0800cb;

  /**
   * The shadow names sort left before right ('l' < 'r'). Within each side, "dense" < "double" <
   * "magic" < "minuteness" decides the order, giving entries 0x00cc to 0x00d3 for the eight
   * fields.
   */
  public static final int hnseekbar_shadow_left_dense_magic = 0x7f0800cc;

  public static final int hnseekbar_shadow_left_double_magic = 0x7f0800cd;

  public static final int hnseekbar_shadow_left_magic = 0x7f0800ce;

  public static final int hnseekbar_shadow_left_minuteness_magic = 0x7f0800cf;

  public static final int hnseekbar_shadow_right_dense_magic = 0x7f0800d0;

  public static final int hnseekbar_shadow_right_double_magic = 0x7f0800d1;

  public static final int hnseekbar_shadow_right_magic = 0x7f0800d2;

  public static final int hnseekbar_shadow_right_minuteness_magic = 0x7f0800d3;

  public static final int hnseekbar_thumb_defult_disabled_magic = 0x7f0800d4;

  public static final int hnseekbar_thumb_defult_disabled_magic_dark = 0x7f0800d5;

  public static final int hnseekbar_thumb_defult_disabled_magic_dark_dense = 0x7f0800d6;

  public static final int hnseekbar_thumb_defult_disabled_magic_dark_minuteness = 0x7f0800d7;

  public static final int hnseekbar_thumb_dense_disabled_magic = 0x7f0800d8;

  public static final int hnseekbar_thumb_dense_magic = 0x7f0800d9;

  public static final int hnseekbar_thumb_magic_dark = 0x7f0800da;

  public static final int hnseekbar_thumb_magic_dark_dense = 0x7f0800db;

  public static final int hnseekbar_thumb_magic_dark_minuteness = 0x7f0800dc;

  public static final int hnseekbar_thumb_minuteness_disabled_magic = 0x7f0800dd;

  public static final int hnseekbar_thumb_minuteness_magic = 0x7f0800de;

  public static final int hnseekbar_track_enable_dense_magic = 0x7f0800df;

  public static final int hnseekbar_track_enable_double_magic = 0x7f0800e0;

  public static final int hnseekbar_track_enable_magic_dark = 0x7f0800e1;

  public static final int hnseekbar_track_enable_magic_dark_dense = 0x7f0800e2;

  public static final int hnseekbar_track_enable_magic_dark_minuteness = 0x7f0800e3;

  /**
   * This is the last hnseekbar_ field at entry 0x00e4, which is 228. Together with the 50 fields
   * above it, it leaves entry 229 for the first hw-prefixed name.
   */
  public static final int hnseekbar_track_enable_minuteness_magic = 0x7f0800e4;

  /**
   * This holds entry 0x00e5, which is 229. It is the first hw-prefixed field, placed after every
   * hn-prefixed name because 'n' < 'w' at the second character.
   */
  public static final int hwalphaindexerlistview_bg_label = 0x7f0800e5;

  /**
   * This begins the hwappbarpattern_ group of 12 fields, entries 0x00e6 to 0x00f1 (230 to 241).
   */
  public static final int hwappbarpattern_back = 0x7f0800e6;

  public static final int hwappbarpattern_back_disable = 0x7f0800e7;

  public static final int hwappbarpattern_cancel = 0x7f0800e8;

  public static final int hwappbarpattern_cancel_disable = 0x7f0800e9;

  public static final int hwappbarpattern_favorites = 0x7f0800ea;

  public static final int hwappbarpattern_ok = 0x7f0800eb;

  public static final int hwappbarpattern_ok_disable = 0x7f0800ec;

  public static final int hwappbarpattern_press_shape = 0x7f0800ed;

  public static final int hwappbarpattern_selector_item_bg = 0x7f0800ee;

  public static final int hwappbarpattern_selector_public_back = 0x7f0800ef;

  public static final int hwappbarpattern_selector_public_cancel = 0x7f0800f0;

  public static final int hwappbarpattern_selector_public_ok = 0x7f0800f1;

  /**
   * This begins the hwbutton_ group, 84 fields at entries 0x00f2 to 0x0145 (242 to 325). This
   * first one is 2131230720 + 242 = 2131230962 in decimal. The default, emphasize, selector, text
   * and transparent names follow in that character order.
   */
  public static final int hwbutton_default_large_magic = 0x7f0800f2;

  public static final int hwbutton_default_large_magic_dark = 0x7f0800f3;

  public static final int hwbutton_default_large_magic_disable_drawable = 0x7f0800f4;

  public static final int hwbutton_default_large_magic_disable_drawable_dark = 0x7f0800f5;

  public static final int hwbutton_default_large_magic_disable_drawable_translucent = 0x7f0800f6;

  public static final int hwbutton_default_large_magic_drawable = 0x7f0800f7;

  public static final int hwbutton_default_large_magic_drawable_dark = 0x7f0800f8;

  public static final int hwbutton_default_large_magic_drawable_translucent = 0x7f0800f9;

  public static final int hwbutton_default_large_magic_pressed_layer = 0x7f0800fa;

  public static final int hwbutton_default_large_magic_pressed_layer_dark = 0x7f0800fb;

  public static final int hwbutton_default_large_magic_pressed_layer_translucent = 0x7f0800fc;

  public static final int hwbutton_default_large_magic_translucent = 0x7f0800fd;

  /**
   * This name is shorter than the large_ names above it, yet it sorts after them. The names are
   * compared at the first differing character, "default_l..." against "default_m...", and 'l' <
   * 'm'.
   */
  public static final int hwbutton_default_magic = 0x7f0800fe;

  public static final int hwbutton_default_magic_blur_dark = 0x7f0800ff;

  /**
   * This field crosses from entry 0x00ff to 0x0100, that is from 255 to 256. The type byte stays
   * 0x08 because the entry occupies the full low 16 bits, so the decimal value is 2131230720 + 256
   * = 2131230976.
   */
  public static final int hwbutton_default_magic_blur_light = 0x7f080100;

  public static final int hwbutton_default_magic_dark = 0x7f080101;

  public static final int hwbutton_default_magic_disable_drawable = 0x7f080102;

  public static final int hwbutton_default_magic_disable_drawable_dark = 0x7f080103;

  public static final int hwbutton_default_magic_disable_drawable_translucent = 0x7f080104;

  public static final int hwbutton_default_magic_drawable = 0x7f080105;

  public static final int hwbutton_default_magic_drawable_blur = 0x7f080106;

  public static final int hwbutton_default_magic_drawable_blur_dark = 0x7f080107;

  public static final int hwbutton_default_magic_drawable_dark = 0x7f080108;

  public static final int hwbutton_default_magic_drawable_pressed_blur = 0x7f080109;

  public static final int hwbutton_default_magic_drawable_pressed_blur_dark = 0x7f08010a;

  public static final int hwbutton_default_magic_drawable_translucent = 0x7f08010b;

  public static final int hwbutton_default_magic_pressed_layer = 0x7f08010c;

  public static final int hwbutton_default_magic_pressed_layer_dark = 0x7f08010d;

  public static final int hwbutton_default_magic_pressed_layer_translucent = 0x7f08010e;

  public static final int hwbutton_default_magic_translucent = 0x7f08010f;

  /**
   * This begins the small_ variants of the default button names, entries 0x0110 to 0x011b (272 to
   * 283). They follow the unsized forms because "magic_translucent" and "small_" first differ at
   * 'm' < 's'.
   */
  public static final int hwbutton_default_small_magic = 0x7f080110;

  public static final int hwbutton_default_small_magic_dark = 0x7f080111;

  public static final int hwbutton_default_small_magic_disable_drawable = 0x7f080112;

  public static final int hwbutton_default_small_magic_disable_drawable_dark = 0x7f080113;

  public static final int hwbutton_default_small_magic_disable_drawable_translucent = 0x7f080114;

  public static final int hwbutton_default_small_magic_drawable = 0x7f080115;

  public static final int hwbutton_default_small_magic_drawable_dark = 0x7f080116;

  public static final int hwbutton_default_small_magic_drawable_translucent = 0x7f080117;

  public static final int hwbutton_default_small_magic_pressed_layer = 0x7f080118;

  public static final int hwbutton_default_small_magic_pressed_layer_dark = 0x7f080119;

  public static final int hwbutton_default_small_magic_pressed_layer_translucent = 0x7f08011a;

  public static final int hwbutton_default_small_magic_translucent = 0x7f08011b;

  /**
   * This begins the emphasize_ half of the button names at entry 0x011c, which is 284. It mirrors
   * the default_ half with large, unsized and small forms, each of 12 fields, for 36 in all up to
   * entry 0x013f.
   */
  public static final int hwbutton_emphasize_large_magic = 0x7f08011c;

  public static final int hwbutton_emphasize_large_magic_dark = 0x7f08011d;

  public static final int hwbutton_emphasize_large_magic_disable_drawable = 0x7f08011e;

  public static final int hwbutton_emphasize_large_magic_disable_drawable_dark = 0x7f08011f;

  public static final int hwbutton_emphasize_large_magic_disable_drawable_translucent = 0x7f080120;

  public static final int hwbutton_emphasize_large_magic_drawable = 0x7f080121;

  public static final int hwbutton_emphasize_large_magic_drawable_dark = 0x7f080122;

  public static final int hwbutton_emphasize_large_magic_drawable_translucent = 0x7f080123;

  public static final int hwbutton_emphasize_large_magic_pressed_layer = 0x7f080124;

  public static final int hwbutton_emphasize_large_magic_pressed_layer_dark = 0x7f080125;

  public static final int hwbutton_emphasize_large_magic_pressed_layer_translucent = 0x7f080126;

  public static final int hwbutton_emphasize_large_magic_translucent = 0x7f080127;

  public static final int hwbutton_emphasize_magic = 0x7f080128;

  public static final int hwbutton_emphasize_magic_dark = 0x7f080129;

  public static final int hwbutton_emphasize_magic_disable_drawable = 0x7f08012a;

  public static final int hwbutton_emphasize_magic_disable_drawable_dark = 0x7f08012b;

  public static final int hwbutton_emphasize_magic_disable_drawable_translucent = 0x7f08012c;

  public static final int hwbutton_emphasize_magic_drawable = 0x7f08012d;

  public static final int hwbutton_emphasize_magic_drawable_dark = 0x7f08012e;

  public static final int hwbutton_emphasize_magic_drawable_translucent = 0x7f08012f;

  public static final int hwbutton_emphasize_magic_pressed_layer = 0x7f080130;

  public static final int hwbutton_emphasize_magic_pressed_layer_dark = 0x7f080131;

  public static final int hwbutton_emphasize_magic_pressed_layer_translucent = 0x7f080132;

  public static final int hwbutton_emphasize_magic_translucent = 0x7f080133;

  public static final int hwbutton_emphasize_small_magic = 0x7f080134;

  public static final int hwbutton_emphasize_small_magic_dark = 0x7f080135;

  public static final int hwbutton_emphasize_small_magic_disable_drawable = 0x7f080136;

  public static final int hwbutton_emphasize_small_magic_disable_drawable_dark = 0x7f080137;

  public static final int hwbutton_emphasize_small_magic_disable_drawable_translucent = 0x7f080138;

  public static final int hwbutton_emphasize_small_magic_drawable = 0x7f080139;

  public static final int hwbutton_emphasize_small_magic_drawable_dark = 0x7f08013a;

  public static final int hwbutton_emphasize_small_magic_drawable_translucent = 0x7f08013b;

  public static final int hwbutton_emphasize_small_magic_pressed_layer = 0x7f08013c;

  public static final int hwbutton_emphasize_small_magic_pressed_layer_dark = 0x7f08013d;

  public static final int hwbutton_emphasize_small_magic_pressed_layer_translucent = 0x7f08013e;

  public static final int hwbutton_emphasize_small_magic_translucent = 0x7f08013f;

  /**
   * This holds entry 0x0140, which is 320. The last six hwbutton_ fields, from here to 0x0145, are
   * the selector, text and transparent names that follow the emphasize_ block in character order.
   */
  public static final int hwbutton_selector_borderless_magic = 0x7f080140;

  public static final int hwbutton_selector_borderless_magic_dark = 0x7f080141;

  public static final int hwbutton_text_btn_default = 0x7f080142;

  public static final int hwbutton_text_btn_pressed = 0x7f080143;

  public static final int hwbutton_text_btn_pressed_dark = 0x7f080144;

  public static final int hwbutton_transparentmagic = 0x7f080145;

  /**
   * This begins the hwcardview_ group of 12 fields, entries 0x0146 to 0x0151 (326 to 337).
   */
  public static final int hwcardview_header_action_info = 0x7f080146;

  public static final int hwcardview_header_action_more = 0x7f080147;

  public static final int hwcardview_header_action_notepad = 0x7f080148;

  public static final int hwcardview_ic_public_arrow_down = 0x7f080149;

  public static final int hwcardview_ic_public_arrow_up = 0x7f08014a;

  public static final int hwcardview_list_focused_magic = 0x7f08014b;

  public static final int hwcardview_selector_button = 0x7f08014c;

  public static final int hwcardview_selector_list_background_disabled_magic = 0x7f08014d;

  public static final int hwcardview_selector_list_background_longpress_magic = 0x7f08014e;

  public static final int hwcardview_selector_list_background_magic = 0x7f08014f;

  public static final int hwcardview_selector_list_background_pressed_magic = 0x7f080150;

  public static final int hwcardview_selector_list_background_transition_magic = 0x7f080151;

  /**
   * This begins the hwcheckbox_ group, 72 fields at entries 0x0152 to 0x0199 (338 to 409). Every
   * "off2on" name comes before the "off_" names because '2' (0x32) is below '_' (0x5f) in
   * character order.
   */
  public static final int hwcheckbox_off2on_large = 0x7f080152;

  public static final int hwcheckbox_off2on_large_dark = 0x7f080153;

  public static final int hwcheckbox_off2on_normal = 0x7f080154;

  public static final int hwcheckbox_off2on_normal_dark = 0x7f080155;

  public static final int hwcheckbox_off2on_small = 0x7f080156;

  public static final int hwcheckbox_off2on_small_dark = 0x7f080157;

  public static final int hwcheckbox_off_dark_large = 0x7f080158;

  public static final int hwcheckbox_off_dark_normal = 0x7f080159;

  public static final int hwcheckbox_off_dark_small = 0x7f08015a;

  public static final int hwcheckbox_off_disable_dark_large = 0x7f08015b;

  public static final int hwcheckbox_off_disable_dark_normal = 0x7f08015c;

  public static final int hwcheckbox_off_disable_dark_small = 0x7f08015d;

  public static final int hwcheckbox_off_disable_large = 0x7f08015e;

  public static final int hwcheckbox_off_disable_normal = 0x7f08015f;

  public static final int hwcheckbox_off_disable_small = 0x7f080160;

  public static final int hwcheckbox_off_large = 0x7f080161;

  public static final int hwcheckbox_off_normal = 0x7f080162;

  public static final int hwcheckbox_off_small = 0x7f080163;

  /**
   * The "on2off" names precede "on_" for the same reason, '2' below '_'. They run from entry
   * 0x0164 (356) to 0x0169 (361).
   */
  public static final int hwcheckbox_on2off_large = 0x7f080164;

  public static final int hwcheckbox_on2off_large_dark = 0x7f080165;

  public static final int hwcheckbox_on2off_normal = 0x7f080166;

  public static final int hwcheckbox_on2off_normal_dark = 0x7f080167;

  public static final int hwcheckbox_on2off_small = 0x7f080168;

  public static final int hwcheckbox_on2off_small_dark = 0x7f080169;

  public static final int hwcheckbox_on_dark_large = 0x7f08016a;

  public static final int hwcheckbox_on_dark_normal = 0x7f08016b;

  public static final int hwcheckbox_on_dark_small = 0x7f08016c;

  public static final int hwcheckbox_on_disable_dark_large = 0x7f08016d;

  public static final int hwcheckbox_on_disable_dark_normal = 0x7f08016e;

  public static final int hwcheckbox_on_disable_dark_small = 0x7f08016f;

  public static final int hwcheckbox_on_disable_large = 0x7f080170;

  public static final int hwcheckbox_on_disable_normal = 0x7f080171;

  public static final int hwcheckbox_on_disable_small = 0x7f080172;

  public static final int hwcheckbox_on_large = 0x7f080173;

  public static final int hwcheckbox_on_normal = 0x7f080174;

  public static final int hwcheckbox_on_small = 0x7f080175;

  public static final int hwcheckbox_selector_magic_large = 0x7f080176;

  public static final int hwcheckbox_selector_magic_large_dark = 0x7f080177;

  /**
   * This shows how suffix order works: large, large_dark, large_dark_v21, large_v21. A name
   * precedes any longer name it prefixes, and "dark" precedes "v21" because 'd' < 'v'.
   */
  public static final int hwcheckbox_selector_magic_large_dark_v21 = 0x7f080178;

  public static final int hwcheckbox_selector_magic_large_v21 = 0x7f080179;

  public static final int hwcheckbox_selector_magic_normal = 0x7f08017a;

  public static final int hwcheckbox_selector_magic_normal_dark = 0x7f08017b;

  public static final int hwcheckbox_selector_magic_normal_dark_v21 = 0x7f08017c;

  public static final int hwcheckbox_selector_magic_normal_v21 = 0x7f08017d;

  public static final int hwcheckbox_selector_magic_small = 0x7f08017e;

  public static final int hwcheckbox_selector_magic_small_dark = 0x7f08017f;

  public static final int hwcheckbox_selector_magic_small_dark_v21 = 0x7f080180;

  public static final int hwcheckbox_selector_magic_small_v21 = 0x7f080181;

  /**
   * This begins the 24 hwcheckbox_vector_ fields, entries 0x0182 to 0x0199 (386 to 409). The count
   * is 3 sizes * on/off * enabled/disable * plain/dark = 3 * 2 * 2 * 2 = 24, and the group ends
   * exactly where hwcheckbox_ ends.
   */
  public static final int hwcheckbox_vector_off_disable_large = 0x7f080182;

  public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f080183;

  public static final int hwcheckbox_vector_off_disable_normal = 0x7f080184;

  public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f080185;

  public static final int hwcheckbox_vector_off_disable_small = 0x7f080186;

  public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f080187;

  public static final int hwcheckbox_vector_off_large = 0x7f080188;

  public static final int hwcheckbox_vector_off_large_dark = 0x7f080189;

  public static final int hwcheckbox_vector_off_normal = 0x7f08018a;

  public static final int hwcheckbox_vector_off_normal_dark = 0x7f08018b;

  public static final int hwcheckbox_vector_off_small = 0x7f08018c;

  public static final int hwcheckbox_vector_off_small_dark = 0x7f08018d;

  public static final int hwcheckbox_vector_on_disable_large = 0x7f08018e;

  public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f08018f;

  public static final int hwcheckbox_vector_on_disable_normal = 0x7f080190;

  public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f080191;

  public static final int hwcheckbox_vector_on_disable_small = 0x7f080192;

  public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f080193;

  public static final int hwcheckbox_vector_on_large = 0x7f080194;

  public static final int hwcheckbox_vector_on_large_dark = 0x7f080195;

  public static final int hwcheckbox_vector_on_normal = 0x7f080196;

  public static final int hwcheckbox_vector_on_normal_dark = 0x7f080197;

  public static final int hwcheckbox_vector_on_small = 0x7f080198;

  public static final int hwcheckbox_vector_on_small_dark = 0x7f080199;

  /**
   * This begins a three-field group at entries 0x019a to 0x019c (410 to 412).
   */
  public static final int hwdialogpattern_ic_close = 0x7f08019a;

  public static final int hwdialogpattern_selector_icon_bg = 0x7f08019b;

  public static final int hwdialogpattern_selector_item_bg = 0x7f08019c;

  /**
   * This begins the hwedittext_ group of 39 fields, entries 0x019d to 0x01c3 (413 to 451). The
   * _drawable forms sort after the matching _dark form or base, depending on which is the longer
   * shared prefix.
   */
  public static final int hwedittext_bg_error = 0x7f08019d;

  public static final int hwedittext_bg_error_dark = 0x7f08019e;

  public static final int hwedittext_bg_error_press = 0x7f08019f;

  public static final int hwedittext_bg_error_press_dark = 0x7f0801a0;

  public static final int hwedittext_bubble = 0x7f0801a1;

  public static final int hwedittext_bubble_dark = 0x7f0801a2;

  public static final int hwedittext_bubble_error = 0x7f0801a3;

  public static final int hwedittext_bubble_error_dark = 0x7f0801a4;

  public static final int hwedittext_cursor = 0x7f0801a5;

  public static final int hwedittext_default_bubble_magic = 0x7f0801a6;

  public static final int hwedittext_default_bubble_magic_dark = 0x7f0801a7;

  public static final int hwedittext_default_bubble_press_magic = 0x7f0801a8;

  public static final int hwedittext_default_bubble_press_magic_dark = 0x7f0801a9;

  public static final int hwedittext_default_linear_actived_magic = 0x7f0801aa;

  public static final int hwedittext_default_linear_actived_magic_dark = 0x7f0801ab;

  /**
   * Here the _dark_drawable field (0x01ac) sorts before the plain _drawable field (0x01ad). After
   * the shared "magic_", 'd' for "dark" and 'd' for "drawable" tie, and the next characters 'a' <
   * 'r' decide.
   */
  public static final int hwedittext_default_linear_actived_magic_dark_drawable = 0x7f0801ac;

  public static final int hwedittext_default_linear_actived_magic_drawable = 0x7f0801ad;

  public static final int hwedittext_default_linear_error_magic = 0x7f0801ae;

  public static final int hwedittext_default_linear_error_magic_dark = 0x7f0801af;

  public static final int hwedittext_default_linear_error_magic_dark_drawable = 0x7f0801b0;

  public static final int hwedittext_default_linear_error_magic_drawable = 0x7f0801b1;

  public static final int hwedittext_default_linear_magic = 0x7f0801b2;

  public static final int hwedittext_default_linear_magic_dark = 0x7f0801b3;

  public static final int hwedittext_default_linear_magic_dark_drawable = 0x7f0801b4;

  public static final int hwedittext_default_linear_magic_drawable = 0x7f0801b5;

  public static final int hwedittext_default_linear_press_magic = 0x7f0801b6;

  public static final int hwedittext_default_linear_press_magic_dark = 0x7f0801b7;

  public static final int hwedittext_default_linear_press_magic_dark_drawable = 0x7f0801b8;

  public static final int hwedittext_default_linear_press_magic_drawable = 0x7f0801b9;

  public static final int hwedittext_error_linear_press_magic = 0x7f0801ba;

  public static final int hwedittext_error_linear_press_magic_dark = 0x7f0801bb;

  public static final int hwedittext_ic_visibility_off_password = 0x7f0801bc;

  public static final int hwedittext_ic_visibility_password = 0x7f0801bd;

  public static final int hwedittext_icon_res_hot_bubble = 0x7f0801be;

  public static final int hwedittext_icon_res_hot_linear = 0x7f0801bf;

  public static final int hwedittext_linear = 0x7f0801c0;

  public static final int hwedittext_linear_dark = 0x7f0801c1;

  public static final int hwedittext_linear_error = 0x7f0801c2;

  public static final int hwedittext_linear_error_dark = 0x7f0801c3;

  /**
   * This begins the hwimagebutton_ group of 12 fields, entries 0x01c4 to 0x01cf (452 to 463). The
   * capsule names precede the circle names because "ca" < "ci".
   */
  public static final int hwimagebutton_capsule_default_magic = 0x7f0801c4;

  public static final int hwimagebutton_capsule_default_magic_dark = 0x7f0801c5;

  public static final int hwimagebutton_capsule_pressed_layer = 0x7f0801c6;

  public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7f0801c7;

  public static final int hwimagebutton_circle_connected_magic = 0x7f0801c8;

  public static final int hwimagebutton_circle_connected_magic_dark = 0x7f0801c9;

  public static final int hwimagebutton_circle_default_magic = 0x7f0801ca;

  public static final int hwimagebutton_circle_default_magic_dark = 0x7f0801cb;

  public static final int hwimagebutton_circle_handup_magic = 0x7f0801cc;

  public static final int hwimagebutton_circle_handup_magic_dark = 0x7f0801cd;

  public static final int hwimagebutton_circle_pressed_layer = 0x7f0801ce;

  public static final int hwimagebutton_circle_pressed_layer_dark = 0x7f0801cf;

  /**
   * This pair holds entries 0x01d0 and 0x01d1 (464 and 465).
   */
  public static final int hwprogressbar_horizontal_magic = 0x7f0801d0;

  public static final int hwprogressbar_horizontal_magic_dark = 0x7f0801d1;

  /**
   * This begins the hwradiobutton_ group of 21 fields, entries 0x01d2 to 0x01e6 (466 to 486). It
   * is a separate run from the 18 hnradiobutton_ fields far above, because the hn and hw prefixes
   * split them apart.
   */
  public static final int hwradiobutton_checked_bg = 0x7f0801d2;

  public static final int hwradiobutton_checked_dark_bg = 0x7f0801d3;

  public static final int hwradiobutton_checked_disable_bg = 0x7f0801d4;

  public static final int hwradiobutton_checked_disable_dark_bg = 0x7f0801d5;

  public static final int hwradiobutton_checked_disable_translucent_bg = 0x7f0801d6;

  public static final int hwradiobutton_checked_translucent_bg = 0x7f0801d7;

  public static final int hwradiobutton_off2on = 0x7f0801d8;

  public static final int hwradiobutton_off2on_dark = 0x7f0801d9;

  public static final int hwradiobutton_off2on_translucent = 0x7f0801da;

  public static final int hwradiobutton_on2off = 0x7f0801db;

  public static final int hwradiobutton_on2off_dark = 0x7f0801dc;

  public static final int hwradiobutton_on2off_translucent = 0x7f0801dd;

  public static final int hwradiobutton_selector_magic = 0x7f0801de;

  public static final int hwradiobutton_selector_magic_dark = 0x7f0801df;

  public static final int hwradiobutton_selector_magic_translucent = 0x7f0801e0;

  public static final int hwradiobutton_unchecked_bg = 0x7f0801e1;

  public static final int hwradiobutton_unchecked_dark_bg = 0x7f0801e2;

  public static final int hwradiobutton_unchecked_disable_bg = 0x7f0801e3;

  public static final int hwradiobutton_unchecked_disable_dark_bg = 0x7f0801e4;

  public static final int hwradiobutton_unchecked_disable_translucent_bg = 0x7f0801e5;

  public static final int hwradiobutton_unchecked_translucent_bg = 0x7f0801e6;

  /**
   * This begins the hwseekbar_ group of 11 fields, entries 0x01e7 to 0x01f1 (487 to 497). It is
   * separate from the 50 hnseekbar_ fields, and no member here shares a number with any member
   * there.
   */
  public static final int hwseekbar_bg_magic = 0x7f0801e7;

  public static final int hwseekbar_circle_magic = 0x7f0801e8;

  public static final int hwseekbar_primary_magic = 0x7f0801e9;

  public static final int hwseekbar_secondary_magic = 0x7f0801ea;

  public static final int hwseekbar_selector_thumb_magic = 0x7f0801eb;

  public static final int hwseekbar_selector_tip_bubble_magic = 0x7f0801ec;

  public static final int hwseekbar_selector_tip_single_magic = 0x7f0801ed;

  public static final int hwseekbar_thumb_magic = 0x7f0801ee;

  public static final int hwseekbar_tip_bubble_bg = 0x7f0801ef;

  public static final int hwseekbar_tip_single_bg = 0x7f0801f0;

  public static final int hwseekbar_track_enable_magic = 0x7f0801f1;

  /**
   * This begins the hwspinner_ group of 50 fields, entries 0x01f2 to 0x0223 (498 to 547). Most of
   * it is list_selector_ names ordered by the word that follows (background, bottom, magic,
   * single, top).
   */
  public static final int hwspinner_default_magic = 0x7f0801f2;

  public static final int hwspinner_default_magic_dark = 0x7f0801f3;

  public static final int hwspinner_disabled_magic = 0x7f0801f4;

  public static final int hwspinner_disabled_magic_dark = 0x7f0801f5;

  public static final int hwspinner_divider_horizontal_gray_magic = 0x7f0801f6;

  public static final int hwspinner_list_selector_background_disabled_magic = 0x7f0801f7;

  public static final int hwspinner_list_selector_background_focused_bottom_magic = 0x7f0801f8;

  public static final int hwspinner_list_selector_background_focused_bottom_magic_dark = 0x7f0801f9;

  public static final int hwspinner_list_selector_background_focused_middle_magic = 0x7f0801fa;

  public static final int hwspinner_list_selector_background_focused_middle_magic_dark = 0x7f0801fb;

  public static final int hwspinner_list_selector_background_focused_single_magic = 0x7f0801fc;

  public static final int hwspinner_list_selector_background_focused_single_magic_dark = 0x7f0801fd;

  public static final int hwspinner_list_selector_background_focused_top_magic = 0x7f0801fe;

  public static final int hwspinner_list_selector_background_focused_top_magic_dark = 0x7f0801ff;

  /**
   * This field reaches entry 0x0200, which is 512. Its decimal value is 2131230720 + 512 =
   * 2131231232.
   */
  public static final int hwspinner_list_selector_background_longpress_bottom_magic = 0x7f080200;

  public static final int hwspinner_list_selector_background_longpress_magic = 0x7f080201;

  public static final int hwspinner_list_selector_background_longpress_magic_dark = 0x7f080202;

  public static final int hwspinner_list_selector_background_longpress_single_magic = 0x7f080203;

  public static final int hwspinner_list_selector_background_longpress_top_magic = 0x7f080204;

  public static final int hwspinner_list_selector_background_pressed_bottom_magic = 0x7f080205;

  public static final int hwspinner_list_selector_background_pressed_magic = 0x7f080206;

  public static final int hwspinner_list_selector_background_pressed_magic_dark = 0x7f080207;

  public static final int hwspinner_list_selector_background_pressed_single_magic = 0x7f080208;

  public static final int hwspinner_list_selector_background_pressed_top_magic = 0x7f080209;

  public static final int hwspinner_list_selector_background_transition_bottom_magic = 0x7f08020a;

  public static final int hwspinner_list_selector_background_transition_magic = 0x7f08020b;

  public static final int hwspinner_list_selector_background_transition_magic_dark = 0x7f08020c;

  public static final int hwspinner_list_selector_background_transition_single_magic = 0x7f08020d;

  public static final int hwspinner_list_selector_background_transition_top_magic = 0x7f08020e;

  public static final int hwspinner_list_selector_bottom_magic = 0x7f08020f;

  public static final int hwspinner_list_selector_magic = 0x7f080210;

  public static final int hwspinner_list_selector_magic_dark = 0x7f080211;

  public static final int hwspinner_list_selector_single_magic = 0x7f080212;

  public static final int hwspinner_list_selector_top_magic = 0x7f080213;

  public static final int hwspinner_menu = 0x7f080214;

  public static final int hwspinner_menu_bg = 0x7f080215;

  public static final int hwspinner_menu_bg_dark = 0x7f080216;

  public static final int hwspinner_menu_dark = 0x7f080217;

  public static final int hwspinner_selector_background_magic = 0x7f080218;

  public static final int hwspinner_selector_background_magic_dark = 0x7f080219;

  public static final int hwspinner_selector_background_magic_translucent = 0x7f08021a;

  /**
   * The spinner triangle names that follow sort "bg" before "round" ('b' < 'r'). Each base is
   * followed by its _dark, _disabled and _disabled_dark forms, ending the group at entry 0x0223.
   */
  public static final int hwspinner_shadow = 0x7f08021b;

  public static final int hwspinner_triangle_bg = 0x7f08021c;

  public static final int hwspinner_triangle_bg_dark = 0x7f08021d;

  public static final int hwspinner_triangle_bg_disabled = 0x7f08021e;

  public static final int hwspinner_triangle_bg_disabled_dark = 0x7f08021f;

  public static final int hwspinner_triangle_round = 0x7f080220;

  public static final int hwspinner_triangle_round_dark = 0x7f080221;

  public static final int hwspinner_triangle_round_disabled = 0x7f080222;

  public static final int hwspinner_triangle_round_disabled_dark = 0x7f080223;

  /**
   * This begins the hwsubtab_ group of seven fields, entries 0x0224 to 0x022a (548 to 554).
   */
  public static final int hwsubtab_item_shape = 0x7f080224;

  public static final int hwsubtab_item_shape_dark = 0x7f080225;

  public static final int hwsubtab_item_shape_translucent = 0x7f080226;

  public static final int hwsubtab_selector_item_bg = 0x7f080227;

  public static final int hwsubtab_selector_item_bg_dark = 0x7f080228;

  public static final int hwsubtab_selector_item_bg_translucent = 0x7f080229;

  public static final int hwsubtab_underline = 0x7f08022a;

  /**
   * This begins the hwswitch_ group of 26 fields, entries 0x022b to 0x0244 (555 to 580).
   */
  public static final int hwswitch_checked_bg = 0x7f08022b;

  public static final int hwswitch_checked_bg_dark = 0x7f08022c;

  public static final int hwswitch_checked_bg_translucent = 0x7f08022d;

  public static final int hwswitch_checked_disabled_magic = 0x7f08022e;

  /**
   * This field follows the "checked" field just above because the two names first differ at the
   * fourth character after "hwswitch_", where 'c' < 'k'. The names are used exactly as written,
   * and a lookup must match them character for character.
   */
  public static final int hwswitch_cheked_disable_magic_dark = 0x7f08022f;

  public static final int hwswitch_cheked_disable_magic_translucent = 0x7f080230;

  public static final int hwswitch_selector_inner_magic = 0x7f080231;

  public static final int hwswitch_selector_inner_magic_dark = 0x7f080232;

  public static final int hwswitch_selector_inner_magic_translucent = 0x7f080233;

  public static final int hwswitch_selector_track_magic = 0x7f080234;

  public static final int hwswitch_selector_track_magic_dark = 0x7f080235;

  public static final int hwswitch_selector_track_magic_translucent = 0x7f080236;

  public static final int hwswitch_thumb = 0x7f080237;

  public static final int hwswitch_thumb_dark = 0x7f080238;

  public static final int hwswitch_thumb_disable_dark = 0x7f080239;

  public static final int hwswitch_thumb_disable_magic = 0x7f08023a;

  public static final int hwswitch_thumb_disable_translucent = 0x7f08023b;

  public static final int hwswitch_thumb_off_disable_translucent = 0x7f08023c;

  public static final int hwswitch_thumb_off_translucent = 0x7f08023d;

  public static final int hwswitch_thumb_translucent = 0x7f08023e;

  public static final int hwswitch_unchecked_bg = 0x7f08023f;

  public static final int hwswitch_unchecked_bg_dark = 0x7f080240;

  public static final int hwswitch_unchecked_bg_translucent = 0x7f080241;

  public static final int hwswitch_unchecked_disable_magic = 0x7f080242;

  public static final int hwswitch_unchecked_disable_magic_dark = 0x7f080243;

  public static final int hwswitch_unchecked_disable_magic_translucent = 0x7f080244;

  /**
   * This begins the ic_ group of 17 fields, entries 0x0245 to 0x0255 (581 to 597).
   */
  public static final int ic_arrow_down_24dp = 0x7f080245;

  public static final int ic_awareness_off = 0x7f080246;

  public static final int ic_battery_l = 0x7f080247;

  public static final int ic_battery_r = 0x7f080248;

  public static final int ic_close_off = 0x7f080249;

  public static final int ic_earphone = 0x7f08024a;

  public static final int ic_earphone_thor = 0x7f08024b;

  public static final int ic_favourites = 0x7f08024c;

  public static final int ic_noise_cancellation_off = 0x7f08024d;

  public static final int ic_productfeature_close = 0x7f08024e;

  public static final int ic_productfeature_recorder = 0x7f08024f;

  public static final int ic_productfeature_volume = 0x7f080250;

  public static final int ic_public_racetocontrol_filled = 0x7f080251;

  public static final int ic_right_arrow = 0x7f080252;

  public static final int ic_star_highlight = 0x7f080253;

  public static final int ic_star_normal = 0x7f080254;

  public static final int ic_star_overlay = 0x7f080255;

  /**
   * This holds entry 0x0256, which is 598. It follows every ic_ name because, after the shared
   * "ic", '_' (0x5f) sorts before 'o' (0x6f). It precedes icsvg_ because 'o' < 's'.
   */
  public static final int icon_settings = 0x7f080256;

  /**
   * This begins the icsvg_ run, 461 fields at entries 0x0257 to 0x0423 (599 to 1059), about 41
   * percent of the 1128 fields. The first three share "icsvg_delete_filled_" and sit at 0x0257 to
   * 0x0259.
   */
  public static final int icsvg_delete_filled_background = 0x7f080257;

  public static final int icsvg_delete_filled_body = 0x7f080258;

  public static final int icsvg_delete_filled_head = 0x7f080259;

  /**
   * This begins the 458 icsvg_public_ fields at entry 0x025a, which is 602. Most bases appear as a
   * plain name followed by _bold, _filled and _regular, and that is also their character order.
   */
  public static final int icsvg_public_about = 0x7f08025a;

  public static final int icsvg_public_about_bold = 0x7f08025b;

  public static final int icsvg_public_about_doublelayer_filled = 0x7f08025c;

  public static final int icsvg_public_about_filled = 0x7f08025d;

  public static final int icsvg_public_about_regular = 0x7f08025e;

  public static final int icsvg_public_add = 0x7f08025f;

  public static final int icsvg_public_add_bold = 0x7f080260;

  public static final int icsvg_public_add_filled = 0x7f080261;

  public static final int icsvg_public_add_norm = 0x7f080262;

  public static final int icsvg_public_add_norm_bold = 0x7f080263;

  public static final int icsvg_public_add_norm_doublelayer_filled = 0x7f080264;

  public static final int icsvg_public_add_norm_filled = 0x7f080265;

  public static final int icsvg_public_add_norm_regular = 0x7f080266;

  public static final int icsvg_public_add_regular = 0x7f080267;

  public static final int icsvg_public_allergies = 0x7f080268;

  public static final int icsvg_public_allergies_bold = 0x7f080269;

  public static final int icsvg_public_allergies_filled = 0x7f08026a;

  public static final int icsvg_public_allergies_regular = 0x7f08026b;

  public static final int icsvg_public_app = 0x7f08026c;

  public static final int icsvg_public_app_bold = 0x7f08026d;

  public static final int icsvg_public_app_filled = 0x7f08026e;

  public static final int icsvg_public_app_regular = 0x7f08026f;

  public static final int icsvg_public_appstore = 0x7f080270;

  public static final int icsvg_public_appstore_bold = 0x7f080271;

  public static final int icsvg_public_appstore_filled = 0x7f080272;

  public static final int icsvg_public_appstore_regular = 0x7f080273;

  public static final int icsvg_public_arrowdown = 0x7f080274;

  /**
   * A digit suffix changes the order. "arrowdown12" sits between "arrowdown" and "arrowdown_bold"
   * because '1' (0x31) sorts below '_' (0x5f), so its two variants (0x0275 to 0x0277) come before
   * the plain base's _bold form (0x0278).
   */
  public static final int icsvg_public_arrowdown12 = 0x7f080275;

  public static final int icsvg_public_arrowdown12_bold = 0x7f080276;

  public static final int icsvg_public_arrowdown12_regular = 0x7f080277;

  public static final int icsvg_public_arrowdown_bold = 0x7f080278;

  public static final int icsvg_public_arrowdown_filled = 0x7f080279;

  /**
   * "arrowdown_filled12" directly follows "arrowdown_filled" because the shorter name is its
   * prefix. The result is entry 0x027a, placed between the _filled form (0x0279) and the _regular
   * form (0x027b).
   */
  public static final int icsvg_public_arrowdown_filled12 = 0x7f08027a;

  public static final int icsvg_public_arrowdown_regular = 0x7f08027b;

  public static final int icsvg_public_arrowup = 0x7f08027c;

  public static final int icsvg_public_arrowup12 = 0x7f08027d;

  public static final int icsvg_public_arrowup12_bold = 0x7f08027e;

  public static final int icsvg_public_arrowup12_regular = 0x7f08027f;

  public static final int icsvg_public_arrowup_bold = 0x7f080280;

  public static final int icsvg_public_arrowup_filled = 0x7f080281;

  public static final int icsvg_public_arrowup_filled12 = 0x7f080282;

  public static final int icsvg_public_arrowup_regular = 0x7f080283;

  public static final int icsvg_public_avaliable_time = 0x7f080284;

  public static final int icsvg_public_avaliable_time_bold = 0x7f080285;

  public static final int icsvg_public_avaliable_time_filled = 0x7f080286;

  public static final int icsvg_public_avaliable_time_regular = 0x7f080287;

  public static final int icsvg_public_back = 0x7f080288;

  public static final int icsvg_public_back_bold = 0x7f080289;

  public static final int icsvg_public_back_filled = 0x7f08028a;

  public static final int icsvg_public_back_regular = 0x7f08028b;

  public static final int icsvg_public_biometrics_filled = 0x7f08028c;

  public static final int icsvg_public_bottom_appstore_filled = 0x7f08028d;

  public static final int icsvg_public_bottom_home_filled = 0x7f08028e;

  public static final int icsvg_public_bottom_object_temp_filled = 0x7f08028f;

  public static final int icsvg_public_bottom_todo_filled = 0x7f080290;

  public static final int icsvg_public_brightness = 0x7f080291;

  public static final int icsvg_public_brightness_bold = 0x7f080292;

  public static final int icsvg_public_brightness_filled = 0x7f080293;

  public static final int icsvg_public_brightness_medium_filled = 0x7f080294;

  public static final int icsvg_public_brightness_min_filled = 0x7f080295;

  public static final int icsvg_public_brightness_regular = 0x7f080296;

  public static final int icsvg_public_cancel = 0x7f080297;

  public static final int icsvg_public_cancel_bold = 0x7f080298;

  public static final int icsvg_public_cancel_filled = 0x7f080299;

  public static final int icsvg_public_cancel_regular = 0x7f08029a;

  public static final int icsvg_public_checkbox_doublelayer_filled = 0x7f08029b;

  public static final int icsvg_public_clean = 0x7f08029c;

  public static final int icsvg_public_clean_bold = 0x7f08029d;

  public static final int icsvg_public_clean_filled = 0x7f08029e;

  public static final int icsvg_public_clean_regular = 0x7f08029f;

  public static final int icsvg_public_close = 0x7f0802a0;

  public static final int icsvg_public_close_bold = 0x7f0802a1;

  public static final int icsvg_public_close_doublelayer_filled = 0x7f0802a2;

  public static final int icsvg_public_close_filled = 0x7f0802a3;

  public static final int icsvg_public_close_regular = 0x7f0802a4;

  public static final int icsvg_public_cloud_download = 0x7f0802a5;

  public static final int icsvg_public_cloud_download_bold = 0x7f0802a6;

  public static final int icsvg_public_cloud_download_filled = 0x7f0802a7;

  public static final int icsvg_public_cloud_download_regular = 0x7f0802a8;

  public static final int icsvg_public_cloud_syncerror = 0x7f0802a9;

  public static final int icsvg_public_cloud_syncerror_bold = 0x7f0802aa;

  public static final int icsvg_public_cloud_syncerror_filled = 0x7f0802ab;

  public static final int icsvg_public_cloud_syncerror_regular = 0x7f0802ac;

  public static final int icsvg_public_cloud_updatecompleted = 0x7f0802ad;

  public static final int icsvg_public_cloud_updatecompleted_bold = 0x7f0802ae;

  public static final int icsvg_public_cloud_updatecompleted_filled = 0x7f0802af;

  public static final int icsvg_public_cloud_updatecompleted_regular = 0x7f0802b0;

  public static final int icsvg_public_cloud_updateerror = 0x7f0802b1;

  public static final int icsvg_public_cloud_updateerror_bold = 0x7f0802b2;

  public static final int icsvg_public_cloud_updateerror_filled = 0x7f0802b3;

  public static final int icsvg_public_cloud_updateerror_regular = 0x7f0802b4;

  public static final int icsvg_public_cloud_updating = 0x7f0802b5;

  public static final int icsvg_public_cloud_updating_bold = 0x7f0802b6;

  public static final int icsvg_public_cloud_updating_filled = 0x7f0802b7;

  public static final int icsvg_public_cloud_updating_regular = 0x7f0802b8;

  /**
   * Two similar bases keep separate numbers. "comfirm" (0x02b9 to 0x02bc) precedes "confirm"
   * (0x02bd to 0x02be) because 'm' < 'n' at the third character, and callers must use the exact
   * spelling to get the intended entry.
   */
  public static final int icsvg_public_comfirm = 0x7f0802b9;

  public static final int icsvg_public_comfirm_bold = 0x7f0802ba;

  public static final int icsvg_public_comfirm_filled = 0x7f0802bb;

  public static final int icsvg_public_comfirm_regular = 0x7f0802bc;

  public static final int icsvg_public_confirm = 0x7f0802bd;

  public static final int icsvg_public_confirm_filled = 0x7f0802be;

  public static final int icsvg_public_connection = 0x7f0802bf;

  public static final int icsvg_public_connection_bold = 0x7f0802c0;

  public static final int icsvg_public_connection_filled = 0x7f0802c1;

  public static final int icsvg_public_connection_regular = 0x7f0802c2;

  public static final int icsvg_public_defraudcall = 0x7f0802c3;

  public static final int icsvg_public_defraudcall_bold = 0x7f0802c4;

  public static final int icsvg_public_defraudcall_doublelayer_filled = 0x7f0802c5;

  public static final int icsvg_public_defraudcall_filled = 0x7f0802c6;

  public static final int icsvg_public_defraudcall_regular = 0x7f0802c7;

  public static final int icsvg_public_delete = 0x7f0802c8;

  public static final int icsvg_public_delete_bold = 0x7f0802c9;

  public static final int icsvg_public_delete_filled = 0x7f0802ca;

  public static final int icsvg_public_delete_regular = 0x7f0802cb;

  public static final int icsvg_public_device_phone = 0x7f0802cc;

  public static final int icsvg_public_device_phone_filled = 0x7f0802cd;

  public static final int icsvg_public_double_arrows = 0x7f0802ce;

  public static final int icsvg_public_double_arrows_bold = 0x7f0802cf;

  public static final int icsvg_public_double_arrows_filled = 0x7f0802d0;

  public static final int icsvg_public_double_arrows_regular = 0x7f0802d1;

  public static final int icsvg_public_download = 0x7f0802d2;

  public static final int icsvg_public_download_bold = 0x7f0802d3;

  public static final int icsvg_public_download_filled = 0x7f0802d4;

  public static final int icsvg_public_download_highlight_filled = 0x7f0802d5;

  public static final int icsvg_public_download_regular = 0x7f0802d6;

  public static final int icsvg_public_dryeye_protect = 0x7f0802d7;

  public static final int icsvg_public_dryeye_protect_bold = 0x7f0802d8;

  public static final int icsvg_public_dryeye_protect_filled = 0x7f0802d9;

  public static final int icsvg_public_dryeye_protect_regular = 0x7f0802da;

  public static final int icsvg_public_edit_fullscreen = 0x7f0802db;

  public static final int icsvg_public_edit_fullscreen_bold = 0x7f0802dc;

  public static final int icsvg_public_edit_fullscreen_filled = 0x7f0802dd;

  public static final int icsvg_public_edit_fullscreen_regular = 0x7f0802de;

  public static final int icsvg_public_emoji = 0x7f0802df;

  public static final int icsvg_public_emoji_bold = 0x7f0802e0;

  public static final int icsvg_public_emoji_filled = 0x7f0802e1;

  public static final int icsvg_public_emoji_regular = 0x7f0802e2;

  public static final int icsvg_public_eye = 0x7f0802e3;

  public static final int icsvg_public_eye_bold = 0x7f0802e4;

  public static final int icsvg_public_eye_filled = 0x7f0802e5;

  public static final int icsvg_public_eye_regular = 0x7f0802e6;

  public static final int icsvg_public_eyeconfortclosed = 0x7f0802e7;

  public static final int icsvg_public_eyeconfortclosed_bold = 0x7f0802e8;

  public static final int icsvg_public_eyeconfortclosed_filled = 0x7f0802e9;

  public static final int icsvg_public_eyeconfortclosed_regular = 0x7f0802ea;

  public static final int icsvg_public_face = 0x7f0802eb;

  public static final int icsvg_public_face_bold = 0x7f0802ec;

  public static final int icsvg_public_face_filled = 0x7f0802ed;

  public static final int icsvg_public_face_regular = 0x7f0802ee;

  public static final int icsvg_public_fast = 0x7f0802ef;

  public static final int icsvg_public_fast_bold = 0x7f0802f0;

  public static final int icsvg_public_fast_filled = 0x7f0802f1;

  public static final int icsvg_public_fast_regular = 0x7f0802f2;

  public static final int icsvg_public_favorite = 0x7f0802f3;

  public static final int icsvg_public_favorite_bold = 0x7f0802f4;

  public static final int icsvg_public_favorite_filled = 0x7f0802f5;

  public static final int icsvg_public_favorite_regular = 0x7f0802f6;

  public static final int icsvg_public_floating_window = 0x7f0802f7;

  public static final int icsvg_public_floating_window_bold = 0x7f0802f8;

  public static final int icsvg_public_floating_window_filled = 0x7f0802f9;

  public static final int icsvg_public_floating_window_regular = 0x7f0802fa;

  public static final int icsvg_public_fullscreen = 0x7f0802fb;

  public static final int icsvg_public_fullscreen_bold = 0x7f0802fc;

  public static final int icsvg_public_fullscreen_filled = 0x7f0802fd;

  public static final int icsvg_public_fullscreen_regular = 0x7f0802fe;

  public static final int icsvg_public_fullscreen_right = 0x7f0802ff;

  /**
   * This field takes entry 0x0300, which is 768, and decimal value 2131230720 + 768 = 2131231488.
   */
  public static final int icsvg_public_fullscreen_right_bold = 0x7f080300;

  public static final int icsvg_public_fullscreen_right_filled = 0x7f080301;

  public static final int icsvg_public_fullscreen_right_regular = 0x7f080302;

  public static final int icsvg_public_gift = 0x7f080303;

  public static final int icsvg_public_gift_bold = 0x7f080304;

  public static final int icsvg_public_gift_filled = 0x7f080305;

  public static final int icsvg_public_gift_regular = 0x7f080306;

  public static final int icsvg_public_healthy_use_filled = 0x7f080307;

  public static final int icsvg_public_help = 0x7f080308;

  public static final int icsvg_public_help_bold = 0x7f080309;

  public static final int icsvg_public_help_doublelayer_filled = 0x7f08030a;

  public static final int icsvg_public_help_filled = 0x7f08030b;

  public static final int icsvg_public_help_regular = 0x7f08030c;

  public static final int icsvg_public_highlight = 0x7f08030d;

  public static final int icsvg_public_highlight_bold = 0x7f08030e;

  public static final int icsvg_public_highlight_filled = 0x7f08030f;

  public static final int icsvg_public_highlight_regular = 0x7f080310;

  public static final int icsvg_public_history = 0x7f080311;

  public static final int icsvg_public_history_bold = 0x7f080312;

  public static final int icsvg_public_history_filled = 0x7f080313;

  public static final int icsvg_public_history_regular = 0x7f080314;

  public static final int icsvg_public_hneditor_remove_demibold = 0x7f080315;

  public static final int icsvg_public_home = 0x7f080316;

  public static final int icsvg_public_home_bold = 0x7f080317;

  public static final int icsvg_public_home_filled = 0x7f080318;

  public static final int icsvg_public_home_regular = 0x7f080319;

  public static final int icsvg_public_honorcloud = 0x7f08031a;

  public static final int icsvg_public_honorcloud_bold = 0x7f08031b;

  public static final int icsvg_public_honorcloud_filled = 0x7f08031c;

  public static final int icsvg_public_honorcloud_regular = 0x7f08031d;

  public static final int icsvg_public_interface_av_filled = 0x7f08031e;

  public static final int icsvg_public_list_cycle = 0x7f08031f;

  public static final int icsvg_public_list_cycle_bold = 0x7f080320;

  public static final int icsvg_public_list_cycle_filled = 0x7f080321;

  public static final int icsvg_public_list_cycle_regular = 0x7f080322;

  public static final int icsvg_public_lock = 0x7f080323;

  public static final int icsvg_public_lock_bold = 0x7f080324;

  public static final int icsvg_public_lock_filled = 0x7f080325;

  public static final int icsvg_public_lock_regular = 0x7f080326;

  public static final int icsvg_public_logo = 0x7f080327;

  public static final int icsvg_public_logo_bold = 0x7f080328;

  public static final int icsvg_public_logo_filled = 0x7f080329;

  public static final int icsvg_public_logo_regular = 0x7f08032a;

  public static final int icsvg_public_mobile_data = 0x7f08032b;

  public static final int icsvg_public_mobile_data_bold = 0x7f08032c;

  public static final int icsvg_public_mobile_data_filled = 0x7f08032d;

  public static final int icsvg_public_mobile_data_regular = 0x7f08032e;

  /**
   * These three bases order as more12, more24, more_width because '1' < '2' < '_' at the first
   * differing character. They give four fields each at 0x032f to 0x033a.
   */
  public static final int icsvg_public_more12 = 0x7f08032f;

  public static final int icsvg_public_more12_bold = 0x7f080330;

  public static final int icsvg_public_more12_filled = 0x7f080331;

  public static final int icsvg_public_more12_regular = 0x7f080332;

  public static final int icsvg_public_more24 = 0x7f080333;

  public static final int icsvg_public_more24_bold = 0x7f080334;

  public static final int icsvg_public_more24_filled = 0x7f080335;

  public static final int icsvg_public_more24_regular = 0x7f080336;

  public static final int icsvg_public_more_width = 0x7f080337;

  public static final int icsvg_public_more_width_bold = 0x7f080338;

  public static final int icsvg_public_more_width_filled = 0x7f080339;

  public static final int icsvg_public_more_width_regular = 0x7f08033a;

  public static final int icsvg_public_myopia_protect = 0x7f08033b;

  public static final int icsvg_public_myopia_protect_bold = 0x7f08033c;

  public static final int icsvg_public_myopia_protect_filled = 0x7f08033d;

  public static final int icsvg_public_myopia_protect_regular = 0x7f08033e;

  public static final int icsvg_public_natural_color = 0x7f08033f;

  public static final int icsvg_public_natural_color_bold = 0x7f080340;

  public static final int icsvg_public_natural_color_filled = 0x7f080341;

  public static final int icsvg_public_natural_color_regular = 0x7f080342;

  public static final int icsvg_public_next = 0x7f080343;

  public static final int icsvg_public_next12 = 0x7f080344;

  public static final int icsvg_public_next12_bold = 0x7f080345;

  public static final int icsvg_public_next12_regular = 0x7f080346;

  public static final int icsvg_public_next_bold = 0x7f080347;

  public static final int icsvg_public_next_filled = 0x7f080348;

  public static final int icsvg_public_next_filled12 = 0x7f080349;

  public static final int icsvg_public_next_regular = 0x7f08034a;

  public static final int icsvg_public_object_temp = 0x7f08034b;

  public static final int icsvg_public_object_temp_bold = 0x7f08034c;

  public static final int icsvg_public_object_temp_filled = 0x7f08034d;

  public static final int icsvg_public_object_temp_regular = 0x7f08034e;

  public static final int icsvg_public_office = 0x7f08034f;

  public static final int icsvg_public_office_bold = 0x7f080350;

  public static final int icsvg_public_office_filled = 0x7f080351;

  public static final int icsvg_public_office_regular = 0x7f080352;

  public static final int icsvg_public_official_service = 0x7f080353;

  public static final int icsvg_public_official_service_bold = 0x7f080354;

  public static final int icsvg_public_official_service_filled = 0x7f080355;

  public static final int icsvg_public_official_service_regular = 0x7f080356;

  public static final int icsvg_public_password = 0x7f080357;

  public static final int icsvg_public_password_bold = 0x7f080358;

  public static final int icsvg_public_password_filled = 0x7f080359;

  public static final int icsvg_public_password_regular = 0x7f08035a;

  public static final int icsvg_public_phone_system = 0x7f08035b;

  public static final int icsvg_public_phone_system_bold = 0x7f08035c;

  public static final int icsvg_public_phone_system_filled = 0x7f08035d;

  public static final int icsvg_public_phone_system_regular = 0x7f08035e;

  public static final int icsvg_public_pin = 0x7f08035f;

  public static final int icsvg_public_pin_bold = 0x7f080360;

  public static final int icsvg_public_pin_filled = 0x7f080361;

  public static final int icsvg_public_pin_regular = 0x7f080362;

  public static final int icsvg_public_previous = 0x7f080363;

  public static final int icsvg_public_previous12 = 0x7f080364;

  public static final int icsvg_public_previous12_bold = 0x7f080365;

  public static final int icsvg_public_previous12_regular = 0x7f080366;

  public static final int icsvg_public_previous_bold = 0x7f080367;

  public static final int icsvg_public_previous_filled = 0x7f080368;

  public static final int icsvg_public_previous_filled12 = 0x7f080369;

  public static final int icsvg_public_previous_regular = 0x7f08036a;

  public static final int icsvg_public_privacy = 0x7f08036b;

  public static final int icsvg_public_privacy_filled = 0x7f08036c;

  public static final int icsvg_public_refresh = 0x7f08036d;

  public static final int icsvg_public_refresh_bold = 0x7f08036e;

  public static final int icsvg_public_refresh_filled = 0x7f08036f;

  public static final int icsvg_public_refresh_regular = 0x7f080370;

  public static final int icsvg_public_remove = 0x7f080371;

  public static final int icsvg_public_remove_bold = 0x7f080372;

  public static final int icsvg_public_remove_doublelayer_filled = 0x7f080373;

  public static final int icsvg_public_remove_filled = 0x7f080374;

  public static final int icsvg_public_remove_regular = 0x7f080375;

  public static final int icsvg_public_reset = 0x7f080376;

  public static final int icsvg_public_reset_bold = 0x7f080377;

  public static final int icsvg_public_reset_filled = 0x7f080378;

  public static final int icsvg_public_reset_regular = 0x7f080379;

  public static final int icsvg_public_restriction = 0x7f08037a;

  public static final int icsvg_public_restriction_bold = 0x7f08037b;

  public static final int icsvg_public_restriction_filled = 0x7f08037c;

  public static final int icsvg_public_restriction_regular = 0x7f08037d;

  public static final int icsvg_public_rotate = 0x7f08037e;

  public static final int icsvg_public_rotate_bold = 0x7f08037f;

  public static final int icsvg_public_rotate_filled = 0x7f080380;

  public static final int icsvg_public_rotate_regular = 0x7f080381;

  /**
   * Each of these three bases has only plain, _bold and _regular forms and no _filled form. Each
   * therefore takes three entries rather than four, so 0x0382 to 0x038a covers three bases with
   * nine fields.
   */
  public static final int icsvg_public_safe_ai_face_swap = 0x7f080382;

  public static final int icsvg_public_safe_ai_face_swap_bold = 0x7f080383;

  public static final int icsvg_public_safe_ai_face_swap_regular = 0x7f080384;

  public static final int icsvg_public_safe_message_interception = 0x7f080385;

  public static final int icsvg_public_safe_message_interception_bold = 0x7f080386;

  public static final int icsvg_public_safe_message_interception_regular = 0x7f080387;

  public static final int icsvg_public_safe_telephone_interception = 0x7f080388;

  public static final int icsvg_public_safe_telephone_interception_bold = 0x7f080389;

  public static final int icsvg_public_safe_telephone_interception_regular = 0x7f08038a;

  public static final int icsvg_public_security = 0x7f08038b;

  public static final int icsvg_public_security_bold = 0x7f08038c;

  public static final int icsvg_public_security_doublelayer_filled = 0x7f08038d;

  public static final int icsvg_public_security_filled = 0x7f08038e;

  public static final int icsvg_public_security_regular = 0x7f08038f;

  public static final int icsvg_public_sent = 0x7f080390;

  public static final int icsvg_public_sent_bold = 0x7f080391;

  public static final int icsvg_public_sent_filled = 0x7f080392;

  public static final int icsvg_public_sent_regular = 0x7f080393;

  public static final int icsvg_public_settings = 0x7f080394;

  public static final int icsvg_public_settings_bold = 0x7f080395;

  public static final int icsvg_public_settings_filled = 0x7f080396;

  public static final int icsvg_public_settings_regular = 0x7f080397;

  public static final int icsvg_public_share = 0x7f080398;

  public static final int icsvg_public_share_bold = 0x7f080399;

  public static final int icsvg_public_share_filled = 0x7f08039a;

  public static final int icsvg_public_share_regular = 0x7f08039b;

  public static final int icsvg_public_shortcut_morecard = 0x7f08039c;

  public static final int icsvg_public_shortcut_morecard_bold = 0x7f08039d;

  public static final int icsvg_public_shortcut_morecard_filled = 0x7f08039e;

  public static final int icsvg_public_shortcut_morecard_regular = 0x7f08039f;

  public static final int icsvg_public_shut = 0x7f0803a0;

  public static final int icsvg_public_shut_bold = 0x7f0803a1;

  public static final int icsvg_public_shut_filled = 0x7f0803a2;

  public static final int icsvg_public_shut_regular = 0x7f0803a3;

  public static final int icsvg_public_single_cycle = 0x7f0803a4;

  public static final int icsvg_public_single_cycle_bold = 0x7f0803a5;

  public static final int icsvg_public_single_cycle_filled = 0x7f0803a6;

  public static final int icsvg_public_single_cycle_regular = 0x7f0803a7;

  public static final int icsvg_public_sqcode = 0x7f0803a8;

  public static final int icsvg_public_sqcode_bold = 0x7f0803a9;

  public static final int icsvg_public_sqcode_filled = 0x7f0803aa;

  public static final int icsvg_public_sqcode_regular = 0x7f0803ab;

  public static final int icsvg_public_star = 0x7f0803ac;

  public static final int icsvg_public_star_bold = 0x7f0803ad;

  public static final int icsvg_public_star_filled = 0x7f0803ae;

  public static final int icsvg_public_star_half_filled = 0x7f0803af;

  public static final int icsvg_public_star_regular = 0x7f0803b0;

  public static final int icsvg_public_stopwatch1 = 0x7f0803b1;

  public static final int icsvg_public_superterminal_filled = 0x7f0803b2;

  public static final int icsvg_public_system_forward = 0x7f0803b3;

  public static final int icsvg_public_system_forward_bold = 0x7f0803b4;

  public static final int icsvg_public_system_forward_filled = 0x7f0803b5;

  public static final int icsvg_public_system_forward_regular = 0x7f0803b6;

  public static final int icsvg_public_themes = 0x7f0803b7;

  public static final int icsvg_public_themes_bold = 0x7f0803b8;

  public static final int icsvg_public_themes_filled = 0x7f0803b9;

  public static final int icsvg_public_themes_regular = 0x7f0803ba;

  public static final int icsvg_public_thumbsdown = 0x7f0803bb;

  public static final int icsvg_public_thumbsdown_bold = 0x7f0803bc;

  public static final int icsvg_public_thumbsdown_filled = 0x7f0803bd;

  public static final int icsvg_public_thumbsdown_regular = 0x7f0803be;

  public static final int icsvg_public_thumbsup = 0x7f0803bf;

  public static final int icsvg_public_thumbsup_bold = 0x7f0803c0;

  public static final int icsvg_public_thumbsup_filled = 0x7f0803c1;

  public static final int icsvg_public_thumbsup_regular = 0x7f0803c2;

  public static final int icsvg_public_timercircle_filled = 0x7f0803c3;

  public static final int icsvg_public_tips = 0x7f0803c4;

  public static final int icsvg_public_tips_bold = 0x7f0803c5;

  public static final int icsvg_public_tips_doublelayer_filled = 0x7f0803c6;

  public static final int icsvg_public_tips_filled = 0x7f0803c7;

  public static final int icsvg_public_tips_regular = 0x7f0803c8;

  public static final int icsvg_public_todo = 0x7f0803c9;

  public static final int icsvg_public_todo_bold = 0x7f0803ca;

  public static final int icsvg_public_todo_doublelayer_filled = 0x7f0803cb;

  public static final int icsvg_public_todo_filled = 0x7f0803cc;

  public static final int icsvg_public_todo_regular = 0x7f0803cd;

  /**
   * This begins the icsvg_public_toolbar_ fields, 69 of them at entries 0x03ce to 0x0412 (974 to
   * 1042). Unlike most icsvg_public_ bases, they appear without _bold or _regular forms.
   */
  public static final int icsvg_public_toolbar_add = 0x7f0803ce;

  public static final int icsvg_public_toolbar_add_norm = 0x7f0803cf;

  public static final int icsvg_public_toolbar_blocked = 0x7f0803d0;

  public static final int icsvg_public_toolbar_calendar = 0x7f0803d1;

  public static final int icsvg_public_toolbar_camera = 0x7f0803d2;

  public static final int icsvg_public_toolbar_cancel = 0x7f0803d3;

  public static final int icsvg_public_toolbar_clean = 0x7f0803d4;

  public static final int icsvg_public_toolbar_cloud_exercise = 0x7f0803d5;

  public static final int icsvg_public_toolbar_comfirm = 0x7f0803d6;

  public static final int icsvg_public_toolbar_comments = 0x7f0803d7;

  public static final int icsvg_public_toolbar_contacts = 0x7f0803d8;

  public static final int icsvg_public_toolbar_copy = 0x7f0803d9;

  public static final int icsvg_public_toolbar_delete = 0x7f0803da;

  public static final int icsvg_public_toolbar_download = 0x7f0803db;

  public static final int icsvg_public_toolbar_edit = 0x7f0803dc;

  public static final int icsvg_public_toolbar_favorite = 0x7f0803dd;

  public static final int icsvg_public_toolbar_favorite_filled = 0x7f0803de;

  public static final int icsvg_public_toolbar_file = 0x7f0803df;

  public static final int icsvg_public_toolbar_floating_window = 0x7f0803e0;

  public static final int icsvg_public_toolbar_folder_move = 0x7f0803e1;

  public static final int icsvg_public_toolbar_forward = 0x7f0803e2;

  public static final int icsvg_public_toolbar_gift = 0x7f0803e3;

  public static final int icsvg_public_toolbar_health = 0x7f0803e4;

  public static final int icsvg_public_toolbar_health_connect = 0x7f0803e5;

  public static final int icsvg_public_toolbar_help = 0x7f0803e6;

  public static final int icsvg_public_toolbar_intercept = 0x7f0803e7;

  public static final int icsvg_public_toolbar_list = 0x7f0803e8;

  public static final int icsvg_public_toolbar_location = 0x7f0803e9;

  public static final int icsvg_public_toolbar_lock = 0x7f0803ea;

  public static final int icsvg_public_toolbar_message = 0x7f0803eb;

  public static final int icsvg_public_toolbar_more12 = 0x7f0803ec;

  public static final int icsvg_public_toolbar_move = 0x7f0803ed;

  public static final int icsvg_public_toolbar_music = 0x7f0803ee;

  public static final int icsvg_public_toolbar_navigation_drawer_expansion = 0x7f0803ef;

  public static final int icsvg_public_toolbar_navigation_drawer_fold = 0x7f0803f0;

  public static final int icsvg_public_toolbar_newfolder = 0x7f0803f1;

  public static final int icsvg_public_toolbar_next = 0x7f0803f2;

  public static final int icsvg_public_toolbar_notification = 0x7f0803f3;

  public static final int icsvg_public_toolbar_official_service = 0x7f0803f4;

  public static final int icsvg_public_toolbar_password = 0x7f0803f5;

  public static final int icsvg_public_toolbar_phonecall = 0x7f0803f6;

  public static final int icsvg_public_toolbar_photos = 0x7f0803f7;

  public static final int icsvg_public_toolbar_previous = 0x7f0803f8;

  public static final int icsvg_public_toolbar_privacy = 0x7f0803f9;

  public static final int icsvg_public_toolbar_recorder = 0x7f0803fa;

  public static final int icsvg_public_toolbar_refresh = 0x7f0803fb;

  public static final int icsvg_public_toolbar_reset = 0x7f0803fc;

  public static final int icsvg_public_toolbar_restriction = 0x7f0803fd;

  public static final int icsvg_public_toolbar_return = 0x7f0803fe;

  public static final int icsvg_public_toolbar_save = 0x7f0803ff;

  /**
   * This field takes entry 0x0400, which is 1024, and decimal value 2131231744.
   */
  public static final int icsvg_public_toolbar_scan = 0x7f080400;

  public static final int icsvg_public_toolbar_search = 0x7f080401;

  public static final int icsvg_public_toolbar_select_all = 0x7f080402;

  public static final int icsvg_public_toolbar_select_all_filled = 0x7f080403;

  public static final int icsvg_public_toolbar_sent = 0x7f080404;

  public static final int icsvg_public_toolbar_setting = 0x7f080405;

  public static final int icsvg_public_toolbar_share = 0x7f080406;

  public static final int icsvg_public_toolbar_sort = 0x7f080407;

  public static final int icsvg_public_toolbar_sqcode = 0x7f080408;

  public static final int icsvg_public_toolbar_star = 0x7f080409;

  public static final int icsvg_public_toolbar_star_filled = 0x7f08040a;

  public static final int icsvg_public_toolbar_system_forward = 0x7f08040b;

  public static final int icsvg_public_toolbar_time = 0x7f08040c;

  public static final int icsvg_public_toolbar_tips = 0x7f08040d;

  public static final int icsvg_public_toolbar_todo = 0x7f08040e;

  public static final int icsvg_public_toolbar_video = 0x7f08040f;

  public static final int icsvg_public_toolbar_voice = 0x7f080410;

  public static final int icsvg_public_toolbar_volume = 0x7f080411;

  public static final int icsvg_public_toolbar_volume_filled = 0x7f080412;

  /**
   * This follows the last toolbar_ field because "toolbar" and "top" first differ at the third
   * character, where 'o' < 'p'. The _bold, _filled and _regular forms of "top" take entries 0x0413
   * to 0x0416.
   */
  public static final int icsvg_public_top = 0x7f080413;

  public static final int icsvg_public_top_bold = 0x7f080414;

  public static final int icsvg_public_top_filled = 0x7f080415;

  public static final int icsvg_public_top_regular = 0x7f080416;

  public static final int icsvg_public_unlock = 0x7f080417;

  public static final int icsvg_public_unlock_bold = 0x7f080418;

  public static final int icsvg_public_unlock_filled = 0x7f080419;

  public static final int icsvg_public_unlock_regular = 0x7f08041a;

  public static final int icsvg_public_untop = 0x7f08041b;

  public static final int icsvg_public_untop_bold = 0x7f08041c;

  public static final int icsvg_public_untop_filled = 0x7f08041d;

  public static final int icsvg_public_untop_regular = 0x7f08041e;

  public static final int icsvg_public_vpn_filled = 0x7f08041f;

  public static final int icsvg_public_wlan_password = 0x7f080420;

  public static final int icsvg_public_wlan_password_bold = 0x7f080421;

  public static final int icsvg_public_wlan_password_filled = 0x7f080422;

  /**
   * This is the last icsvg_ field at entry 0x0423, which is 1059. With 599 as the first entry, the
   * run covers 1059 - 599 + 1 = 461 fields.
   */
  public static final int icsvg_public_wlan_password_regular = 0x7f080423;

  /**
   * This holds entry 0x0424, which is 1060. The next three fields, 0x0425 to 0x0427, are single
   * names or pairs with no shared group.
   */
  public static final int item_selector_bg_no_radius = 0x7f080424;

  public static final int know_how_click_selector = 0x7f080425;

  public static final int know_how_text_click_bg_shape = 0x7f080426;

  public static final int light_on = 0x7f080427;

  /**
   * This begins the magic_ group of 22 fields, entries 0x0428 to 0x043d (1064 to 1085).
   */
  public static final int magic_card_effect_background = 0x7f080428;

  public static final int magic_card_effect_background_dark = 0x7f080429;

  public static final int magic_card_effect_background_simple = 0x7f08042a;

  public static final int magic_card_effect_background_src = 0x7f08042b;

  public static final int magic_card_effect_background_src_dark = 0x7f08042c;

  public static final int magic_card_effect_background_src_simple = 0x7f08042d;

  public static final int magic_card_effect_background_src_translucent = 0x7f08042e;

  public static final int magic_card_effect_background_translucent = 0x7f08042f;

  public static final int magic_horizontal_bolded_divider = 0x7f080430;

  public static final int magic_horizontal_bolded_divider_dark = 0x7f080431;

  public static final int magic_horizontal_bolded_divider_no_padding = 0x7f080432;

  public static final int magic_horizontal_bolded_divider_no_padding_dark = 0x7f080433;

  public static final int magic_horizontal_divider = 0x7f080434;

  public static final int magic_horizontal_divider_dark = 0x7f080435;

  public static final int magic_horizontal_divider_nopadding = 0x7f080436;

  public static final int magic_horizontal_divider_nopadding_dark = 0x7f080437;

  public static final int magic_launchercard_public_btn = 0x7f080438;

  public static final int magic_launchercard_public_btn_dark = 0x7f080439;

  public static final int magic_launchercard_public_btn_disable_drawable = 0x7f08043a;

  public static final int magic_launchercard_public_btn_disable_drawable_dark = 0x7f08043b;

  public static final int magic_launchercard_public_btn_drawable = 0x7f08043c;

  public static final int magic_launchercard_public_btn_drawable_dark = 0x7f08043d;

  /**
   * This begins the 15 magicui_hovered fields, entries 0x043e to 0x044c (1086 to 1100). They
   * follow all magic_ names because '_' sorts before 'u' after the shared "magic".
   */
  public static final int magicui_hovered = 0x7f08043e;

  public static final int magicui_hovered_borderless = 0x7f08043f;

  public static final int magicui_hovered_borderless_dark = 0x7f080440;

  public static final int magicui_hovered_borderless_translucent = 0x7f080441;

  public static final int magicui_hovered_dark = 0x7f080442;

  public static final int magicui_hovered_large = 0x7f080443;

  public static final int magicui_hovered_large_dark = 0x7f080444;

  public static final int magicui_hovered_large_translucent = 0x7f080445;

  public static final int magicui_hovered_linear = 0x7f080446;

  public static final int magicui_hovered_linear_dark = 0x7f080447;

  public static final int magicui_hovered_linear_translucent = 0x7f080448;

  public static final int magicui_hovered_small = 0x7f080449;

  public static final int magicui_hovered_small_dark = 0x7f08044a;

  public static final int magicui_hovered_small_translucent = 0x7f08044b;

  public static final int magicui_hovered_translucent = 0x7f08044c;

  /**
   * This begins the notification_ group of 11 fields, entries 0x044d to 0x0457 (1101 to 1111).
   */
  public static final int notification_action_background = 0x7f08044d;

  public static final int notification_bg = 0x7f08044e;

  public static final int notification_bg_low = 0x7f08044f;

  public static final int notification_bg_low_normal = 0x7f080450;

  public static final int notification_bg_low_pressed = 0x7f080451;

  public static final int notification_bg_normal = 0x7f080452;

  public static final int notification_bg_normal_pressed = 0x7f080453;

  public static final int notification_icon_background = 0x7f080454;

  public static final int notification_template_icon_bg = 0x7f080455;

  public static final int notification_template_icon_low_bg = 0x7f080456;

  public static final int notification_tile_bg = 0x7f080457;

  /**
   * This holds entry 0x0458, which is 1112. "notification" precedes "notify" because the two first
   * differ at the sixth character, where 'i' < 'y'.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080458;

  public static final int preference_list_divider_material = 0x7f080459;

  public static final int roc_icon_quickstart_new = 0x7f08045a;

  public static final int shape_operation_shadow_round = 0x7f08045b;

  /**
   * These three svg_ fields at 0x045c to 0x045e (1116 to 1118) are unrelated numerically to the
   * icsvg_ run. A shared suffix in the name does not put them anywhere near it.
   */
  public static final int svg_arrow_down = 0x7f08045c;

  public static final int svg_cancel = 0x7f08045d;

  public static final int svg_home = 0x7f08045e;

  public static final int time_pointer = 0x7f08045f;

  /**
   * This pair holds entries 0x0460 and 0x0461 (1120 and 1121), with the dark form first because
   * 'd' < 'l'.
   */
  public static final int tooltip_frame_dark = 0x7f080460;

  public static final int tooltip_frame_light = 0x7f080461;

  /**
   * This begins the vector_drawable_ group, the last six fields, at entries 0x0462 to 0x0467 (1122
   * to 1127).
   */
  public static final int vector_drawable_ic_awareness_on = 0x7f080462;

  public static final int vector_drawable_ic_close_on = 0x7f080463;

  public static final int vector_drawable_ic_noise_cancellation = 0x7f080464;

  public static final int vector_drawable_ic_noise_cancellation_on = 0x7f080465;

  public static final int vector_drawable_ic_recorder = 0x7f080466;

  /**
   * This highest ID is 0x7f080467. Its entry is 0x467 = 1127, so the table holds 1128 fields. In
   * decimal it is 2131230720 + 1127 = 2131231847, and every ID here falls in the closed range
   * 2131230720 to 2131231847.
   */
  public static final int vector_drawable_ic_volume = 0x7f080467;

  /**
   * This private no-argument constructor stops any other class from creating an instance. Nothing
   * here calls it, so no instance of the class exists at run time.
   */
  private R$drawable() {}
}
