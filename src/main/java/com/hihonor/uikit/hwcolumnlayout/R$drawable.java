/*
 * Holds one int constant per drawable resource, each an Android resource identifier that code
 * passes to lookups such as Context.getDrawable or Resources.getDrawable to get the matching
 * drawable. The class has no state and no logic beyond these constants. Every field is public,
 * static and final, and a private constructor keeps the class from being instantiated. All values
 * share the high half 0x7f08 and differ only in the low 16 bits, which rise in declaration order.
 * Each field is a compile-time constant, so Java code that reads one copies its value in at build
 * time instead of loading this class at runtime, and editing a value here reaches a caller only
 * once that caller is rebuilt.
 */
package com.hihonor.uikit.hwcolumnlayout;

/**
 * The dollar sign is part of this top-level class's own name, so Java source refers to it as
 * R$drawable and not as a nested R.drawable. Being final with only static members, it serves as a
 * namespace of IDs rather than a type to extend or create.
 */
public final class R$drawable {
    /**
     * Values follow the Android resource ID layout 0xPPTTEEEE. Here 0x7f is the package byte, 0x08
     * is the type byte shared by this whole class, and 0x0000 is the entry index. The abc_ entries
     * run without a break from index 0x0000 to 0x0055, one step per field: for example,
     * abc_cab_background_top_material, 16 fields further on, is 0x7f080010.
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
     * This is the last entry of the unbroken abc_ run at index 0x0055. The next field is not
     * 0x0056, so a loop or range check that assumes one block of consecutive IDs has to stop here.
     */
    public static final int abc_vector_test = 0x7f080055;

    /**
     * Indices jump from 0x0055 to 0x0066 at this point, so two neighbouring fields cannot be
     * assumed to differ by one. Take every ID from its own named field and never compute it from
     * another field's number. The btn_ entries that follow are consecutive from 0x0066 to 0x006d.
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
     * Indices jump again, from 0x006d to 0x00f2. The hwbutton_ entries then run without a break up
     * to 0x0145. Each base name comes with a set of suffixed siblings such as _dark, _translucent,
     * _drawable, _disable_drawable and _pressed_layer, and every sibling is a separate ID with no
     * arithmetic link to its base.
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
     * hwbutton_default_magic is 0x7f0800fe but its _dark sibling is 0x7f080101, three apart,
     * because _blur_dark and _blur_light are declared between them. Adding a fixed offset to a
     * base ID therefore does not give its variant.
     */
    public static final int hwbutton_default_magic = 0x7f0800fe;

    /**
     * Only the default_magic set has _blur names; the large, small and emphasize sets shown here
     * have none. Code that builds a blur variant by name pattern will find no matching field for
     * those sets.
     */
    public static final int hwbutton_default_magic_blur_dark = 0x7f0800ff;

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
     * The borderless selector pair and the text_btn entries below carry only base and _dark names,
     * with no _translucent or _disable_drawable siblings. Code that picks a variant by suffix must
     * handle those variants being absent for these names.
     */
    public static final int hwbutton_selector_borderless_magic = 0x7f080140;

    public static final int hwbutton_selector_borderless_magic_dark = 0x7f080141;

    public static final int hwbutton_text_btn_default = 0x7f080142;

    public static final int hwbutton_text_btn_pressed = 0x7f080143;

    public static final int hwbutton_text_btn_pressed_dark = 0x7f080144;

    /**
     * This field closes the hwbutton_ run at index 0x0145, counted from 0x00f2 at the start of
     * that block with one index per field.
     */
    public static final int hwbutton_transparentmagic = 0x7f080145;

    /**
     * Indices jump from 0x0145 to 0x01d0, and these two progress-bar entries are the only ones
     * between that jump and the next.
     */
    public static final int hwprogressbar_horizontal_magic = 0x7f0801d0;

    public static final int hwprogressbar_horizontal_magic_dark = 0x7f0801d1;

    /**
     * Indices jump from 0x01d1 to 0x0430. The divider entries that follow pair each name with a
     * _dark sibling at the next index, for example 0x7f080430 and 0x7f080431.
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
     * The launchercard set has _dark, _drawable and _disable_drawable forms but no _translucent or
     * _pressed_layer forms, unlike the hwbutton_ sets above.
     */
    public static final int magic_launchercard_public_btn = 0x7f080438;

    public static final int magic_launchercard_public_btn_dark = 0x7f080439;

    public static final int magic_launchercard_public_btn_disable_drawable = 0x7f08043a;

    public static final int magic_launchercard_public_btn_disable_drawable_dark = 0x7f08043b;

    public static final int magic_launchercard_public_btn_drawable = 0x7f08043c;

    public static final int magic_launchercard_public_btn_drawable_dark = 0x7f08043d;

    /**
     * The magicui_hovered entries start at index 0x043e and run without a break up to 0x0445. Like
     * the button sets, each size variant here comes with separate _dark and _translucent IDs.
     */
    public static final int magicui_hovered = 0x7f08043e;

    public static final int magicui_hovered_borderless = 0x7f08043f;

    public static final int magicui_hovered_borderless_dark = 0x7f080440;

    public static final int magicui_hovered_borderless_translucent = 0x7f080441;

    public static final int magicui_hovered_dark = 0x7f080442;

    public static final int magicui_hovered_large = 0x7f080443;

    public static final int magicui_hovered_large_dark = 0x7f080444;

    public static final int magicui_hovered_large_translucent = 0x7f080445;

    /**
     * Indices skip from 0x0445 to 0x0449 within the magicui_hovered names. The leave-nothing-out
     * rule of the earlier runs does not hold here, so a range from the first to the last hovered
     * ID would include three indices that match no field in this class.
     */
    public static final int magicui_hovered_small = 0x7f080449;

    public static final int magicui_hovered_small_dark = 0x7f08044a;

    public static final int magicui_hovered_small_translucent = 0x7f08044b;

    public static final int magicui_hovered_translucent = 0x7f08044c;

    /**
     * The notification and notify_panel entries form one unbroken run from 0x044d to 0x0458.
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

    public static final int notify_panel_notification_icon_bg = 0x7f080458;

    /**
     * Indices jump from 0x0458 to 0x0460. The two tooltip_frame entries are the highest IDs
     * declared, ending at 0x7f080461.
     */
    public static final int tooltip_frame_dark = 0x7f080460;

    public static final int tooltip_frame_light = 0x7f080461;

    /**
     * An empty private constructor means no instance can be made, even by code in this package.
     * Every field is reached statically, for example R$drawable.tooltip_frame_light.
     */
    private R$drawable() { }
}
