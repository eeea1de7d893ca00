/*
 * Maps drawable names to int resource identifiers held in public static final int fields on a
 * final class with a private constructor, so the constants are read statically, as in
 * R$drawable.card_layout_top_background. Each field is a compile-time constant, so javac copies
 * its number into every class that reads it and does not need to load this class at run time. A
 * caller compiled against an older value keeps that number until it is rebuilt. The class has no
 * methods and no mutable state, so callers need no call order. Names form families with suffixes
 * such as _dark, _translucent, _bold, _filled and _regular, and members of one family sit on
 * adjacent values.
 */
package com.hihonor.uikit.phone.hwcardview;

/**
 * hwcardview要用到的资源的R文件
 */
public final class R$drawable {
    /**
     * The twelve card_layout_* fields cover four positions (bottom, middle, single, top) in three
     * variants each (plain, _dark, _translucent). They take the consecutive values 0x7f080076
     * through 0x7f080081: 0x81 minus 0x76 is 11, plus one for the first value. Within each
     * position the plain form comes first, so bottom uses 0x7f080076 to 0x7f080078 and middle
     * starts at 0x7f080079.
     */
    public static final int card_layout_bottom_background = 0x7f080076;

    /**
     * The dark form is its own constant, not a flag on the plain one. To switch between light and
     * dark, the caller passes a different field: 0x7f080077 here instead of 0x7f080076 for the
     * plain bottom background.
     */
    public static final int card_layout_bottom_background_dark = 0x7f080077;

    /**
     * Translucent is the third member of the bottom triplet at 0x7f080078. The offsets 0, 1 and 2
     * from the plain value hold only for these twelve fields. Code that picks a variant should
     * name the field rather than add an offset.
     */
    public static final int card_layout_bottom_background_translucent = 0x7f080078;

    public static final int card_layout_middle_background = 0x7f080079;

    public static final int card_layout_middle_background_dark = 0x7f08007a;

    public static final int card_layout_middle_background_translucent = 0x7f08007b;

    /**
     * The single triplet, 0x7f08007c to 0x7f08007e, sits between middle and top. This matches the
     * alphabetical order of the four position names, which the values in this block follow.
     */
    public static final int card_layout_single_background = 0x7f08007c;

    public static final int card_layout_single_background_dark = 0x7f08007d;

    public static final int card_layout_single_background_translucent = 0x7f08007e;

    /**
     * The top triplet ends the card_layout block at 0x7f080081. The next field in source order
     * jumps to 0x7f080146, so a field's place in the source says nothing about its numeric
     * neighbours.
     */
    public static final int card_layout_top_background = 0x7f08007f;

    public static final int card_layout_top_background_dark = 0x7f080080;

    public static final int card_layout_top_background_translucent = 0x7f080081;

    /**
     * The hwcardview_* fields take the twelve consecutive values 0x7f080146 to 0x7f080151. The
     * three header action fields named info, more and notepad come first, at 0x7f080146 to
     * 0x7f080148.
     */
    public static final int hwcardview_header_action_info = 0x7f080146;

    public static final int hwcardview_header_action_more = 0x7f080147;

    public static final int hwcardview_header_action_notepad = 0x7f080148;

    /**
     * The arrow_down and arrow_up pair differ by one (0x7f080149 and 0x7f08014a). Because both are
     * constant ints, they can serve directly as case labels in a switch or as annotation values.
     */
    public static final int hwcardview_ic_public_arrow_down = 0x7f080149;

    public static final int hwcardview_ic_public_arrow_up = 0x7f08014a;

    public static final int hwcardview_list_focused_magic = 0x7f08014b;

    /**
     * hwcardview_selector_button is the only selector in this block without the _magic suffix. The
     * five list background selectors that follow all end in _magic and differ only in the state
     * word before it: disabled, longpress, none, pressed and transition.
     */
    public static final int hwcardview_selector_button = 0x7f08014c;

    public static final int hwcardview_selector_list_background_disabled_magic = 0x7f08014d;

    public static final int hwcardview_selector_list_background_longpress_magic = 0x7f08014e;

    public static final int hwcardview_selector_list_background_magic = 0x7f08014f;

    public static final int hwcardview_selector_list_background_pressed_magic = 0x7f080150;

    public static final int hwcardview_selector_list_background_transition_magic = 0x7f080151;

    /**
     * The eight magic_horizontal_* divider fields take 0x7f080430 to 0x7f080437 as four
     * light-and-dark pairs. In each pair the _dark field is the light value plus one; here
     * 0x7f080430 pairs with 0x7f080431.
     */
    public static final int magic_horizontal_bolded_divider = 0x7f080430;

    public static final int magic_horizontal_bolded_divider_dark = 0x7f080431;

    /**
     * The bolded pair spells no_padding while the plain pair spells nopadding. These are different
     * identifiers, so magic_horizontal_bolded_divider_nopadding does not exist, and using it fails
     * to compile.
     */
    public static final int magic_horizontal_bolded_divider_no_padding = 0x7f080432;

    public static final int magic_horizontal_bolded_divider_no_padding_dark = 0x7f080433;

    public static final int magic_horizontal_divider = 0x7f080434;

    public static final int magic_horizontal_divider_dark = 0x7f080435;

    public static final int magic_horizontal_divider_nopadding = 0x7f080436;

    public static final int magic_horizontal_divider_nopadding_dark = 0x7f080437;

    /**
     * The abc_ block starts at 0x7f080000, the lowest value in the class. It runs without gaps to
     * abc_vector_test at 0x7f080055, which makes 86 fields: 0x55 is 85, plus one for the first.
     * The names inside it are in alphabetical order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;

    public static final int abc_action_bar_item_background_material = 0x7f080001;

    public static final int abc_btn_borderless_material = 0x7f080002;

    public static final int abc_btn_check_material = 0x7f080003;

    public static final int abc_btn_check_material_anim = 0x7f080004;

    /**
     * Suffixes such as _000, _015, _00001 and _00012 number members of one name family, and each
     * member has its own identifier. The two check-to-on members are 0x7f080005 and 0x7f080006.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080005;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080006;

    public static final int abc_btn_colored_material = 0x7f080007;

    public static final int abc_btn_default_mtrl_shape = 0x7f080008;

    public static final int abc_btn_radio_material = 0x7f080009;

    public static final int abc_btn_radio_material_anim = 0x7f08000a;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000b;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000c;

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
     * The star drawables come in 16dp, 36dp and 48dp sizes in both full and half forms: six fields
     * from 0x7f080021 to 0x7f080026. All full sizes come before all half sizes, so the 16dp half
     * star is three past the 16dp full star.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080021;

    public static final int abc_ic_star_black_36dp = 0x7f080022;

    public static final int abc_ic_star_black_48dp = 0x7f080023;

    public static final int abc_ic_star_half_black_16dp = 0x7f080024;

    public static final int abc_ic_star_half_black_36dp = 0x7f080025;

    public static final int abc_ic_star_half_black_48dp = 0x7f080026;

    public static final int abc_ic_voice_search_api_material = 0x7f080027;

    /**
     * In this pair dark comes first (0x7f080028, then light at 0x7f080029). That is the reverse of
     * the card_layout and divider blocks, where the light form comes first. Choose by name, not by
     * arithmetic on a neighbour.
     */
    public static final int abc_item_background_holo_dark = 0x7f080028;

    public static final int abc_item_background_holo_light = 0x7f080029;

    public static final int abc_list_divider_material = 0x7f08002a;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08002b;

    public static final int abc_list_focused_holo = 0x7f08002c;

    public static final int abc_list_longpressed_holo = 0x7f08002d;

    public static final int abc_list_pressed_holo_dark = 0x7f08002e;

    public static final int abc_list_pressed_holo_light = 0x7f08002f;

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

    /**
     * The text select handles come in left, middle and right, each in dark and light: six fields
     * at 0x7f08004a to 0x7f08004f, with dark before light for each side.
     */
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

    public static final int abc_vector_test = 0x7f080055;

    /**
     * After abc_vector_test at 0x7f080055, the btn_* fields jump to 0x7f080066. This class
     * declares no field for the sixteen values 0x7f080056 to 0x7f080065. The eight btn_ fields
     * then run consecutively to 0x7f08006d.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080066;

    /**
     * Each checkbox and radio family lists its states and its *_animation fields in alphabetical
     * order. As a result, btn_checkbox_checked_mtrl (0x7f080066) and btn_checkbox_unchecked_mtrl
     * (0x7f080068) are two apart, not adjacent.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;

    public static final int btn_radio_off_mtrl = 0x7f08006a;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006b;

    public static final int btn_radio_on_mtrl = 0x7f08006c;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006d;

    /**
     * The icsvg_* fields are the largest family and start at 0x7f080257 with three delete_filled
     * parts named background, body and head. Most icon names then come as a base field plus _bold,
     * _filled and _regular on consecutive values.
     */
    public static final int icsvg_delete_filled_background = 0x7f080257;

    public static final int icsvg_delete_filled_body = 0x7f080258;

    public static final int icsvg_delete_filled_head = 0x7f080259;

    /**
     * icsvg_public_about has five members: base, _bold, _doublelayer_filled, _filled and _regular,
     * at 0x7f08025a to 0x7f08025e. Its _filled is therefore the base plus 3. In four-member
     * families such as allergies, _filled is the base plus 2 (0x7f080268 and 0x7f08026a).
     */
    public static final int icsvg_public_about = 0x7f08025a;

    public static final int icsvg_public_about_bold = 0x7f08025b;

    public static final int icsvg_public_about_doublelayer_filled = 0x7f08025c;

    public static final int icsvg_public_about_filled = 0x7f08025d;

    public static final int icsvg_public_about_regular = 0x7f08025e;

    /**
     * The add and add_norm families interleave by name. The order is add (0x7f08025f), add_bold,
     * add_filled, then the five add_norm fields, and add_regular last at 0x7f080267, because
     * add_norm sorts before add_regular.
     */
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

    /**
     * The arrowdown family mixes two sizes. arrowdown12, arrowdown12_bold and arrowdown12_regular
     * put the 12 before the style. The size-12 filled field puts it after, as arrowdown_filled12,
     * and there is no arrowdown12_filled. Arrowup, next and previous follow the same pattern.
     */
    public static final int icsvg_public_arrowdown = 0x7f080274;

    public static final int icsvg_public_arrowdown12 = 0x7f080275;

    public static final int icsvg_public_arrowdown12_bold = 0x7f080276;

    public static final int icsvg_public_arrowdown12_regular = 0x7f080277;

    public static final int icsvg_public_arrowdown_bold = 0x7f080278;

    public static final int icsvg_public_arrowdown_filled = 0x7f080279;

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

    /**
     * The field is spelled icsvg_public_avaliable_time, and its three variants share that
     * spelling, so every reference has to match it exactly.
     */
    public static final int icsvg_public_avaliable_time = 0x7f080284;

    public static final int icsvg_public_avaliable_time_bold = 0x7f080285;

    public static final int icsvg_public_avaliable_time_filled = 0x7f080286;

    public static final int icsvg_public_avaliable_time_regular = 0x7f080287;

    public static final int icsvg_public_back = 0x7f080288;

    public static final int icsvg_public_back_bold = 0x7f080289;

    public static final int icsvg_public_back_filled = 0x7f08028a;

    public static final int icsvg_public_back_regular = 0x7f08028b;

    /**
     * The values skip from icsvg_public_back_regular at 0x7f08028b to this field at 0x7f08028d, so
     * no field here holds 0x7f08028c. The four bottom_* names exist only in a _filled form.
     */
    public static final int icsvg_public_bottom_appstore_filled = 0x7f08028d;

    public static final int icsvg_public_bottom_home_filled = 0x7f08028e;

    public static final int icsvg_public_bottom_object_temp_filled = 0x7f08028f;

    public static final int icsvg_public_bottom_todo_filled = 0x7f080290;

    public static final int icsvg_public_brightness = 0x7f080291;

    public static final int icsvg_public_brightness_bold = 0x7f080292;

    public static final int icsvg_public_brightness_filled = 0x7f080293;

    /**
     * Brightness has two extra filled levels, medium and min, between _filled (0x7f080293) and
     * _regular (0x7f080296). This puts _regular three past _filled instead of one.
     */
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

    /**
     * icsvg_public_comfirm and icsvg_public_confirm (0x7f0802bd) are separate fields with
     * different values. comfirm has four variants, while confirm has only the base and _filled.
     * Changing one letter in a reference therefore selects a different resource and can also lose
     * a variant.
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

    /**
     * This doublelayer_filled field has no other variant. Its value jumps from connection_regular
     * at 0x7f0802c2 to 0x7f0802c5, and delete then resumes at 0x7f0802c8.
     */
    public static final int icsvg_public_defraudcall_doublelayer_filled = 0x7f0802c5;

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

    /**
     * Download has a fifth member, highlight_filled, at 0x7f0802d5. It pushes download_regular to
     * 0x7f0802d6, four past the base at 0x7f0802d2.
     */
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

    public static final int icsvg_public_fast = 0x7f0802ef;

    public static final int icsvg_public_fast_bold = 0x7f0802f0;

    public static final int icsvg_public_fast_filled = 0x7f0802f1;

    public static final int icsvg_public_fast_regular = 0x7f0802f2;

    public static final int icsvg_public_fullscreen = 0x7f0802fb;

    public static final int icsvg_public_fullscreen_bold = 0x7f0802fc;

    public static final int icsvg_public_fullscreen_filled = 0x7f0802fd;

    public static final int icsvg_public_fullscreen_regular = 0x7f0802fe;

    public static final int icsvg_public_fullscreen_right = 0x7f0802ff;

    public static final int icsvg_public_fullscreen_right_bold = 0x7f080300;

    public static final int icsvg_public_fullscreen_right_filled = 0x7f080301;

    public static final int icsvg_public_fullscreen_right_regular = 0x7f080302;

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

    /**
     * hneditor_remove has only a _demibold form, the only use of that weight suffix in this class.
     * Any of the bold, filled or regular names built from it would not compile.
     */
    public static final int icsvg_public_hneditor_remove_demibold = 0x7f080315;

    public static final int icsvg_public_home = 0x7f080316;

    public static final int icsvg_public_home_bold = 0x7f080317;

    public static final int icsvg_public_home_filled = 0x7f080318;

    public static final int icsvg_public_home_regular = 0x7f080319;

    public static final int icsvg_public_interface_av_filled = 0x7f08031e;

    public static final int icsvg_public_list_cycle = 0x7f08031f;

    public static final int icsvg_public_list_cycle_bold = 0x7f080320;

    public static final int icsvg_public_list_cycle_filled = 0x7f080321;

    public static final int icsvg_public_list_cycle_regular = 0x7f080322;

    public static final int icsvg_public_mobile_data = 0x7f08032b;

    public static final int icsvg_public_mobile_data_bold = 0x7f08032c;

    public static final int icsvg_public_mobile_data_filled = 0x7f08032d;

    public static final int icsvg_public_mobile_data_regular = 0x7f08032e;

    /**
     * Unlike the arrow, next and previous families, more12 and more24 keep the size before every
     * style, including icsvg_public_more12_filled at 0x7f080331. There is no more_filled12 field.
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

    public static final int icsvg_public_phone_system = 0x7f08035b;

    public static final int icsvg_public_phone_system_bold = 0x7f08035c;

    public static final int icsvg_public_phone_system_filled = 0x7f08035d;

    public static final int icsvg_public_phone_system_regular = 0x7f08035e;

    public static final int icsvg_public_pin = 0x7f08035f;

    public static final int icsvg_public_pin_bold = 0x7f080360;

    public static final int icsvg_public_pin_filled = 0x7f080361;

    public static final int icsvg_public_pin_regular = 0x7f080362;

    /**
     * The previous family matches next field for field at an offset of 0x20: icsvg_public_next is
     * 0x7f080343 and icsvg_public_previous is 0x7f080363, and their _regular fields are 0x7f08034a
     * and 0x7f08036a.
     */
    public static final int icsvg_public_previous = 0x7f080363;

    public static final int icsvg_public_previous12 = 0x7f080364;

    public static final int icsvg_public_previous12_bold = 0x7f080365;

    public static final int icsvg_public_previous12_regular = 0x7f080366;

    public static final int icsvg_public_previous_bold = 0x7f080367;

    public static final int icsvg_public_previous_filled = 0x7f080368;

    public static final int icsvg_public_previous_filled12 = 0x7f080369;

    public static final int icsvg_public_previous_regular = 0x7f08036a;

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

    public static final int icsvg_public_superterminal_filled = 0x7f0803b2;

    public static final int icsvg_public_system_forward = 0x7f0803b3;

    public static final int icsvg_public_system_forward_bold = 0x7f0803b4;

    public static final int icsvg_public_system_forward_filled = 0x7f0803b5;

    public static final int icsvg_public_system_forward_regular = 0x7f0803b6;

    public static final int icsvg_public_themes = 0x7f0803b7;

    public static final int icsvg_public_themes_bold = 0x7f0803b8;

    public static final int icsvg_public_themes_filled = 0x7f0803b9;

    public static final int icsvg_public_themes_regular = 0x7f0803ba;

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
     * The opposite-named top (0x7f080413) and untop (0x7f08041b) families are eight apart. Each
     * has a base, _bold, _filled and _regular.
     */
    public static final int icsvg_public_top = 0x7f080413;

    public static final int icsvg_public_top_bold = 0x7f080414;

    public static final int icsvg_public_top_filled = 0x7f080415;

    public static final int icsvg_public_top_regular = 0x7f080416;

    public static final int icsvg_public_untop = 0x7f08041b;

    public static final int icsvg_public_untop_bold = 0x7f08041c;

    public static final int icsvg_public_untop_filled = 0x7f08041d;

    public static final int icsvg_public_untop_regular = 0x7f08041e;

    /**
     * wlan_password is the last icsvg family, and its _regular at 0x7f080423 is the highest icsvg
     * value here. The next field, in the notification block, is at 0x7f08044d.
     */
    public static final int icsvg_public_wlan_password = 0x7f080420;

    public static final int icsvg_public_wlan_password_bold = 0x7f080421;

    public static final int icsvg_public_wlan_password_filled = 0x7f080422;

    public static final int icsvg_public_wlan_password_regular = 0x7f080423;

    /**
     * The notification fields take the twelve consecutive values 0x7f08044d to 0x7f080458, in
     * alphabetical order of their names.
     */
    public static final int notification_action_background = 0x7f08044d;

    public static final int notification_bg = 0x7f08044e;

    /**
     * The low background has three fields, bg_low, bg_low_normal and bg_low_pressed (0x7f08044f to
     * 0x7f080451). The normal background's pair, bg_normal and bg_normal_pressed, follows at
     * 0x7f080452 and 0x7f080453.
     */
    public static final int notification_bg_low = 0x7f08044f;

    public static final int notification_bg_low_normal = 0x7f080450;

    public static final int notification_bg_low_pressed = 0x7f080451;

    public static final int notification_bg_normal = 0x7f080452;

    public static final int notification_bg_normal_pressed = 0x7f080453;

    public static final int notification_icon_background = 0x7f080454;

    public static final int notification_template_icon_bg = 0x7f080455;

    public static final int notification_template_icon_low_bg = 0x7f080456;

    public static final int notification_tile_bg = 0x7f080457;

    public static final int notify_panel_notification_icon_bg = 0x7f080458;

    /**
     * The tooltip frame pair puts dark before light (0x7f080460, 0x7f080461). tooltip_frame_light
     * holds the highest value in the class.
     */
    public static final int tooltip_frame_dark = 0x7f080460;

    public static final int tooltip_frame_light = 0x7f080461;

    /**
     * The private constructor, together with the final modifier, means the class can be neither
     * instantiated nor subclassed, so every use goes through its static fields.
     */
    private R$drawable() {
    }
}
