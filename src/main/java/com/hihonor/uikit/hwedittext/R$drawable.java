/*
 * Holds one int constant for each drawable resource, so code in this package can name the IDs that
 * Android's resource APIs take, such as Context.getDrawable(int). Nothing here runs: there is no
 * state, no method apart from a private constructor, and no call order to follow. The fields are
 * sorted by name, and their values rise in the same order, so names that sit next to each other
 * usually have values that sit next to each other too. Each field is static final with a constant
 * initializer, so javac copies the number into every class that reads it instead of loading it
 * from here at run time.
 */
package com.hihonor.uikit.hwedittext;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or created
 * from outside; it is used only through static field reads such as R$drawable.hwedittext_cursor.
 * The $ is an ordinary identifier character here, and this is a top-level class, not a nested one.
 */
public final class R$drawable {
    /**
     * The abc_ entries run without a break from 2131230720 here to 2131230805 at abc_vector_test:
     * 86 names on 86 consecutive values. Callers hold inlined copies of these numbers, so a change
     * here does not reach classes that were already compiled until they are rebuilt. Each number
     * must also still match the resource table packaged with the app, or the lookup throws
     * Resources.NotFoundException or returns a different drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230720;
    public static final int abc_action_bar_item_background_material = 2131230721;
    public static final int abc_btn_borderless_material = 2131230722;
    public static final int abc_btn_check_material = 2131230723;
    public static final int abc_btn_check_material_anim = 2131230724;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    public static final int abc_btn_colored_material = 2131230727;
    public static final int abc_btn_default_mtrl_shape = 2131230728;
    public static final int abc_btn_radio_material = 2131230729;
    public static final int abc_btn_radio_material_anim = 2131230730;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230733;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230734;
    public static final int abc_cab_background_internal_bg = 2131230735;
    public static final int abc_cab_background_top_material = 2131230736;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230737;
    public static final int abc_control_background_material = 2131230738;
    public static final int abc_dialog_material_background = 2131230739;
    public static final int abc_edit_text_material = 2131230740;
    public static final int abc_ic_ab_back_material = 2131230741;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230742;
    public static final int abc_ic_clear_material = 2131230743;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230744;
    public static final int abc_ic_go_search_api_material = 2131230745;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230746;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230747;
    public static final int abc_ic_menu_overflow_material = 2131230748;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230749;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230750;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230751;
    public static final int abc_ic_search_api_material = 2131230752;
    public static final int abc_ic_star_black_16dp = 2131230753;
    public static final int abc_ic_star_black_36dp = 2131230754;
    public static final int abc_ic_star_black_48dp = 2131230755;
    public static final int abc_ic_star_half_black_16dp = 2131230756;
    public static final int abc_ic_star_half_black_36dp = 2131230757;
    public static final int abc_ic_star_half_black_48dp = 2131230758;
    public static final int abc_ic_voice_search_api_material = 2131230759;
    public static final int abc_item_background_holo_dark = 2131230760;
    public static final int abc_item_background_holo_light = 2131230761;
    public static final int abc_list_divider_material = 2131230762;
    public static final int abc_list_divider_mtrl_alpha = 2131230763;
    public static final int abc_list_focused_holo = 2131230764;
    public static final int abc_list_longpressed_holo = 2131230765;
    public static final int abc_list_pressed_holo_dark = 2131230766;
    public static final int abc_list_pressed_holo_light = 2131230767;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static final int abc_list_selector_background_transition_holo_light = 2131230769;
    public static final int abc_list_selector_disabled_holo_dark = 2131230770;
    public static final int abc_list_selector_disabled_holo_light = 2131230771;
    public static final int abc_list_selector_holo_dark = 2131230772;
    public static final int abc_list_selector_holo_light = 2131230773;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230774;
    public static final int abc_popup_background_mtrl_mult = 2131230775;
    public static final int abc_ratingbar_indicator_material = 2131230776;
    public static final int abc_ratingbar_material = 2131230777;
    public static final int abc_ratingbar_small_material = 2131230778;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230783;
    public static final int abc_seekbar_thumb_material = 2131230784;
    public static final int abc_seekbar_tick_mark_material = 2131230785;
    public static final int abc_seekbar_track_material = 2131230786;
    public static final int abc_spinner_mtrl_am_alpha = 2131230787;
    public static final int abc_spinner_textfield_background_material = 2131230788;
    public static final int abc_switch_thumb_material = 2131230789;
    public static final int abc_switch_track_mtrl_alpha = 2131230790;
    public static final int abc_tab_indicator_material = 2131230791;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230792;
    public static final int abc_text_cursor_material = 2131230793;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230794;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230795;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230796;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230797;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * Values jump here from 2131230805 to 2131230822, so no name in this class uses the 16 numbers
     * in between. The eight btn_ entries then fill 2131230822 through 2131230829 in order. Each
     * _animation name sits between two other names only because alphabetical sorting puts it
     * there; for example, checked_to_unchecked falls between checked and unchecked.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * The 39 hwedittext_ entries fill 2131231133 through 2131231171 with no gaps. Most come in
     * pairs where one name adds _dark, and since that suffix sorts straight after the base name,
     * such pairs get adjacent values: hwedittext_bg_error is 2131231133 and
     * hwedittext_bg_error_dark is 2131231134.
     */
    public static final int hwedittext_bg_error = 2131231133;
    public static final int hwedittext_bg_error_dark = 2131231134;
    public static final int hwedittext_bg_error_press = 2131231135;
    public static final int hwedittext_bg_error_press_dark = 2131231136;
    public static final int hwedittext_bubble = 2131231137;
    public static final int hwedittext_bubble_dark = 2131231138;
    public static final int hwedittext_bubble_error = 2131231139;
    public static final int hwedittext_bubble_error_dark = 2131231140;
    public static final int hwedittext_cursor = 2131231141;
    public static final int hwedittext_default_bubble_magic = 2131231142;
    public static final int hwedittext_default_bubble_magic_dark = 2131231143;
    public static final int hwedittext_default_bubble_press_magic = 2131231144;
    public static final int hwedittext_default_bubble_press_magic_dark = 2131231145;
    /**
     * Each of the four groups that start here has four names: a base, its _dark form, and two
     * _drawable forms. The _dark_drawable name always takes the lower value of the last two,
     * because "da" sorts before "dr". For example,
     * hwedittext_default_linear_actived_magic_dark_drawable is 2131231148 and
     * hwedittext_default_linear_actived_magic_drawable is 2131231149.
     */
    public static final int hwedittext_default_linear_actived_magic = 2131231146;
    public static final int hwedittext_default_linear_actived_magic_dark = 2131231147;
    public static final int hwedittext_default_linear_actived_magic_dark_drawable = 2131231148;
    public static final int hwedittext_default_linear_actived_magic_drawable = 2131231149;
    public static final int hwedittext_default_linear_error_magic = 2131231150;
    public static final int hwedittext_default_linear_error_magic_dark = 2131231151;
    public static final int hwedittext_default_linear_error_magic_dark_drawable = 2131231152;
    public static final int hwedittext_default_linear_error_magic_drawable = 2131231153;
    public static final int hwedittext_default_linear_magic = 2131231154;
    public static final int hwedittext_default_linear_magic_dark = 2131231155;
    public static final int hwedittext_default_linear_magic_dark_drawable = 2131231156;
    public static final int hwedittext_default_linear_magic_drawable = 2131231157;
    public static final int hwedittext_default_linear_press_magic = 2131231158;
    public static final int hwedittext_default_linear_press_magic_dark = 2131231159;
    public static final int hwedittext_default_linear_press_magic_dark_drawable = 2131231160;
    public static final int hwedittext_default_linear_press_magic_drawable = 2131231161;
    public static final int hwedittext_error_linear_press_magic = 2131231162;
    public static final int hwedittext_error_linear_press_magic_dark = 2131231163;
    /**
     * These two share the prefix hwedittext_ic_visibility_ and differ only after it, where 'o'
     * sorts before 'p'. That is why the _off_password name takes 2131231164 and the plain
     * _password name takes 2131231165.
     */
    public static final int hwedittext_ic_visibility_off_password = 2131231164;
    public static final int hwedittext_ic_visibility_password = 2131231165;
    public static final int hwedittext_icon_res_hot_bubble = 2131231166;
    public static final int hwedittext_icon_res_hot_linear = 2131231167;
    public static final int hwedittext_linear = 2131231168;
    public static final int hwedittext_linear_dark = 2131231169;
    public static final int hwedittext_linear_error = 2131231170;
    public static final int hwedittext_linear_error_dark = 2131231171;
    /**
     * From here the values are no longer contiguous. icsvg_public_biometrics_filled is 2131231372,
     * and the next name, icsvg_public_cloud_download, is 2131231397, a jump of 25. Most icsvg_
     * names belong to four-name sets made of a base name plus _bold, _filled and _regular, and
     * such a set usually takes four consecutive values, as cloud_download does from 2131231397 to
     * 2131231400.
     */
    public static final int icsvg_public_biometrics_filled = 2131231372;
    public static final int icsvg_public_cloud_download = 2131231397;
    public static final int icsvg_public_cloud_download_bold = 2131231398;
    public static final int icsvg_public_cloud_download_filled = 2131231399;
    public static final int icsvg_public_cloud_download_regular = 2131231400;
    public static final int icsvg_public_cloud_syncerror = 2131231401;
    public static final int icsvg_public_cloud_syncerror_bold = 2131231402;
    public static final int icsvg_public_cloud_syncerror_filled = 2131231403;
    public static final int icsvg_public_cloud_syncerror_regular = 2131231404;
    public static final int icsvg_public_cloud_updatecompleted = 2131231405;
    public static final int icsvg_public_cloud_updatecompleted_bold = 2131231406;
    public static final int icsvg_public_cloud_updatecompleted_filled = 2131231407;
    public static final int icsvg_public_cloud_updatecompleted_regular = 2131231408;
    public static final int icsvg_public_cloud_updateerror = 2131231409;
    public static final int icsvg_public_cloud_updateerror_bold = 2131231410;
    public static final int icsvg_public_cloud_updateerror_filled = 2131231411;
    public static final int icsvg_public_cloud_updateerror_regular = 2131231412;
    public static final int icsvg_public_cloud_updating = 2131231413;
    public static final int icsvg_public_cloud_updating_bold = 2131231414;
    public static final int icsvg_public_cloud_updating_filled = 2131231415;
    public static final int icsvg_public_cloud_updating_regular = 2131231416;
    /**
     * This set breaks the consecutive pattern. _bold is 2131231428 and _filled is 2131231430, so
     * no name in this class has 2131231429. Code that steps from one variant's value to the next
     * by adding 1 would get that unassigned number, not the _filled icon.
     */
    public static final int icsvg_public_defraudcall = 2131231427;
    public static final int icsvg_public_defraudcall_bold = 2131231428;
    public static final int icsvg_public_defraudcall_filled = 2131231430;
    public static final int icsvg_public_defraudcall_regular = 2131231431;
    public static final int icsvg_public_emoji = 2131231455;
    public static final int icsvg_public_emoji_bold = 2131231456;
    public static final int icsvg_public_emoji_filled = 2131231457;
    public static final int icsvg_public_emoji_regular = 2131231458;
    public static final int icsvg_public_eye = 2131231459;
    public static final int icsvg_public_eye_bold = 2131231460;
    public static final int icsvg_public_eye_filled = 2131231461;
    public static final int icsvg_public_eye_regular = 2131231462;
    public static final int icsvg_public_eyeconfortclosed = 2131231463;
    public static final int icsvg_public_eyeconfortclosed_bold = 2131231464;
    public static final int icsvg_public_eyeconfortclosed_filled = 2131231465;
    public static final int icsvg_public_eyeconfortclosed_regular = 2131231466;
    public static final int icsvg_public_face = 2131231467;
    public static final int icsvg_public_face_bold = 2131231468;
    public static final int icsvg_public_face_filled = 2131231469;
    public static final int icsvg_public_face_regular = 2131231470;
    public static final int icsvg_public_floating_window = 2131231479;
    public static final int icsvg_public_floating_window_bold = 2131231480;
    public static final int icsvg_public_floating_window_filled = 2131231481;
    public static final int icsvg_public_floating_window_regular = 2131231482;
    /**
     * The honorcloud set starts at 2131231514, 32 above the last floating_window value of
     * 2131231482. So even sets that are neighbours in the alphabet can be far apart in value.
     */
    public static final int icsvg_public_honorcloud = 2131231514;
    public static final int icsvg_public_honorcloud_bold = 2131231515;
    public static final int icsvg_public_honorcloud_filled = 2131231516;
    public static final int icsvg_public_honorcloud_regular = 2131231517;
    public static final int icsvg_public_lock = 2131231523;
    public static final int icsvg_public_lock_bold = 2131231524;
    public static final int icsvg_public_lock_filled = 2131231525;
    public static final int icsvg_public_lock_regular = 2131231526;
    public static final int icsvg_public_logo = 2131231527;
    public static final int icsvg_public_logo_bold = 2131231528;
    public static final int icsvg_public_logo_filled = 2131231529;
    public static final int icsvg_public_logo_regular = 2131231530;
    public static final int icsvg_public_password = 2131231575;
    public static final int icsvg_public_password_bold = 2131231576;
    public static final int icsvg_public_password_filled = 2131231577;
    public static final int icsvg_public_password_regular = 2131231578;
    /**
     * The privacy set has only two names, the base and _filled, on the consecutive values
     * 2131231595 and 2131231596.
     */
    public static final int icsvg_public_privacy = 2131231595;
    public static final int icsvg_public_privacy_filled = 2131231596;
    /**
     * Each of the three safe_ sets that begin here has a base, a _bold and a _regular name but no
     * _filled one. Together the nine names fill 2131231618 through 2131231626 with no gaps.
     */
    public static final int icsvg_public_safe_ai_face_swap = 2131231618;
    public static final int icsvg_public_safe_ai_face_swap_bold = 2131231619;
    public static final int icsvg_public_safe_ai_face_swap_regular = 2131231620;
    public static final int icsvg_public_safe_message_interception = 2131231621;
    public static final int icsvg_public_safe_message_interception_bold = 2131231622;
    public static final int icsvg_public_safe_message_interception_regular = 2131231623;
    public static final int icsvg_public_safe_telephone_interception = 2131231624;
    public static final int icsvg_public_safe_telephone_interception_bold = 2131231625;
    public static final int icsvg_public_safe_telephone_interception_regular = 2131231626;
    /**
     * This set has five names instead of four. _doublelayer_filled sorts between _bold and
     * _filled, so it takes 2131231629, which moves _filled up to 2131231630 and _regular to
     * 2131231631.
     */
    public static final int icsvg_public_security = 2131231627;
    public static final int icsvg_public_security_bold = 2131231628;
    public static final int icsvg_public_security_doublelayer_filled = 2131231629;
    public static final int icsvg_public_security_filled = 2131231630;
    public static final int icsvg_public_security_regular = 2131231631;
    /**
     * The unlock set fills 2131231767 through 2131231770. The single vpn_filled name after it is
     * 2131231775, so the four numbers in between belong to no name here.
     */
    public static final int icsvg_public_unlock = 2131231767;
    public static final int icsvg_public_unlock_bold = 2131231768;
    public static final int icsvg_public_unlock_filled = 2131231769;
    public static final int icsvg_public_unlock_regular = 2131231770;
    public static final int icsvg_public_vpn_filled = 2131231775;
    /**
     * The eight magic_ entries fill 2131231792 through 2131231799 in order. Each base name is
     * directly followed by its _dark form, one value higher.
     */
    public static final int magic_horizontal_bolded_divider = 2131231792;
    public static final int magic_horizontal_bolded_divider_dark = 2131231793;
    public static final int magic_horizontal_bolded_divider_no_padding = 2131231794;
    public static final int magic_horizontal_bolded_divider_no_padding_dark = 2131231795;
    public static final int magic_horizontal_divider = 2131231796;
    public static final int magic_horizontal_divider_dark = 2131231797;
    public static final int magic_horizontal_divider_nopadding = 2131231798;
    public static final int magic_horizontal_divider_nopadding_dark = 2131231799;
    /**
     * Unlike the blocks around them, the magicui_ values are not consecutive: 2131231806,
     * 2131231810, 2131231814, 2131231815, 2131231816 and 2131231820. Names that are adjacent in
     * this list can therefore be up to four apart in value.
     */
    public static final int magicui_hovered = 2131231806;
    public static final int magicui_hovered_dark = 2131231810;
    public static final int magicui_hovered_linear = 2131231814;
    public static final int magicui_hovered_linear_dark = 2131231815;
    public static final int magicui_hovered_linear_translucent = 2131231816;
    public static final int magicui_hovered_translucent = 2131231820;
    /**
     * The notification_ names and the one notify_ name together fill 2131231821 through
     * 2131231832, starting one above magicui_hovered_translucent at 2131231820. "notify_" sorts
     * after every "notification_" name because 'y' comes after 'i'.
     */
    public static final int notification_action_background = 2131231821;
    public static final int notification_bg = 2131231822;
    public static final int notification_bg_low = 2131231823;
    public static final int notification_bg_low_normal = 2131231824;
    public static final int notification_bg_low_pressed = 2131231825;
    public static final int notification_bg_normal = 2131231826;
    public static final int notification_bg_normal_pressed = 2131231827;
    public static final int notification_icon_background = 2131231828;
    public static final int notification_template_icon_bg = 2131231829;
    public static final int notification_template_icon_low_bg = 2131231830;
    public static final int notification_tile_bg = 2131231831;
    public static final int notify_panel_notification_icon_bg = 2131231832;
    /**
     * The two tooltip_ entries close the list with 2131231840 and 2131231841, the highest values
     * in this class. They follow a jump of eight from notify_panel_notification_icon_bg at
     * 2131231832.
     */
    public static final int tooltip_frame_dark = 2131231840;
    public static final int tooltip_frame_light = 2131231841;

    /**
     * No code in this class calls the constructor, so no instance is ever created. Being private,
     * it also stops `new R$drawable()` from compiling anywhere outside the class.
     */
    private R$drawable() {
    }
}
