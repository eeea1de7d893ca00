/*
 * Holds the integer IDs of drawable resources as public static final int constants, one per
 * drawable name, for passing to Android resource lookups such as Resources.getDrawable,
 * ContextCompat.getDrawable or ImageView.setImageResource. No code here runs at run time: there
 * are no methods besides a private constructor, no mutable state and no call order to keep, since
 * every field is a compile-time constant. Every value shares the high 16 bits 0x7f08, and the
 * fields appear in strictly ascending order of value, which matches the character order of their
 * names.
 */
package com.hihonor.uikit.hwdialogpattern;

/**
 * Being final with only a private constructor, the class works purely as a namespace for
 * constants. Because each field is a constant variable in the Java sense, javac copies its value
 * into every class that reads it, so a value changed here reaches callers only after they are
 * recompiled. A value is meaningful only as a key into the app's compiled resource table, and a
 * drawable lookup with an ID that names no entry throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Android packs a resource ID as 0xPPTTEEEE: one byte of package, one byte of type, then a
     * 16-bit entry index. For 0x7f080000 that gives package 0x7f, type 0x08 and entry 0. Every
     * field in this class shares the same package and type bytes, so only the low 16 bits tell the
     * fields apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;

    public static final int abc_action_bar_item_background_material = 0x7f080001;

    public static final int abc_btn_borderless_material = 0x7f080002;

    public static final int abc_btn_check_material = 0x7f080003;

    public static final int abc_btn_check_material_anim = 0x7f080004;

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
     * This field ends at entry 0x55 (85) and the next one starts at 0x66 (102), so the values are
     * not consecutive. Callers must name the constant they want and never reach a neighbour by
     * adding or subtracting from another field's value.
     */
    public static final int abc_vector_test = 0x7f080055;

    /**
     * Each still image and each animation under this prefix has its own ID. Moving a control from
     * a still state to its animation therefore means passing a different constant, not deriving
     * one value from another.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080066;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080067;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080068;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080069;

    public static final int btn_radio_off_mtrl = 0x7f08006a;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006b;

    public static final int btn_radio_on_mtrl = 0x7f08006c;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006d;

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
     * The _dark and _translucent names are separate entries with their own values. Nothing in this
     * class chooses between them by theme or state; that choice belongs to whatever code reads the
     * fields.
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

    public static final int hnradiogroup_bg = 0x7f0800b0;

    public static final int hnradiogroup_immersive_bg = 0x7f0800b1;

    /**
     * Size and the _dark variant combine into independent IDs. A caller that picks a drawable by
     * both size and theme must map each pair to its own field. For example, small plus dark
     * resolves to hwcheckbox_off2on_small_dark, which is 0x7f080157 (entry 343), while small alone
     * is 0x7f080156.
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
     * A name with the _v21 ending and the same name without it hold different values, for example
     * 0x7f080178 here against 0x7f080177 just above. They are two entries, and a lookup returns
     * whichever entry the chosen constant points to.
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
     * Only these three entries share their prefix with the package name. The other prefixes in
     * this class are reached through the same class and the same field syntax, so the prefix does
     * not tell code where a constant lives.
     */
    public static final int hwdialogpattern_ic_close = 0x7f08019a;

    public static final int hwdialogpattern_selector_icon_bg = 0x7f08019b;

    public static final int hwdialogpattern_selector_item_bg = 0x7f08019c;

    /**
     * Ordering follows plain character comparison.
     * hwedittext_default_linear_actived_magic_dark_drawable (0x1ac) comes before
     * hwedittext_default_linear_actived_magic_drawable (0x1ad) because, after the shared
     * "magic_d", the character 'a' sorts before 'r'. Keep this in mind when scanning for a name by
     * its value.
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

    /**
     * Two password-related names sit next to each other as distinct values, 0x1bc and 0x1bd. Code
     * that toggles between two visuals must swap the constant it passes; no flag inside the ID
     * selects between them.
     */
    public static final int hwedittext_ic_visibility_off_password = 0x7f0801bc;

    public static final int hwedittext_ic_visibility_password = 0x7f0801bd;

    public static final int hwedittext_icon_res_hot_bubble = 0x7f0801be;

    public static final int hwedittext_icon_res_hot_linear = 0x7f0801bf;

    public static final int hwedittext_linear = 0x7f0801c0;

    public static final int hwedittext_linear_dark = 0x7f0801c1;

    public static final int hwedittext_linear_error = 0x7f0801c2;

    public static final int hwedittext_linear_error_dark = 0x7f0801c3;

    /**
     * Two different fields never share a value, because the values strictly increase. Comparing
     * IDs with == is therefore enough to tell two names apart, for example when checking which
     * drawable a view was last given.
     */
    public static final int hwprogressbar_horizontal_magic = 0x7f0801d0;

    public static final int hwprogressbar_horizontal_magic_dark = 0x7f0801d1;

    /**
     * Background IDs come in a grid of checked or unchecked, normal, dark or translucent, and
     * enabled or disable. That gives six checked fields (0x1d2 to 0x1d7) and six unchecked fields
     * (0x1e1 to 0x1e6). Each combination is a single constant to look up; none is computed from
     * flags.
     */
    public static final int hwradiobutton_checked_bg = 0x7f0801d2;

    public static final int hwradiobutton_checked_dark_bg = 0x7f0801d3;

    public static final int hwradiobutton_checked_disable_bg = 0x7f0801d4;

    public static final int hwradiobutton_checked_disable_dark_bg = 0x7f0801d5;

    public static final int hwradiobutton_checked_disable_translucent_bg = 0x7f0801d6;

    public static final int hwradiobutton_checked_translucent_bg = 0x7f0801d7;

    /**
     * The off2on and on2off fields each come as a plain, _dark and _translucent set of three, at
     * 0x1d8 to 0x1da and 0x1db to 0x1dd. Pick the pair that matches the theme used for the still
     * backgrounds above.
     */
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
     * Not every base name here has every weight suffix. For example, icsvg_public_confirm has only
     * a _filled partner, and icsvg_public_biometrics_filled has no plain base field. Writing a
     * combination that has no field, such as icsvg_public_confirm_bold, fails to compile.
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

    /**
     * The 12 form sorts ahead of the _bold form because the character '1' comes before '_'. That
     * is why icsvg_public_arrowdown12 is 0x275 and icsvg_public_arrowdown_bold is 0x278, with the
     * other 12 fields in between.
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

    public static final int icsvg_public_back = 0x7f080288;

    public static final int icsvg_public_back_bold = 0x7f080289;

    public static final int icsvg_public_back_filled = 0x7f08028a;

    public static final int icsvg_public_back_regular = 0x7f08028b;

    /**
     * Fields at 0x28c, 0x28e and 0x290 step by two, another case where neighbouring values are not
     * adjacent entries. Refer to each by name only.
     */
    public static final int icsvg_public_biometrics_filled = 0x7f08028c;

    public static final int icsvg_public_bottom_home_filled = 0x7f08028e;

    public static final int icsvg_public_bottom_todo_filled = 0x7f080290;

    public static final int icsvg_public_cancel = 0x7f080297;

    public static final int icsvg_public_cancel_bold = 0x7f080298;

    public static final int icsvg_public_cancel_filled = 0x7f080299;

    public static final int icsvg_public_cancel_regular = 0x7f08029a;

    public static final int icsvg_public_checkbox_doublelayer_filled = 0x7f08029b;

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
     * Both icsvg_public_comfirm and icsvg_public_confirm exist with different values (0x2b9 and
     * 0x2bd). Code naming one never receives the other's drawable, so use whichever name the
     * callers already reference.
     */
    public static final int icsvg_public_comfirm = 0x7f0802b9;

    public static final int icsvg_public_comfirm_bold = 0x7f0802ba;

    public static final int icsvg_public_comfirm_filled = 0x7f0802bb;

    public static final int icsvg_public_comfirm_regular = 0x7f0802bc;

    public static final int icsvg_public_confirm = 0x7f0802bd;

    public static final int icsvg_public_confirm_filled = 0x7f0802be;

    public static final int icsvg_public_defraudcall = 0x7f0802c3;

    public static final int icsvg_public_defraudcall_bold = 0x7f0802c4;

    public static final int icsvg_public_defraudcall_doublelayer_filled = 0x7f0802c5;

    public static final int icsvg_public_defraudcall_filled = 0x7f0802c6;

    public static final int icsvg_public_defraudcall_regular = 0x7f0802c7;

    public static final int icsvg_public_double_arrows = 0x7f0802ce;

    public static final int icsvg_public_double_arrows_bold = 0x7f0802cf;

    public static final int icsvg_public_double_arrows_filled = 0x7f0802d0;

    public static final int icsvg_public_double_arrows_regular = 0x7f0802d1;

    public static final int icsvg_public_download = 0x7f0802d2;

    public static final int icsvg_public_download_bold = 0x7f0802d3;

    public static final int icsvg_public_download_filled = 0x7f0802d4;

    public static final int icsvg_public_download_highlight_filled = 0x7f0802d5;

    public static final int icsvg_public_download_regular = 0x7f0802d6;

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

    public static final int icsvg_public_floating_window = 0x7f0802f7;

    public static final int icsvg_public_floating_window_bold = 0x7f0802f8;

    public static final int icsvg_public_floating_window_filled = 0x7f0802f9;

    public static final int icsvg_public_floating_window_regular = 0x7f0802fa;

    public static final int icsvg_public_fullscreen = 0x7f0802fb;

    public static final int icsvg_public_fullscreen_bold = 0x7f0802fc;

    public static final int icsvg_public_fullscreen_filled = 0x7f0802fd;

    public static final int icsvg_public_fullscreen_regular = 0x7f0802fe;

    public static final int icsvg_public_fullscreen_right = 0x7f0802ff;

    public static final int icsvg_public_fullscreen_right_bold = 0x7f080300;

    public static final int icsvg_public_fullscreen_right_filled = 0x7f080301;

    public static final int icsvg_public_fullscreen_right_regular = 0x7f080302;

    public static final int icsvg_public_help = 0x7f080308;

    public static final int icsvg_public_help_bold = 0x7f080309;

    public static final int icsvg_public_help_doublelayer_filled = 0x7f08030a;

    public static final int icsvg_public_help_filled = 0x7f08030b;

    public static final int icsvg_public_help_regular = 0x7f08030c;

    /**
     * This field carries a demibold ending that no other field in this class uses. Any code that
     * maps weights to suffixes has exactly one constant to cover that weight.
     */
    public static final int icsvg_public_hneditor_remove_demibold = 0x7f080315;

    public static final int icsvg_public_home = 0x7f080316;

    public static final int icsvg_public_home_bold = 0x7f080317;

    public static final int icsvg_public_home_filled = 0x7f080318;

    public static final int icsvg_public_home_regular = 0x7f080319;

    public static final int icsvg_public_honorcloud = 0x7f08031a;

    public static final int icsvg_public_honorcloud_bold = 0x7f08031b;

    public static final int icsvg_public_honorcloud_filled = 0x7f08031c;

    public static final int icsvg_public_honorcloud_regular = 0x7f08031d;

    public static final int icsvg_public_lock = 0x7f080323;

    public static final int icsvg_public_lock_bold = 0x7f080324;

    public static final int icsvg_public_lock_filled = 0x7f080325;

    public static final int icsvg_public_lock_regular = 0x7f080326;

    public static final int icsvg_public_logo = 0x7f080327;

    public static final int icsvg_public_logo_bold = 0x7f080328;

    public static final int icsvg_public_logo_filled = 0x7f080329;

    public static final int icsvg_public_logo_regular = 0x7f08032a;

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

    public static final int icsvg_public_next = 0x7f080343;

    public static final int icsvg_public_next12 = 0x7f080344;

    public static final int icsvg_public_next12_bold = 0x7f080345;

    public static final int icsvg_public_next12_regular = 0x7f080346;

    public static final int icsvg_public_next_bold = 0x7f080347;

    public static final int icsvg_public_next_filled = 0x7f080348;

    public static final int icsvg_public_next_filled12 = 0x7f080349;

    public static final int icsvg_public_next_regular = 0x7f08034a;

    public static final int icsvg_public_password = 0x7f080357;

    public static final int icsvg_public_password_bold = 0x7f080358;

    public static final int icsvg_public_password_filled = 0x7f080359;

    public static final int icsvg_public_password_regular = 0x7f08035a;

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

    public static final int icsvg_public_remove = 0x7f080371;

    public static final int icsvg_public_remove_bold = 0x7f080372;

    public static final int icsvg_public_remove_doublelayer_filled = 0x7f080373;

    public static final int icsvg_public_remove_filled = 0x7f080374;

    public static final int icsvg_public_remove_regular = 0x7f080375;

    /**
     * These three families each have a plain, a _bold and a _regular field but no _filled field.
     * Any weight-to-suffix mapping needs a fallback for them.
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

    /**
     * Entry indices stay well inside the 16-bit range. 0x7f080430 decodes to entry 0x0430 (1072),
     * and the largest value in this class, 0x461 (1121), is far below 0xffff.
     */
    public static final int magic_horizontal_bolded_divider = 0x7f080430;

    public static final int magic_horizontal_bolded_divider_dark = 0x7f080431;

    public static final int magic_horizontal_bolded_divider_no_padding = 0x7f080432;

    public static final int magic_horizontal_bolded_divider_no_padding_dark = 0x7f080433;

    public static final int magic_horizontal_divider = 0x7f080434;

    public static final int magic_horizontal_divider_dark = 0x7f080435;

    public static final int magic_horizontal_divider_nopadding = 0x7f080436;

    public static final int magic_horizontal_divider_nopadding_dark = 0x7f080437;

    /**
     * No fixed offset links a name to its _dark twin. magicui_hovered is 0x43e and its dark form
     * is 0x442, a step of 4, while magicui_hovered_linear is 0x446 and its dark form is 0x447, a
     * step of 1. Always use the twin's own field.
     */
    public static final int magicui_hovered = 0x7f08043e;

    public static final int magicui_hovered_dark = 0x7f080442;

    public static final int magicui_hovered_linear = 0x7f080446;

    public static final int magicui_hovered_linear_dark = 0x7f080447;

    public static final int magicui_hovered_linear_translucent = 0x7f080448;

    public static final int magicui_hovered_translucent = 0x7f08044c;

    /**
     * The public static fields are read without any instance, through the class name. Reading one
     * costs nothing at run time, since the compiler has already replaced the reference with the
     * literal value.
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
     * The notify_ prefix sorts after every notification_ name because 'f' comes after 'c'. That is
     * why this field, at 0x458, follows notification_tile_bg at 0x457.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f080458;

    /**
     * These last two fields hold adjacent values, 0x460 and 0x461. They are the highest IDs in
     * this class.
     */
    public static final int tooltip_frame_dark = 0x7f080460;

    public static final int tooltip_frame_light = 0x7f080461;

    /**
     * Together with the final modifier on the class, this private constructor stops other classes
     * from creating or subclassing it, so static field access is its only use.
     */
    private R$drawable() {
    }
}
