package com.hihonor.uilib;

public final class R {
    private R() {
    }

    /**
     * Holds only static int fields and cannot be instantiated or subclassed. Values increase strictly
     * in the order the fields are listed, which is name order, but a few numbers are skipped. Code
     * must never assume that one field's value plus one is the next field's value.
     */
    public static final class drawable {

        /**
         * Private, so no instance can ever exist. Every member is static and is read through the class
         * name.
         */
        private drawable() {
        }

        /**
         * Each value is an Android resource ID. In hex this one is 0x7F080000: top byte 0x7F, next
         * byte 0x08, low 16 bits 0x0000. Every other field here shares the 0x7F08 prefix, so
         * subtracting 2131230720 gives the low 16 bits. For example, 2131230806 minus 2131230720 is
         * 86.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230720;

        /**
         * Values are one apart from here up to accessory_background_dialog. For example, this field's
         * low 16 bits are 1 (2131230721 minus 2131230720).
         */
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
         * After this entry, 2131230807 and 2131230808 are not declared in this class. The next field,
         * accessory_checkbox_style, jumps to 2131230809.
         */
        public static final int accessory_background_dialog = 2131230806;

        /**
         * This is low 16 bits 89 (2131230809 minus 2131230720). Arithmetic that steps from
         * accessory_background_dialog (86) by one would land on an undeclared number.
         */
        public static final int accessory_checkbox_style = 2131230809;

        public static final int accessory_common_dialog_button_click_bg = 2131230810;

        public static final int accessory_common_dialog_shape_rectangle_gray = 2131230811;

        public static final int ai_awareness = 2131230812;

        public static final int base_bg_custom_dialog = 2131230813;

        public static final int base_bg_progress_hub = 2131230814;

        public static final int base_bg_selector_main_label = 2131230815;

        /**
         * This field has no initializer on purpose, so it is not a constant expression. It therefore
         * cannot be a case label in a switch, an annotation element value or the initializer of
         * another compile-time constant. Code that needs any of those must use a different form, such
         * as an if-chain.
         */
        public static final int base_style_checkbox_square;

        /**
         * Another class reading this field gets its value at run time, not a copy inlined when that
         * class was compiled. Reading it also triggers static initialization of this class, which runs
         * the assignments in the static block.
         */
        public static final int base_style_radio_btn_selector;

        /**
         * This is the last of the three deferred fields. Like the other two, it must keep the value
         * the static block gives it, 2131230818, so that it stays in step with the neighbouring
         * entries.
         */
        public static final int base_style_switch_btn;

        public static final int bg_capsule_btn_preempt_back = 2131230819;

        public static final int bg_capsule_btn_preempt_back_normal = 2131230820;

        public static final int bg_capsule_btn_preempt_back_pressed = 2131230821;

        public static final int btn_checkbox_checked_mtrl = 2131230822;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;

        public static final int btn_checkbox_unchecked_mtrl = 2131230824;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;

        public static final int btn_radio_off_mtrl = 2131230826;

        public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;

        public static final int btn_radio_on_mtrl = 2131230828;

        public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;

        public static final int capsule_bg_only_press_layer = 2131230830;

        public static final int capsule_bg_with_press_layer = 2131230831;

        public static final int capsule_hwbutton_default_magic = 2131230832;

        public static final int capsule_hwbutton_default_magic_disable_drawable = 2131230833;

        public static final int capsule_hwbutton_default_magic_drawable = 2131230834;

        public static final int capsule_hwbutton_default_magic_pressed_layer = 2131230835;

        public static final int capsule_icon_button_fg = 2131230836;

        public static final int capsule_magicui_hovered = 2131230837;

        public static final int card_layout_bottom_background = 2131230838;

        public static final int card_layout_bottom_background_dark = 2131230839;

        public static final int card_layout_bottom_background_translucent = 2131230840;

        public static final int card_layout_middle_background = 2131230841;

        public static final int card_layout_middle_background_dark = 2131230842;

        public static final int card_layout_middle_background_translucent = 2131230843;

        public static final int card_layout_single_background = 2131230844;

        public static final int card_layout_single_background_dark = 2131230845;

        public static final int card_layout_single_background_translucent = 2131230846;

        public static final int card_layout_top_background = 2131230847;

        public static final int card_layout_top_background_dark = 2131230848;

        /**
         * 2131230850 is not declared here. The next field, family_body_gradient_bottom_dark, starts at
         * 2131230851, so 130 in the low 16 bits is skipped.
         */
        public static final int card_layout_top_background_translucent = 2131230849;

        /**
         * 2131230851 minus 2131230720 is 131. From here the values run one apart again until the next
         * skipped number.
         */
        public static final int family_body_gradient_bottom_dark = 2131230851;

        public static final int family_body_gradient_bottom_default = 2131230852;

        public static final int family_body_gradient_top_dark = 2131230853;

        public static final int family_body_gradient_top_default = 2131230854;

        public static final int fastscroll_familyname_normal = 2131230855;

        public static final int fastscroll_label_phonebook_magic_icon = 2131230856;

        public static final int fastscroll_label_phonebook_magic_null_icon = 2131230857;

        public static final int hnblurbasepattern_container_divider = 2131230858;

        public static final int hnblurbasepattern_container_divider_dark = 2131230859;

        public static final int hncheckbox_circle_bg_dark = 2131230860;

        public static final int hncheckbox_circle_bg_light = 2131230861;

        public static final int hncheckbox_circle_bg_translucent = 2131230862;

        public static final int hncheckbox_circle_dark = 2131230863;

        public static final int hncheckbox_circle_dark_small = 2131230864;

        public static final int hncheckbox_circle_light = 2131230865;

        public static final int hncheckbox_circle_light_small = 2131230866;

        public static final int hncheckbox_circle_off_dark = 2131230867;

        public static final int hncheckbox_circle_off_light = 2131230868;

        public static final int hncheckbox_circle_off_translucent = 2131230869;

        public static final int hncheckbox_circle_translucent = 2131230870;

        public static final int hncheckbox_circle_translucent_small = 2131230871;

        public static final int hncheckbox_circle_with_bg_translucent = 2131230872;

        public static final int hncheckbox_circle_with_bg_translucent_small = 2131230873;

        public static final int hncheckbox_inner_circle_off_translucent = 2131230874;

        public static final int hncheckbox_tick_inner_dark = 2131230875;

        public static final int hncheckbox_tick_inner_light = 2131230876;

        public static final int hncheckbox_tick_inner_translucent = 2131230877;

        public static final int hnradiobutton_animation_bg = 2131230878;

        public static final int hnradiobutton_immersive_animation_bg = 2131230879;

        public static final int hnradiobutton_tick_checked_bg = 2131230880;

        public static final int hnradiobutton_tick_checked_dark_bg = 2131230881;

        public static final int hnradiobutton_tick_checked_disable_bg = 2131230882;

        public static final int hnradiobutton_tick_checked_disable_dark_bg = 2131230883;

        public static final int hnradiobutton_tick_checked_disable_translucent_bg = 2131230884;

        public static final int hnradiobutton_tick_checked_translucent_bg = 2131230885;

        public static final int hnradiobutton_tick_off2on = 2131230886;

        public static final int hnradiobutton_tick_off2on_dark = 2131230887;

        public static final int hnradiobutton_tick_off2on_translucent = 2131230888;

        public static final int hnradiobutton_tick_on2off = 2131230889;

        public static final int hnradiobutton_tick_on2off_dark = 2131230890;

        public static final int hnradiobutton_tick_on2off_translucent = 2131230891;

        public static final int hnradiobutton_tick_selector_magic = 2131230892;

        public static final int hnradiobutton_tick_selector_magic_dark = 2131230893;

        public static final int hnradiobutton_tick_selector_magic_translucent = 2131230894;

        public static final int hnradiobutton_tick_unchecked_bg = 2131230895;

        public static final int hnradiogroup_bg = 2131230896;

        public static final int hnradiogroup_immersive_bg = 2131230897;

        public static final int hnscrollbarview_thumb_normal = 2131230898;

        public static final int hnseekbar_bg_dense_magic = 2131230899;

        public static final int hnseekbar_bg_double_magic = 2131230900;

        public static final int hnseekbar_bg_magic_dark = 2131230901;

        public static final int hnseekbar_bg_magic_dark_dense = 2131230902;

        public static final int hnseekbar_bg_magic_dark_minuteness = 2131230903;

        public static final int hnseekbar_bg_minuteness_magic = 2131230904;

        public static final int hnseekbar_circle_active_magic = 2131230905;

        public static final int hnseekbar_circle_active_magic_dark = 2131230906;

        public static final int hnseekbar_circle_magic_dark = 2131230907;

        public static final int hnseekbar_primary_dense_magic = 2131230908;

        public static final int hnseekbar_primary_double_magic = 2131230909;

        public static final int hnseekbar_primary_magic_dark = 2131230910;

        public static final int hnseekbar_primary_magic_dark_dense = 2131230911;

        public static final int hnseekbar_primary_magic_dark_minuteness = 2131230912;

        public static final int hnseekbar_primary_minuteness_magic = 2131230913;

        public static final int hnseekbar_secondary_dense_magic = 2131230914;

        public static final int hnseekbar_secondary_magic_dark = 2131230915;

        public static final int hnseekbar_secondary_magic_dark_dense = 2131230916;

        public static final int hnseekbar_secondary_magic_dark_minuteness = 2131230917;

        public static final int hnseekbar_secondary_minuteness_magic = 2131230918;

        public static final int hnseekbar_selector_thumb_dense_magic = 2131230919;

        public static final int hnseekbar_selector_thumb_magic_dark = 2131230920;

        public static final int hnseekbar_selector_thumb_magic_dark_dense = 2131230921;

        public static final int hnseekbar_selector_thumb_magic_dark_minuteness = 2131230922;

        public static final int hnseekbar_selector_thumb_minuteness_magic = 2131230923;

        public static final int hnseekbar_shadow_left_dense_magic = 2131230924;

        public static final int hnseekbar_shadow_left_double_magic = 2131230925;

        public static final int hnseekbar_shadow_left_magic = 2131230926;

        public static final int hnseekbar_shadow_left_minuteness_magic = 2131230927;

        public static final int hnseekbar_shadow_right_dense_magic = 2131230928;

        public static final int hnseekbar_shadow_right_double_magic = 2131230929;

        public static final int hnseekbar_shadow_right_magic = 2131230930;

        public static final int hnseekbar_shadow_right_minuteness_magic = 2131230931;

        public static final int hnseekbar_thumb_defult_disabled_magic = 2131230932;

        public static final int hnseekbar_thumb_defult_disabled_magic_dark = 2131230933;

        public static final int hnseekbar_thumb_defult_disabled_magic_dark_dense = 2131230934;

        public static final int hnseekbar_thumb_defult_disabled_magic_dark_minuteness = 2131230935;

        public static final int hnseekbar_thumb_dense_disabled_magic = 2131230936;

        public static final int hnseekbar_thumb_dense_magic = 2131230937;

        public static final int hnseekbar_thumb_magic_dark = 2131230938;

        public static final int hnseekbar_thumb_magic_dark_dense = 2131230939;

        public static final int hnseekbar_thumb_magic_dark_minuteness = 2131230940;

        public static final int hnseekbar_thumb_minuteness_disabled_magic = 2131230941;

        public static final int hnseekbar_thumb_minuteness_magic = 2131230942;

        public static final int hnseekbar_track_enable_dense_magic = 2131230943;

        public static final int hnseekbar_track_enable_double_magic = 2131230944;

        public static final int hnseekbar_track_enable_magic_dark = 2131230945;

        public static final int hnseekbar_track_enable_magic_dark_dense = 2131230946;

        public static final int hnseekbar_track_enable_magic_dark_minuteness = 2131230947;

        public static final int hnseekbar_track_enable_minuteness_magic = 2131230948;

        public static final int hwalphaindexerlistview_bg_label = 2131230949;

        public static final int hwappbarpattern_back = 2131230950;

        public static final int hwappbarpattern_back_disable = 2131230951;

        public static final int hwappbarpattern_cancel = 2131230952;

        public static final int hwappbarpattern_cancel_disable = 2131230953;

        public static final int hwappbarpattern_favorites = 2131230954;

        public static final int hwappbarpattern_ok = 2131230955;

        public static final int hwappbarpattern_ok_disable = 2131230956;

        public static final int hwappbarpattern_press_shape = 2131230957;

        public static final int hwappbarpattern_selector_item_bg = 2131230958;

        public static final int hwappbarpattern_selector_public_back = 2131230959;

        public static final int hwappbarpattern_selector_public_cancel = 2131230960;

        public static final int hwappbarpattern_selector_public_ok = 2131230961;

        public static final int hwbutton_default_large_magic = 2131230962;

        public static final int hwbutton_default_large_magic_dark = 2131230963;

        public static final int hwbutton_default_large_magic_disable_drawable = 2131230964;

        public static final int hwbutton_default_large_magic_disable_drawable_dark = 2131230965;

        public static final int hwbutton_default_large_magic_disable_drawable_translucent = 2131230966;

        public static final int hwbutton_default_large_magic_drawable = 2131230967;

        public static final int hwbutton_default_large_magic_drawable_dark = 2131230968;

        public static final int hwbutton_default_large_magic_drawable_translucent = 2131230969;

        public static final int hwbutton_default_large_magic_pressed_layer = 2131230970;

        public static final int hwbutton_default_large_magic_pressed_layer_dark = 2131230971;

        public static final int hwbutton_default_large_magic_pressed_layer_translucent = 2131230972;

        public static final int hwbutton_default_large_magic_translucent = 2131230973;

        public static final int hwbutton_default_magic = 2131230974;

        public static final int hwbutton_default_magic_blur_dark = 2131230975;

        public static final int hwbutton_default_magic_blur_light = 2131230976;

        public static final int hwbutton_default_magic_dark = 2131230977;

        public static final int hwbutton_default_magic_disable_drawable = 2131230978;

        public static final int hwbutton_default_magic_disable_drawable_dark = 2131230979;

        public static final int hwbutton_default_magic_disable_drawable_translucent = 2131230980;

        public static final int hwbutton_default_magic_drawable = 2131230981;

        public static final int hwbutton_default_magic_drawable_blur = 2131230982;

        public static final int hwbutton_default_magic_drawable_blur_dark = 2131230983;

        public static final int hwbutton_default_magic_drawable_dark = 2131230984;

        public static final int hwbutton_default_magic_drawable_pressed_blur = 2131230985;

        public static final int hwbutton_default_magic_drawable_pressed_blur_dark = 2131230986;

        public static final int hwbutton_default_magic_drawable_translucent = 2131230987;

        public static final int hwbutton_default_magic_pressed_layer = 2131230988;

        public static final int hwbutton_default_magic_pressed_layer_dark = 2131230989;

        public static final int hwbutton_default_magic_pressed_layer_translucent = 2131230990;

        public static final int hwbutton_default_magic_translucent = 2131230991;

        public static final int hwbutton_default_small_magic = 2131230992;

        public static final int hwbutton_default_small_magic_dark = 2131230993;

        public static final int hwbutton_default_small_magic_disable_drawable = 2131230994;

        public static final int hwbutton_default_small_magic_disable_drawable_dark = 2131230995;

        public static final int hwbutton_default_small_magic_disable_drawable_translucent = 2131230996;

        public static final int hwbutton_default_small_magic_drawable = 2131230997;

        public static final int hwbutton_default_small_magic_drawable_dark = 2131230998;

        public static final int hwbutton_default_small_magic_drawable_translucent = 2131230999;

        public static final int hwbutton_default_small_magic_pressed_layer = 2131231000;

        public static final int hwbutton_default_small_magic_pressed_layer_dark = 2131231001;

        public static final int hwbutton_default_small_magic_pressed_layer_translucent = 2131231002;

        public static final int hwbutton_default_small_magic_translucent = 2131231003;

        public static final int hwbutton_emphasize_large_magic = 2131231004;

        public static final int hwbutton_emphasize_large_magic_dark = 2131231005;

        public static final int hwbutton_emphasize_large_magic_disable_drawable = 2131231006;

        public static final int hwbutton_emphasize_large_magic_disable_drawable_dark = 2131231007;

        public static final int hwbutton_emphasize_large_magic_disable_drawable_translucent = 2131231008;

        public static final int hwbutton_emphasize_large_magic_drawable = 2131231009;

        public static final int hwbutton_emphasize_large_magic_drawable_dark = 2131231010;

        public static final int hwbutton_emphasize_large_magic_drawable_translucent = 2131231011;

        public static final int hwbutton_emphasize_large_magic_pressed_layer = 2131231012;

        public static final int hwbutton_emphasize_large_magic_pressed_layer_dark = 2131231013;

        public static final int hwbutton_emphasize_large_magic_pressed_layer_translucent = 2131231014;

        public static final int hwbutton_emphasize_large_magic_translucent = 2131231015;

        public static final int hwbutton_emphasize_magic = 2131231016;

        public static final int hwbutton_emphasize_magic_dark = 2131231017;

        public static final int hwbutton_emphasize_magic_disable_drawable = 2131231018;

        public static final int hwbutton_emphasize_magic_disable_drawable_dark = 2131231019;

        public static final int hwbutton_emphasize_magic_disable_drawable_translucent = 2131231020;

        public static final int hwbutton_emphasize_magic_drawable = 2131231021;

        public static final int hwbutton_emphasize_magic_drawable_dark = 2131231022;

        public static final int hwbutton_emphasize_magic_drawable_translucent = 2131231023;

        public static final int hwbutton_emphasize_magic_pressed_layer = 2131231024;

        public static final int hwbutton_emphasize_magic_pressed_layer_dark = 2131231025;

        public static final int hwbutton_emphasize_magic_pressed_layer_translucent = 2131231026;

        public static final int hwbutton_emphasize_magic_translucent = 2131231027;

        public static final int hwbutton_emphasize_small_magic = 2131231028;

        public static final int hwbutton_emphasize_small_magic_dark = 2131231029;

        public static final int hwbutton_emphasize_small_magic_disable_drawable = 2131231030;

        public static final int hwbutton_emphasize_small_magic_disable_drawable_dark = 2131231031;

        public static final int hwbutton_emphasize_small_magic_disable_drawable_translucent = 2131231032;

        public static final int hwbutton_emphasize_small_magic_drawable = 2131231033;

        public static final int hwbutton_emphasize_small_magic_drawable_dark = 2131231034;

        public static final int hwbutton_emphasize_small_magic_drawable_translucent = 2131231035;

        public static final int hwbutton_emphasize_small_magic_pressed_layer = 2131231036;

        public static final int hwbutton_emphasize_small_magic_pressed_layer_dark = 2131231037;

        public static final int hwbutton_emphasize_small_magic_pressed_layer_translucent = 2131231038;

        public static final int hwbutton_emphasize_small_magic_translucent = 2131231039;

        public static final int hwbutton_selector_borderless_magic = 2131231040;

        public static final int hwbutton_selector_borderless_magic_dark = 2131231041;

        public static final int hwbutton_text_btn_default = 2131231042;

        public static final int hwbutton_text_btn_pressed = 2131231043;

        public static final int hwbutton_text_btn_pressed_dark = 2131231044;

        public static final int hwbutton_transparentmagic = 2131231045;

        public static final int hwcardview_header_action_info = 2131231046;

        public static final int hwcardview_header_action_more = 2131231047;

        public static final int hwcardview_header_action_notepad = 2131231048;

        public static final int hwcardview_ic_public_arrow_down = 2131231049;

        public static final int hwcardview_ic_public_arrow_up = 2131231050;

        public static final int hwcardview_list_focused_magic = 2131231051;

        public static final int hwcardview_selector_button = 2131231052;

        public static final int hwcardview_selector_list_background_disabled_magic = 2131231053;

        public static final int hwcardview_selector_list_background_longpress_magic = 2131231054;

        public static final int hwcardview_selector_list_background_magic = 2131231055;

        public static final int hwcardview_selector_list_background_pressed_magic = 2131231056;

        public static final int hwcardview_selector_list_background_transition_magic = 2131231057;

        public static final int hwcheckbox_off2on_large = 2131231058;

        public static final int hwcheckbox_off2on_large_dark = 2131231059;

        public static final int hwcheckbox_off2on_normal = 2131231060;

        public static final int hwcheckbox_off2on_normal_dark = 2131231061;

        public static final int hwcheckbox_off2on_small = 2131231062;

        public static final int hwcheckbox_off2on_small_dark = 2131231063;

        public static final int hwcheckbox_off_dark_large = 2131231064;

        public static final int hwcheckbox_off_dark_normal = 2131231065;

        public static final int hwcheckbox_off_dark_small = 2131231066;

        public static final int hwcheckbox_off_disable_dark_large = 2131231067;

        public static final int hwcheckbox_off_disable_dark_normal = 2131231068;

        public static final int hwcheckbox_off_disable_dark_small = 2131231069;

        public static final int hwcheckbox_off_disable_large = 2131231070;

        public static final int hwcheckbox_off_disable_normal = 2131231071;

        public static final int hwcheckbox_off_disable_small = 2131231072;

        public static final int hwcheckbox_off_large = 2131231073;

        public static final int hwcheckbox_off_normal = 2131231074;

        public static final int hwcheckbox_off_small = 2131231075;

        public static final int hwcheckbox_on2off_large = 2131231076;

        public static final int hwcheckbox_on2off_large_dark = 2131231077;

        public static final int hwcheckbox_on2off_normal = 2131231078;

        public static final int hwcheckbox_on2off_normal_dark = 2131231079;

        public static final int hwcheckbox_on2off_small = 2131231080;

        public static final int hwcheckbox_on2off_small_dark = 2131231081;

        public static final int hwcheckbox_on_dark_large = 2131231082;

        public static final int hwcheckbox_on_dark_normal = 2131231083;

        public static final int hwcheckbox_on_dark_small = 2131231084;

        public static final int hwcheckbox_on_disable_dark_large = 2131231085;

        public static final int hwcheckbox_on_disable_dark_normal = 2131231086;

        public static final int hwcheckbox_on_disable_dark_small = 2131231087;

        public static final int hwcheckbox_on_disable_large = 2131231088;

        public static final int hwcheckbox_on_disable_normal = 2131231089;

        public static final int hwcheckbox_on_disable_small = 2131231090;

        public static final int hwcheckbox_on_large = 2131231091;

        public static final int hwcheckbox_on_normal = 2131231092;

        public static final int hwcheckbox_on_small = 2131231093;

        public static final int hwcheckbox_selector_magic_large = 2131231094;

        public static final int hwcheckbox_selector_magic_large_dark = 2131231095;

        public static final int hwcheckbox_selector_magic_large_dark_v21 = 2131231096;

        public static final int hwcheckbox_selector_magic_large_v21 = 2131231097;

        public static final int hwcheckbox_selector_magic_normal = 2131231098;

        public static final int hwcheckbox_selector_magic_normal_dark = 2131231099;

        public static final int hwcheckbox_selector_magic_normal_dark_v21 = 2131231100;

        public static final int hwcheckbox_selector_magic_normal_v21 = 2131231101;

        public static final int hwcheckbox_selector_magic_small = 2131231102;

        public static final int hwcheckbox_selector_magic_small_dark = 2131231103;

        public static final int hwcheckbox_selector_magic_small_dark_v21 = 2131231104;

        public static final int hwcheckbox_selector_magic_small_v21 = 2131231105;

        public static final int hwcheckbox_vector_off_disable_large = 2131231106;

        public static final int hwcheckbox_vector_off_disable_large_dark = 2131231107;

        public static final int hwcheckbox_vector_off_disable_normal = 2131231108;

        public static final int hwcheckbox_vector_off_disable_normal_dark = 2131231109;

        public static final int hwcheckbox_vector_off_disable_small = 2131231110;

        public static final int hwcheckbox_vector_off_disable_small_dark = 2131231111;

        public static final int hwcheckbox_vector_off_large = 2131231112;

        public static final int hwcheckbox_vector_off_large_dark = 2131231113;

        public static final int hwcheckbox_vector_off_normal = 2131231114;

        public static final int hwcheckbox_vector_off_normal_dark = 2131231115;

        public static final int hwcheckbox_vector_off_small = 2131231116;

        public static final int hwcheckbox_vector_off_small_dark = 2131231117;

        public static final int hwcheckbox_vector_on_disable_large = 2131231118;

        public static final int hwcheckbox_vector_on_disable_large_dark = 2131231119;

        public static final int hwcheckbox_vector_on_disable_normal = 2131231120;

        public static final int hwcheckbox_vector_on_disable_normal_dark = 2131231121;

        public static final int hwcheckbox_vector_on_disable_small = 2131231122;

        public static final int hwcheckbox_vector_on_disable_small_dark = 2131231123;

        public static final int hwcheckbox_vector_on_large = 2131231124;

        public static final int hwcheckbox_vector_on_large_dark = 2131231125;

        public static final int hwcheckbox_vector_on_normal = 2131231126;

        public static final int hwcheckbox_vector_on_normal_dark = 2131231127;

        public static final int hwcheckbox_vector_on_small = 2131231128;

        public static final int hwcheckbox_vector_on_small_dark = 2131231129;

        public static final int hwdialogpattern_ic_close = 2131231130;

        public static final int hwdialogpattern_selector_icon_bg = 2131231131;

        public static final int hwdialogpattern_selector_item_bg = 2131231132;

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

        public static final int hwedittext_ic_visibility_off_password = 2131231164;

        public static final int hwedittext_ic_visibility_password = 2131231165;

        public static final int hwedittext_icon_res_hot_bubble = 2131231166;

        public static final int hwedittext_icon_res_hot_linear = 2131231167;

        public static final int hwedittext_linear = 2131231168;

        public static final int hwedittext_linear_dark = 2131231169;

        public static final int hwedittext_linear_error = 2131231170;

        public static final int hwedittext_linear_error_dark = 2131231171;

        public static final int hwimagebutton_capsule_default_magic = 2131231172;

        public static final int hwimagebutton_capsule_default_magic_dark = 2131231173;

        public static final int hwimagebutton_capsule_pressed_layer = 2131231174;

        public static final int hwimagebutton_capsule_pressed_layer_dark = 2131231175;

        public static final int hwimagebutton_circle_connected_magic = 2131231176;

        public static final int hwimagebutton_circle_connected_magic_dark = 2131231177;

        public static final int hwimagebutton_circle_default_magic = 2131231178;

        public static final int hwimagebutton_circle_default_magic_dark = 2131231179;

        public static final int hwimagebutton_circle_handup_magic = 2131231180;

        public static final int hwimagebutton_circle_handup_magic_dark = 2131231181;

        public static final int hwimagebutton_circle_pressed_layer = 2131231182;

        public static final int hwimagebutton_circle_pressed_layer_dark = 2131231183;

        public static final int hwprogressbar_horizontal_magic = 2131231184;

        public static final int hwprogressbar_horizontal_magic_dark = 2131231185;

        public static final int hwradiobutton_checked_bg = 2131231186;

        public static final int hwradiobutton_checked_dark_bg = 2131231187;

        public static final int hwradiobutton_checked_disable_bg = 2131231188;

        public static final int hwradiobutton_checked_disable_dark_bg = 2131231189;

        public static final int hwradiobutton_checked_disable_translucent_bg = 2131231190;

        public static final int hwradiobutton_checked_translucent_bg = 2131231191;

        public static final int hwradiobutton_off2on = 2131231192;

        public static final int hwradiobutton_off2on_dark = 2131231193;

        public static final int hwradiobutton_off2on_translucent = 2131231194;

        public static final int hwradiobutton_on2off = 2131231195;

        public static final int hwradiobutton_on2off_dark = 2131231196;

        public static final int hwradiobutton_on2off_translucent = 2131231197;

        public static final int hwradiobutton_selector_magic = 2131231198;

        public static final int hwradiobutton_selector_magic_dark = 2131231199;

        public static final int hwradiobutton_selector_magic_translucent = 2131231200;

        public static final int hwradiobutton_unchecked_bg = 2131231201;

        public static final int hwradiobutton_unchecked_dark_bg = 2131231202;

        public static final int hwradiobutton_unchecked_disable_bg = 2131231203;

        public static final int hwradiobutton_unchecked_disable_dark_bg = 2131231204;

        public static final int hwradiobutton_unchecked_disable_translucent_bg = 2131231205;

        public static final int hwradiobutton_unchecked_translucent_bg = 2131231206;

        public static final int hwseekbar_bg_magic = 2131231207;

        public static final int hwseekbar_circle_magic = 2131231208;

        public static final int hwseekbar_primary_magic = 2131231209;

        public static final int hwseekbar_secondary_magic = 2131231210;

        public static final int hwseekbar_selector_thumb_magic = 2131231211;

        public static final int hwseekbar_selector_tip_bubble_magic = 2131231212;

        public static final int hwseekbar_selector_tip_single_magic = 2131231213;

        public static final int hwseekbar_thumb_magic = 2131231214;

        public static final int hwseekbar_tip_bubble_bg = 2131231215;

        public static final int hwseekbar_tip_single_bg = 2131231216;

        public static final int hwseekbar_track_enable_magic = 2131231217;

        public static final int hwspinner_default_magic = 2131231218;

        public static final int hwspinner_default_magic_dark = 2131231219;

        public static final int hwspinner_disabled_magic = 2131231220;

        public static final int hwspinner_disabled_magic_dark = 2131231221;

        public static final int hwspinner_divider_horizontal_gray_magic = 2131231222;

        public static final int hwspinner_list_selector_background_disabled_magic = 2131231223;

        public static final int hwspinner_list_selector_background_focused_bottom_magic = 2131231224;

        public static final int hwspinner_list_selector_background_focused_bottom_magic_dark = 2131231225;

        public static final int hwspinner_list_selector_background_focused_middle_magic = 2131231226;

        public static final int hwspinner_list_selector_background_focused_middle_magic_dark = 2131231227;

        public static final int hwspinner_list_selector_background_focused_single_magic = 2131231228;

        public static final int hwspinner_list_selector_background_focused_single_magic_dark = 2131231229;

        public static final int hwspinner_list_selector_background_focused_top_magic = 2131231230;

        public static final int hwspinner_list_selector_background_focused_top_magic_dark = 2131231231;

        public static final int hwspinner_list_selector_background_longpress_bottom_magic = 2131231232;

        public static final int hwspinner_list_selector_background_longpress_magic = 2131231233;

        public static final int hwspinner_list_selector_background_longpress_magic_dark = 2131231234;

        public static final int hwspinner_list_selector_background_longpress_single_magic = 2131231235;

        public static final int hwspinner_list_selector_background_longpress_top_magic = 2131231236;

        public static final int hwspinner_list_selector_background_pressed_bottom_magic = 2131231237;

        public static final int hwspinner_list_selector_background_pressed_magic = 2131231238;

        public static final int hwspinner_list_selector_background_pressed_magic_dark = 2131231239;

        public static final int hwspinner_list_selector_background_pressed_single_magic = 2131231240;

        public static final int hwspinner_list_selector_background_pressed_top_magic = 2131231241;

        public static final int hwspinner_list_selector_background_transition_bottom_magic = 2131231242;

        public static final int hwspinner_list_selector_background_transition_magic = 2131231243;

        public static final int hwspinner_list_selector_background_transition_magic_dark = 2131231244;

        public static final int hwspinner_list_selector_background_transition_single_magic = 2131231245;

        public static final int hwspinner_list_selector_background_transition_top_magic = 2131231246;

        public static final int hwspinner_list_selector_bottom_magic = 2131231247;

        public static final int hwspinner_list_selector_magic = 2131231248;

        public static final int hwspinner_list_selector_magic_dark = 2131231249;

        public static final int hwspinner_list_selector_single_magic = 2131231250;

        public static final int hwspinner_list_selector_top_magic = 2131231251;

        public static final int hwspinner_menu = 2131231252;

        public static final int hwspinner_menu_bg = 2131231253;

        public static final int hwspinner_menu_bg_dark = 2131231254;

        public static final int hwspinner_menu_dark = 2131231255;

        public static final int hwspinner_selector_background_magic = 2131231256;

        public static final int hwspinner_selector_background_magic_dark = 2131231257;

        public static final int hwspinner_selector_background_magic_translucent = 2131231258;

        public static final int hwspinner_shadow = 2131231259;

        public static final int hwspinner_triangle_bg = 2131231260;

        public static final int hwspinner_triangle_bg_dark = 2131231261;

        public static final int hwspinner_triangle_bg_disabled = 2131231262;

        public static final int hwspinner_triangle_bg_disabled_dark = 2131231263;

        public static final int hwspinner_triangle_round = 2131231264;

        public static final int hwspinner_triangle_round_dark = 2131231265;

        public static final int hwspinner_triangle_round_disabled = 2131231266;

        public static final int hwspinner_triangle_round_disabled_dark = 2131231267;

        public static final int hwsubtab_item_shape = 2131231268;

        public static final int hwsubtab_item_shape_dark = 2131231269;

        public static final int hwsubtab_item_shape_translucent = 2131231270;

        public static final int hwsubtab_selector_item_bg = 2131231271;

        public static final int hwsubtab_selector_item_bg_dark = 2131231272;

        public static final int hwsubtab_selector_item_bg_translucent = 2131231273;

        public static final int hwsubtab_underline = 2131231274;

        public static final int hwswitch_checked_bg = 2131231275;

        public static final int hwswitch_checked_bg_dark = 2131231276;

        public static final int hwswitch_checked_bg_translucent = 2131231277;

        public static final int hwswitch_checked_disabled_magic = 2131231278;

        public static final int hwswitch_cheked_disable_magic_dark = 2131231279;

        public static final int hwswitch_cheked_disable_magic_translucent = 2131231280;

        public static final int hwswitch_selector_inner_magic = 2131231281;

        public static final int hwswitch_selector_inner_magic_dark = 2131231282;

        public static final int hwswitch_selector_inner_magic_translucent = 2131231283;

        public static final int hwswitch_selector_track_magic = 2131231284;

        public static final int hwswitch_selector_track_magic_dark = 2131231285;

        public static final int hwswitch_selector_track_magic_translucent = 2131231286;

        public static final int hwswitch_thumb = 2131231287;

        public static final int hwswitch_thumb_dark = 2131231288;

        public static final int hwswitch_thumb_disable_dark = 2131231289;

        public static final int hwswitch_thumb_disable_magic = 2131231290;

        public static final int hwswitch_thumb_disable_translucent = 2131231291;

        public static final int hwswitch_thumb_off_disable_translucent = 2131231292;

        public static final int hwswitch_thumb_off_translucent = 2131231293;

        public static final int hwswitch_thumb_translucent = 2131231294;

        public static final int hwswitch_unchecked_bg = 2131231295;

        public static final int hwswitch_unchecked_bg_dark = 2131231296;

        public static final int hwswitch_unchecked_bg_translucent = 2131231297;

        public static final int hwswitch_unchecked_disable_magic = 2131231298;

        public static final int hwswitch_unchecked_disable_magic_dark = 2131231299;

        public static final int hwswitch_unchecked_disable_magic_translucent = 2131231300;

        /**
         * 2131231301 minus 2131230720 is 581 (0x245). The run is unbroken from
         * family_body_gradient_bottom_dark at 131 up to icsvg_public_star_regular at 944.
         */
        public static final int ic_arrow_down_24dp = 2131231301;

        public static final int ic_awareness_off = 2131231302;

        public static final int ic_battery_l = 2131231303;

        public static final int ic_battery_r = 2131231304;

        public static final int ic_close_off = 2131231305;

        public static final int ic_earphone = 2131231306;

        public static final int ic_earphone_thor = 2131231307;

        public static final int ic_favourites = 2131231308;

        public static final int ic_noise_cancellation_off = 2131231309;

        public static final int ic_productfeature_close = 2131231310;

        public static final int ic_productfeature_recorder = 2131231311;

        public static final int ic_productfeature_volume = 2131231312;

        public static final int ic_public_racetocontrol_filled = 2131231313;

        public static final int ic_right_arrow = 2131231314;

        public static final int ic_star_highlight = 2131231315;

        public static final int ic_star_normal = 2131231316;

        public static final int ic_star_overlay = 2131231317;

        public static final int icon_settings = 2131231318;

        public static final int icsvg_delete_filled_background = 2131231319;

        public static final int icsvg_delete_filled_body = 2131231320;

        public static final int icsvg_delete_filled_head = 2131231321;

        public static final int icsvg_public_about = 2131231322;

        public static final int icsvg_public_about_bold = 2131231323;

        public static final int icsvg_public_about_doublelayer_filled = 2131231324;

        public static final int icsvg_public_about_filled = 2131231325;

        public static final int icsvg_public_about_regular = 2131231326;

        public static final int icsvg_public_add = 2131231327;

        public static final int icsvg_public_add_bold = 2131231328;

        public static final int icsvg_public_add_filled = 2131231329;

        public static final int icsvg_public_add_norm = 2131231330;

        public static final int icsvg_public_add_norm_bold = 2131231331;

        public static final int icsvg_public_add_norm_doublelayer_filled = 2131231332;

        public static final int icsvg_public_add_norm_filled = 2131231333;

        public static final int icsvg_public_add_norm_regular = 2131231334;

        public static final int icsvg_public_add_regular = 2131231335;

        public static final int icsvg_public_allergies = 2131231336;

        public static final int icsvg_public_allergies_bold = 2131231337;

        public static final int icsvg_public_allergies_filled = 2131231338;

        public static final int icsvg_public_allergies_regular = 2131231339;

        public static final int icsvg_public_app = 2131231340;

        public static final int icsvg_public_app_bold = 2131231341;

        public static final int icsvg_public_app_filled = 2131231342;

        public static final int icsvg_public_app_regular = 2131231343;

        public static final int icsvg_public_appstore = 2131231344;

        public static final int icsvg_public_appstore_bold = 2131231345;

        public static final int icsvg_public_appstore_filled = 2131231346;

        public static final int icsvg_public_appstore_regular = 2131231347;

        public static final int icsvg_public_arrowdown = 2131231348;

        public static final int icsvg_public_arrowdown12 = 2131231349;

        public static final int icsvg_public_arrowdown12_bold = 2131231350;

        public static final int icsvg_public_arrowdown12_regular = 2131231351;

        public static final int icsvg_public_arrowdown_bold = 2131231352;

        public static final int icsvg_public_arrowdown_filled = 2131231353;

        public static final int icsvg_public_arrowdown_filled12 = 2131231354;

        public static final int icsvg_public_arrowdown_regular = 2131231355;

        public static final int icsvg_public_arrowup = 2131231356;

        public static final int icsvg_public_arrowup12 = 2131231357;

        public static final int icsvg_public_arrowup12_bold = 2131231358;

        public static final int icsvg_public_arrowup12_regular = 2131231359;

        public static final int icsvg_public_arrowup_bold = 2131231360;

        public static final int icsvg_public_arrowup_filled = 2131231361;

        public static final int icsvg_public_arrowup_filled12 = 2131231362;

        public static final int icsvg_public_arrowup_regular = 2131231363;

        public static final int icsvg_public_avaliable_time = 2131231364;

        public static final int icsvg_public_avaliable_time_bold = 2131231365;

        public static final int icsvg_public_avaliable_time_filled = 2131231366;

        public static final int icsvg_public_avaliable_time_regular = 2131231367;

        public static final int icsvg_public_back = 2131231368;

        public static final int icsvg_public_back_bold = 2131231369;

        public static final int icsvg_public_back_filled = 2131231370;

        public static final int icsvg_public_back_regular = 2131231371;

        public static final int icsvg_public_biometrics_filled = 2131231372;

        public static final int icsvg_public_bottom_appstore_filled = 2131231373;

        public static final int icsvg_public_bottom_home_filled = 2131231374;

        public static final int icsvg_public_bottom_object_temp_filled = 2131231375;

        public static final int icsvg_public_bottom_todo_filled = 2131231376;

        public static final int icsvg_public_brightness = 2131231377;

        public static final int icsvg_public_brightness_bold = 2131231378;

        public static final int icsvg_public_brightness_filled = 2131231379;

        public static final int icsvg_public_brightness_medium_filled = 2131231380;

        public static final int icsvg_public_brightness_min_filled = 2131231381;

        public static final int icsvg_public_brightness_regular = 2131231382;

        public static final int icsvg_public_cancel = 2131231383;

        public static final int icsvg_public_cancel_bold = 2131231384;

        public static final int icsvg_public_cancel_filled = 2131231385;

        public static final int icsvg_public_cancel_regular = 2131231386;

        public static final int icsvg_public_checkbox_doublelayer_filled = 2131231387;

        public static final int icsvg_public_clean = 2131231388;

        public static final int icsvg_public_clean_bold = 2131231389;

        public static final int icsvg_public_clean_filled = 2131231390;

        public static final int icsvg_public_clean_regular = 2131231391;

        public static final int icsvg_public_close = 2131231392;

        public static final int icsvg_public_close_bold = 2131231393;

        public static final int icsvg_public_close_doublelayer_filled = 2131231394;

        public static final int icsvg_public_close_filled = 2131231395;

        public static final int icsvg_public_close_regular = 2131231396;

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

        public static final int icsvg_public_comfirm = 2131231417;

        public static final int icsvg_public_comfirm_bold = 2131231418;

        public static final int icsvg_public_comfirm_filled = 2131231419;

        public static final int icsvg_public_comfirm_regular = 2131231420;

        public static final int icsvg_public_confirm = 2131231421;

        public static final int icsvg_public_confirm_filled = 2131231422;

        public static final int icsvg_public_connection = 2131231423;

        public static final int icsvg_public_connection_bold = 2131231424;

        public static final int icsvg_public_connection_filled = 2131231425;

        public static final int icsvg_public_connection_regular = 2131231426;

        public static final int icsvg_public_defraudcall = 2131231427;

        public static final int icsvg_public_defraudcall_bold = 2131231428;

        public static final int icsvg_public_defraudcall_doublelayer_filled = 2131231429;

        public static final int icsvg_public_defraudcall_filled = 2131231430;

        public static final int icsvg_public_defraudcall_regular = 2131231431;

        public static final int icsvg_public_delete = 2131231432;

        public static final int icsvg_public_delete_bold = 2131231433;

        public static final int icsvg_public_delete_filled = 2131231434;

        public static final int icsvg_public_delete_regular = 2131231435;

        public static final int icsvg_public_device_phone = 2131231436;

        public static final int icsvg_public_device_phone_filled = 2131231437;

        public static final int icsvg_public_double_arrows = 2131231438;

        public static final int icsvg_public_double_arrows_bold = 2131231439;

        public static final int icsvg_public_double_arrows_filled = 2131231440;

        public static final int icsvg_public_double_arrows_regular = 2131231441;

        public static final int icsvg_public_download = 2131231442;

        public static final int icsvg_public_download_bold = 2131231443;

        public static final int icsvg_public_download_filled = 2131231444;

        public static final int icsvg_public_download_highlight_filled = 2131231445;

        public static final int icsvg_public_download_regular = 2131231446;

        public static final int icsvg_public_dryeye_protect = 2131231447;

        public static final int icsvg_public_dryeye_protect_bold = 2131231448;

        public static final int icsvg_public_dryeye_protect_filled = 2131231449;

        public static final int icsvg_public_dryeye_protect_regular = 2131231450;

        public static final int icsvg_public_edit_fullscreen = 2131231451;

        public static final int icsvg_public_edit_fullscreen_bold = 2131231452;

        public static final int icsvg_public_edit_fullscreen_filled = 2131231453;

        public static final int icsvg_public_edit_fullscreen_regular = 2131231454;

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

        public static final int icsvg_public_fast = 2131231471;

        public static final int icsvg_public_fast_bold = 2131231472;

        public static final int icsvg_public_fast_filled = 2131231473;

        public static final int icsvg_public_fast_regular = 2131231474;

        public static final int icsvg_public_favorite = 2131231475;

        public static final int icsvg_public_favorite_bold = 2131231476;

        public static final int icsvg_public_favorite_filled = 2131231477;

        public static final int icsvg_public_favorite_regular = 2131231478;

        public static final int icsvg_public_floating_window = 2131231479;

        public static final int icsvg_public_floating_window_bold = 2131231480;

        public static final int icsvg_public_floating_window_filled = 2131231481;

        public static final int icsvg_public_floating_window_regular = 2131231482;

        public static final int icsvg_public_fullscreen = 2131231483;

        public static final int icsvg_public_fullscreen_bold = 2131231484;

        public static final int icsvg_public_fullscreen_filled = 2131231485;

        public static final int icsvg_public_fullscreen_regular = 2131231486;

        public static final int icsvg_public_fullscreen_right = 2131231487;

        public static final int icsvg_public_fullscreen_right_bold = 2131231488;

        public static final int icsvg_public_fullscreen_right_filled = 2131231489;

        public static final int icsvg_public_fullscreen_right_regular = 2131231490;

        public static final int icsvg_public_gift = 2131231491;

        public static final int icsvg_public_gift_bold = 2131231492;

        public static final int icsvg_public_gift_filled = 2131231493;

        public static final int icsvg_public_gift_regular = 2131231494;

        public static final int icsvg_public_healthy_use_filled = 2131231495;

        public static final int icsvg_public_help = 2131231496;

        public static final int icsvg_public_help_bold = 2131231497;

        public static final int icsvg_public_help_doublelayer_filled = 2131231498;

        public static final int icsvg_public_help_filled = 2131231499;

        public static final int icsvg_public_help_regular = 2131231500;

        public static final int icsvg_public_highlight = 2131231501;

        public static final int icsvg_public_highlight_bold = 2131231502;

        public static final int icsvg_public_highlight_filled = 2131231503;

        public static final int icsvg_public_highlight_regular = 2131231504;

        public static final int icsvg_public_history = 2131231505;

        public static final int icsvg_public_history_bold = 2131231506;

        public static final int icsvg_public_history_filled = 2131231507;

        public static final int icsvg_public_history_regular = 2131231508;

        public static final int icsvg_public_hneditor_remove_demibold = 2131231509;

        public static final int icsvg_public_home = 2131231510;

        public static final int icsvg_public_home_bold = 2131231511;

        public static final int icsvg_public_home_filled = 2131231512;

        public static final int icsvg_public_home_regular = 2131231513;

        public static final int icsvg_public_honorcloud = 2131231514;

        public static final int icsvg_public_honorcloud_bold = 2131231515;

        public static final int icsvg_public_honorcloud_filled = 2131231516;

        public static final int icsvg_public_honorcloud_regular = 2131231517;

        public static final int icsvg_public_interface_av_filled = 2131231518;

        public static final int icsvg_public_list_cycle = 2131231519;

        public static final int icsvg_public_list_cycle_bold = 2131231520;

        public static final int icsvg_public_list_cycle_filled = 2131231521;

        public static final int icsvg_public_list_cycle_regular = 2131231522;

        public static final int icsvg_public_lock = 2131231523;

        public static final int icsvg_public_lock_bold = 2131231524;

        public static final int icsvg_public_lock_filled = 2131231525;

        public static final int icsvg_public_lock_regular = 2131231526;

        public static final int icsvg_public_logo = 2131231527;

        public static final int icsvg_public_logo_bold = 2131231528;

        public static final int icsvg_public_logo_filled = 2131231529;

        public static final int icsvg_public_logo_regular = 2131231530;

        public static final int icsvg_public_mobile_data = 2131231531;

        public static final int icsvg_public_mobile_data_bold = 2131231532;

        public static final int icsvg_public_mobile_data_filled = 2131231533;

        public static final int icsvg_public_mobile_data_regular = 2131231534;

        public static final int icsvg_public_more12 = 2131231535;

        public static final int icsvg_public_more12_bold = 2131231536;

        public static final int icsvg_public_more12_filled = 2131231537;

        public static final int icsvg_public_more12_regular = 2131231538;

        public static final int icsvg_public_more24 = 2131231539;

        public static final int icsvg_public_more24_bold = 2131231540;

        public static final int icsvg_public_more24_filled = 2131231541;

        public static final int icsvg_public_more24_regular = 2131231542;

        public static final int icsvg_public_more_width = 2131231543;

        public static final int icsvg_public_more_width_bold = 2131231544;

        public static final int icsvg_public_more_width_filled = 2131231545;

        public static final int icsvg_public_more_width_regular = 2131231546;

        public static final int icsvg_public_myopia_protect = 2131231547;

        public static final int icsvg_public_myopia_protect_bold = 2131231548;

        public static final int icsvg_public_myopia_protect_filled = 2131231549;

        public static final int icsvg_public_myopia_protect_regular = 2131231550;

        public static final int icsvg_public_natural_color = 2131231551;

        public static final int icsvg_public_natural_color_bold = 2131231552;

        public static final int icsvg_public_natural_color_filled = 2131231553;

        public static final int icsvg_public_natural_color_regular = 2131231554;

        public static final int icsvg_public_next = 2131231555;

        public static final int icsvg_public_next12 = 2131231556;

        public static final int icsvg_public_next12_bold = 2131231557;

        public static final int icsvg_public_next12_regular = 2131231558;

        public static final int icsvg_public_next_bold = 2131231559;

        public static final int icsvg_public_next_filled = 2131231560;

        public static final int icsvg_public_next_filled12 = 2131231561;

        public static final int icsvg_public_next_regular = 2131231562;

        public static final int icsvg_public_object_temp = 2131231563;

        public static final int icsvg_public_object_temp_bold = 2131231564;

        public static final int icsvg_public_object_temp_filled = 2131231565;

        public static final int icsvg_public_object_temp_regular = 2131231566;

        public static final int icsvg_public_office = 2131231567;

        public static final int icsvg_public_office_bold = 2131231568;

        public static final int icsvg_public_office_filled = 2131231569;

        public static final int icsvg_public_office_regular = 2131231570;

        public static final int icsvg_public_official_service = 2131231571;

        public static final int icsvg_public_official_service_bold = 2131231572;

        public static final int icsvg_public_official_service_filled = 2131231573;

        public static final int icsvg_public_official_service_regular = 2131231574;

        public static final int icsvg_public_password = 2131231575;

        public static final int icsvg_public_password_bold = 2131231576;

        public static final int icsvg_public_password_filled = 2131231577;

        public static final int icsvg_public_password_regular = 2131231578;

        public static final int icsvg_public_phone_system = 2131231579;

        public static final int icsvg_public_phone_system_bold = 2131231580;

        public static final int icsvg_public_phone_system_filled = 2131231581;

        public static final int icsvg_public_phone_system_regular = 2131231582;

        public static final int icsvg_public_pin = 2131231583;

        public static final int icsvg_public_pin_bold = 2131231584;

        public static final int icsvg_public_pin_filled = 2131231585;

        public static final int icsvg_public_pin_regular = 2131231586;

        public static final int icsvg_public_previous = 2131231587;

        public static final int icsvg_public_previous12 = 2131231588;

        public static final int icsvg_public_previous12_bold = 2131231589;

        public static final int icsvg_public_previous12_regular = 2131231590;

        public static final int icsvg_public_previous_bold = 2131231591;

        public static final int icsvg_public_previous_filled = 2131231592;

        public static final int icsvg_public_previous_filled12 = 2131231593;

        public static final int icsvg_public_previous_regular = 2131231594;

        public static final int icsvg_public_privacy = 2131231595;

        public static final int icsvg_public_privacy_filled = 2131231596;

        public static final int icsvg_public_refresh = 2131231597;

        public static final int icsvg_public_refresh_bold = 2131231598;

        public static final int icsvg_public_refresh_filled = 2131231599;

        public static final int icsvg_public_refresh_regular = 2131231600;

        public static final int icsvg_public_remove = 2131231601;

        public static final int icsvg_public_remove_bold = 2131231602;

        public static final int icsvg_public_remove_doublelayer_filled = 2131231603;

        public static final int icsvg_public_remove_filled = 2131231604;

        public static final int icsvg_public_remove_regular = 2131231605;

        public static final int icsvg_public_reset = 2131231606;

        public static final int icsvg_public_reset_bold = 2131231607;

        public static final int icsvg_public_reset_filled = 2131231608;

        public static final int icsvg_public_reset_regular = 2131231609;

        public static final int icsvg_public_restriction = 2131231610;

        public static final int icsvg_public_restriction_bold = 2131231611;

        public static final int icsvg_public_restriction_filled = 2131231612;

        public static final int icsvg_public_restriction_regular = 2131231613;

        public static final int icsvg_public_rotate = 2131231614;

        public static final int icsvg_public_rotate_bold = 2131231615;

        public static final int icsvg_public_rotate_filled = 2131231616;

        public static final int icsvg_public_rotate_regular = 2131231617;

        public static final int icsvg_public_safe_ai_face_swap = 2131231618;

        public static final int icsvg_public_safe_ai_face_swap_bold = 2131231619;

        public static final int icsvg_public_safe_ai_face_swap_regular = 2131231620;

        public static final int icsvg_public_safe_message_interception = 2131231621;

        public static final int icsvg_public_safe_message_interception_bold = 2131231622;

        public static final int icsvg_public_safe_message_interception_regular = 2131231623;

        public static final int icsvg_public_safe_telephone_interception = 2131231624;

        public static final int icsvg_public_safe_telephone_interception_bold = 2131231625;

        public static final int icsvg_public_safe_telephone_interception_regular = 2131231626;

        public static final int icsvg_public_security = 2131231627;

        public static final int icsvg_public_security_bold = 2131231628;

        public static final int icsvg_public_security_doublelayer_filled = 2131231629;

        public static final int icsvg_public_security_filled = 2131231630;

        public static final int icsvg_public_security_regular = 2131231631;

        public static final int icsvg_public_sent = 2131231632;

        public static final int icsvg_public_sent_bold = 2131231633;

        public static final int icsvg_public_sent_filled = 2131231634;

        public static final int icsvg_public_sent_regular = 2131231635;

        public static final int icsvg_public_settings = 2131231636;

        public static final int icsvg_public_settings_bold = 2131231637;

        public static final int icsvg_public_settings_filled = 2131231638;

        public static final int icsvg_public_settings_regular = 2131231639;

        public static final int icsvg_public_share = 2131231640;

        public static final int icsvg_public_share_bold = 2131231641;

        public static final int icsvg_public_share_filled = 2131231642;

        public static final int icsvg_public_share_regular = 2131231643;

        public static final int icsvg_public_shortcut_morecard = 2131231644;

        public static final int icsvg_public_shortcut_morecard_bold = 2131231645;

        public static final int icsvg_public_shortcut_morecard_filled = 2131231646;

        public static final int icsvg_public_shortcut_morecard_regular = 2131231647;

        public static final int icsvg_public_shut = 2131231648;

        public static final int icsvg_public_shut_bold = 2131231649;

        public static final int icsvg_public_shut_filled = 2131231650;

        public static final int icsvg_public_shut_regular = 2131231651;

        public static final int icsvg_public_single_cycle = 2131231652;

        public static final int icsvg_public_single_cycle_bold = 2131231653;

        public static final int icsvg_public_single_cycle_filled = 2131231654;

        public static final int icsvg_public_single_cycle_regular = 2131231655;

        public static final int icsvg_public_sqcode = 2131231656;

        public static final int icsvg_public_sqcode_bold = 2131231657;

        public static final int icsvg_public_sqcode_filled = 2131231658;

        public static final int icsvg_public_sqcode_regular = 2131231659;

        public static final int icsvg_public_star = 2131231660;

        public static final int icsvg_public_star_bold = 2131231661;

        public static final int icsvg_public_star_filled = 2131231662;

        public static final int icsvg_public_star_half_filled = 2131231663;

        /**
         * 2131231665 is not declared here. The next field, icsvg_public_superterminal_filled, is
         * 2131231666, so low 16 bits 945 is skipped.
         */
        public static final int icsvg_public_star_regular = 2131231664;

        /**
         * 2131231666 minus 2131230720 is 946. Entries after this point sit two above where an unbroken
         * run from the first field would put them.
         */
        public static final int icsvg_public_superterminal_filled = 2131231666;

        public static final int icsvg_public_system_forward = 2131231667;

        public static final int icsvg_public_system_forward_bold = 2131231668;

        public static final int icsvg_public_system_forward_filled = 2131231669;

        public static final int icsvg_public_system_forward_regular = 2131231670;

        public static final int icsvg_public_themes = 2131231671;

        public static final int icsvg_public_themes_bold = 2131231672;

        public static final int icsvg_public_themes_filled = 2131231673;

        public static final int icsvg_public_themes_regular = 2131231674;

        public static final int icsvg_public_thumbsdown = 2131231675;

        public static final int icsvg_public_thumbsdown_bold = 2131231676;

        public static final int icsvg_public_thumbsdown_filled = 2131231677;

        public static final int icsvg_public_thumbsdown_regular = 2131231678;

        public static final int icsvg_public_thumbsup = 2131231679;

        public static final int icsvg_public_thumbsup_bold = 2131231680;

        public static final int icsvg_public_thumbsup_filled = 2131231681;

        public static final int icsvg_public_thumbsup_regular = 2131231682;

        public static final int icsvg_public_timercircle_filled = 2131231683;

        public static final int icsvg_public_tips = 2131231684;

        public static final int icsvg_public_tips_bold = 2131231685;

        public static final int icsvg_public_tips_doublelayer_filled = 2131231686;

        public static final int icsvg_public_tips_filled = 2131231687;

        public static final int icsvg_public_tips_regular = 2131231688;

        public static final int icsvg_public_todo = 2131231689;

        public static final int icsvg_public_todo_bold = 2131231690;

        public static final int icsvg_public_todo_doublelayer_filled = 2131231691;

        public static final int icsvg_public_todo_filled = 2131231692;

        public static final int icsvg_public_todo_regular = 2131231693;

        public static final int icsvg_public_toolbar_add = 2131231694;

        public static final int icsvg_public_toolbar_add_norm = 2131231695;

        public static final int icsvg_public_toolbar_blocked = 2131231696;

        public static final int icsvg_public_toolbar_calendar = 2131231697;

        public static final int icsvg_public_toolbar_camera = 2131231698;

        public static final int icsvg_public_toolbar_cancel = 2131231699;

        public static final int icsvg_public_toolbar_clean = 2131231700;

        public static final int icsvg_public_toolbar_cloud_exercise = 2131231701;

        public static final int icsvg_public_toolbar_comfirm = 2131231702;

        public static final int icsvg_public_toolbar_comments = 2131231703;

        public static final int icsvg_public_toolbar_contacts = 2131231704;

        public static final int icsvg_public_toolbar_copy = 2131231705;

        public static final int icsvg_public_toolbar_delete = 2131231706;

        public static final int icsvg_public_toolbar_download = 2131231707;

        public static final int icsvg_public_toolbar_edit = 2131231708;

        public static final int icsvg_public_toolbar_favorite = 2131231709;

        public static final int icsvg_public_toolbar_favorite_filled = 2131231710;

        public static final int icsvg_public_toolbar_file = 2131231711;

        public static final int icsvg_public_toolbar_floating_window = 2131231712;

        public static final int icsvg_public_toolbar_folder_move = 2131231713;

        public static final int icsvg_public_toolbar_forward = 2131231714;

        public static final int icsvg_public_toolbar_gift = 2131231715;

        public static final int icsvg_public_toolbar_health = 2131231716;

        public static final int icsvg_public_toolbar_health_connect = 2131231717;

        public static final int icsvg_public_toolbar_help = 2131231718;

        public static final int icsvg_public_toolbar_intercept = 2131231719;

        public static final int icsvg_public_toolbar_list = 2131231720;

        public static final int icsvg_public_toolbar_location = 2131231721;

        public static final int icsvg_public_toolbar_lock = 2131231722;

        public static final int icsvg_public_toolbar_message = 2131231723;

        public static final int icsvg_public_toolbar_more12 = 2131231724;

        public static final int icsvg_public_toolbar_move = 2131231725;

        public static final int icsvg_public_toolbar_music = 2131231726;

        public static final int icsvg_public_toolbar_navigation_drawer_expansion = 2131231727;

        public static final int icsvg_public_toolbar_navigation_drawer_fold = 2131231728;

        public static final int icsvg_public_toolbar_newfolder = 2131231729;

        public static final int icsvg_public_toolbar_next = 2131231730;

        public static final int icsvg_public_toolbar_notification = 2131231731;

        public static final int icsvg_public_toolbar_official_service = 2131231732;

        public static final int icsvg_public_toolbar_password = 2131231733;

        public static final int icsvg_public_toolbar_phonecall = 2131231734;

        public static final int icsvg_public_toolbar_photos = 2131231735;

        public static final int icsvg_public_toolbar_previous = 2131231736;

        public static final int icsvg_public_toolbar_privacy = 2131231737;

        public static final int icsvg_public_toolbar_recorder = 2131231738;

        public static final int icsvg_public_toolbar_refresh = 2131231739;

        public static final int icsvg_public_toolbar_reset = 2131231740;

        public static final int icsvg_public_toolbar_restriction = 2131231741;

        public static final int icsvg_public_toolbar_return = 2131231742;

        public static final int icsvg_public_toolbar_save = 2131231743;

        public static final int icsvg_public_toolbar_scan = 2131231744;

        public static final int icsvg_public_toolbar_search = 2131231745;

        public static final int icsvg_public_toolbar_select_all = 2131231746;

        public static final int icsvg_public_toolbar_select_all_filled = 2131231747;

        public static final int icsvg_public_toolbar_sent = 2131231748;

        public static final int icsvg_public_toolbar_setting = 2131231749;

        public static final int icsvg_public_toolbar_share = 2131231750;

        public static final int icsvg_public_toolbar_sort = 2131231751;

        public static final int icsvg_public_toolbar_sqcode = 2131231752;

        public static final int icsvg_public_toolbar_star = 2131231753;

        public static final int icsvg_public_toolbar_star_filled = 2131231754;

        public static final int icsvg_public_toolbar_system_forward = 2131231755;

        public static final int icsvg_public_toolbar_time = 2131231756;

        public static final int icsvg_public_toolbar_tips = 2131231757;

        public static final int icsvg_public_toolbar_todo = 2131231758;

        public static final int icsvg_public_toolbar_video = 2131231759;

        public static final int icsvg_public_toolbar_voice = 2131231760;

        public static final int icsvg_public_toolbar_volume = 2131231761;

        public static final int icsvg_public_toolbar_volume_filled = 2131231762;

        public static final int icsvg_public_top = 2131231763;

        public static final int icsvg_public_top_bold = 2131231764;

        public static final int icsvg_public_top_filled = 2131231765;

        public static final int icsvg_public_top_regular = 2131231766;

        public static final int icsvg_public_unlock = 2131231767;

        public static final int icsvg_public_unlock_bold = 2131231768;

        public static final int icsvg_public_unlock_filled = 2131231769;

        public static final int icsvg_public_unlock_regular = 2131231770;

        public static final int icsvg_public_untop = 2131231771;

        public static final int icsvg_public_untop_bold = 2131231772;

        public static final int icsvg_public_untop_filled = 2131231773;

        public static final int icsvg_public_untop_regular = 2131231774;

        public static final int icsvg_public_vpn_filled = 2131231775;

        public static final int icsvg_public_wlan_password = 2131231776;

        public static final int icsvg_public_wlan_password_bold = 2131231777;

        public static final int icsvg_public_wlan_password_filled = 2131231778;

        public static final int icsvg_public_wlan_password_regular = 2131231779;

        /**
         * 2131231781 and 2131231782 are not declared here. The next field, light_on, is 2131231783, so
         * two numbers are skipped at once.
         */
        public static final int item_selector_bg_no_radius = 2131231780;

        /**
         * 2131231783 minus 2131230720 is 1063 (0x427), so this field is 0x7F080427.
         */
        public static final int light_on = 2131231783;

        /**
         * 2131231784 minus 2131230720 is 1064. The run is unbroken from light_on at 1063 up to
         * svg_home at 1118.
         */
        public static final int magic_card_effect_background = 2131231784;

        public static final int magic_card_effect_background_dark = 2131231785;

        public static final int magic_card_effect_background_simple = 2131231786;

        public static final int magic_card_effect_background_src = 2131231787;

        public static final int magic_card_effect_background_src_dark = 2131231788;

        public static final int magic_card_effect_background_src_simple = 2131231789;

        public static final int magic_card_effect_background_src_translucent = 2131231790;

        public static final int magic_card_effect_background_translucent = 2131231791;

        public static final int magic_horizontal_bolded_divider = 2131231792;

        public static final int magic_horizontal_bolded_divider_dark = 2131231793;

        public static final int magic_horizontal_bolded_divider_no_padding = 2131231794;

        public static final int magic_horizontal_bolded_divider_no_padding_dark = 2131231795;

        public static final int magic_horizontal_divider = 2131231796;

        public static final int magic_horizontal_divider_dark = 2131231797;

        public static final int magic_horizontal_divider_nopadding = 2131231798;

        public static final int magic_horizontal_divider_nopadding_dark = 2131231799;

        public static final int magic_launchercard_public_btn = 2131231800;

        public static final int magic_launchercard_public_btn_dark = 2131231801;

        public static final int magic_launchercard_public_btn_disable_drawable = 2131231802;

        public static final int magic_launchercard_public_btn_disable_drawable_dark = 2131231803;

        public static final int magic_launchercard_public_btn_drawable = 2131231804;

        public static final int magic_launchercard_public_btn_drawable_dark = 2131231805;

        public static final int magicui_hovered = 2131231806;

        public static final int magicui_hovered_borderless = 2131231807;

        public static final int magicui_hovered_borderless_dark = 2131231808;

        public static final int magicui_hovered_borderless_translucent = 2131231809;

        public static final int magicui_hovered_dark = 2131231810;

        public static final int magicui_hovered_large = 2131231811;

        public static final int magicui_hovered_large_dark = 2131231812;

        public static final int magicui_hovered_large_translucent = 2131231813;

        public static final int magicui_hovered_linear = 2131231814;

        public static final int magicui_hovered_linear_dark = 2131231815;

        public static final int magicui_hovered_linear_translucent = 2131231816;

        public static final int magicui_hovered_small = 2131231817;

        public static final int magicui_hovered_small_dark = 2131231818;

        public static final int magicui_hovered_small_translucent = 2131231819;

        public static final int magicui_hovered_translucent = 2131231820;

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

        public static final int preference_list_divider_material = 2131231833;

        public static final int roc_icon_quickstart_new = 2131231834;

        public static final int shape_operation_shadow_round = 2131231835;

        public static final int svg_arrow_down = 2131231836;

        public static final int svg_cancel = 2131231837;

        /**
         * 2131231839 is not declared here. The next field, tooltip_frame_dark, is 2131231840, so low
         * 16 bits 1119 is skipped.
         */
        public static final int svg_home = 2131231838;

        /**
         * 2131231840 minus 2131230720 is 1120 (0x460), so this field is 0x7F080460.
         */
        public static final int tooltip_frame_dark = 2131231840;

        public static final int tooltip_frame_light = 2131231841;

        public static final int vector_drawable_ic_awareness_on = 2131231842;

        public static final int vector_drawable_ic_close_on = 2131231843;

        public static final int vector_drawable_ic_noise_cancellation = 2131231844;

        public static final int vector_drawable_ic_noise_cancellation_on = 2131231845;

        public static final int vector_drawable_ic_recorder = 2131231846;

        /**
         * This is the highest value in the class. 2131231847 minus 2131230720 is 1127, which is 0x467,
         * so the ID is 0x7F080467. Across 1128 possible numbers from 0 to 1127, nine are not declared
         * here.
         */
        public static final int vector_drawable_ic_volume = 2131231847;

        // Assigned here rather than inline so they are not compile-time constants.
        static {
            // These three blank finals are each assigned exactly once, here. Java rejects a second
            // assignment, and it rejects a missing one, so adding or removing a line means changing
            // the matching declaration too. Their values, 2131230816 to 2131230818, fill the run
            // between base_bg_selector_main_label (2131230815) and bg_capsule_btn_preempt_back
            // (2131230819), so the ascending sequence has no hole there.
            base_style_checkbox_square = 2131230816;
            base_style_radio_btn_selector = 2131230817;
            base_style_switch_btn = 2131230818;
        }
    }

    /**
     * Maps each string resource name to its int ID. Every field is static final and set from a
     * literal, so it is a compile-time constant, and javac copies the number into each class that
     * reads it. A value changed here reaches those classes only when they are recompiled too; until
     * then they keep asking for the old ID. All IDs are plain int, so passing a string ID where
     * another kind of ID or a count is expected still compiles, and the compiler does not catch the
     * mix-up. Fields are in name order, and the values rise with that order.
     */
    public static final class string {
        /**
         * In hex, 2131623936 is 0x7F0E0000. In the Android resource ID layout, the top byte (0x7F) is
         * the package, the next byte (0x0E) the resource type, and the low 16 bits the entry index,
         * here 0. Every value in this class carries the 0x7F0E prefix, which sets a string ID apart
         * from the xml IDs in R$xml.
         */
        public static final int abc_action_bar_home_description = 2131623936;

        public static final int abc_action_bar_up_description = 2131623937;

        public static final int abc_action_menu_overflow_description = 2131623938;

        public static final int abc_action_mode_done = 2131623939;

        public static final int abc_activity_chooser_view_see_all = 2131623940;

        public static final int abc_activitychooserview_choose_application = 2131623941;

        public static final int abc_capital_off = 2131623942;

        public static final int abc_capital_on = 2131623943;

        public static final int abc_menu_alt_shortcut_label = 2131623944;

        public static final int abc_menu_ctrl_shortcut_label = 2131623945;

        public static final int abc_menu_delete_shortcut_label = 2131623946;

        public static final int abc_menu_enter_shortcut_label = 2131623947;

        public static final int abc_menu_function_shortcut_label = 2131623948;

        public static final int abc_menu_meta_shortcut_label = 2131623949;

        public static final int abc_menu_shift_shortcut_label = 2131623950;

        public static final int abc_menu_space_shortcut_label = 2131623951;

        public static final int abc_menu_sym_shortcut_label = 2131623952;

        public static final int abc_prepend_shortcut_label = 2131623953;

        public static final int abc_search_hint = 2131623954;

        public static final int abc_searchview_description_clear = 2131623955;

        public static final int abc_searchview_description_query = 2131623956;

        public static final int abc_searchview_description_search = 2131623957;

        public static final int abc_searchview_description_submit = 2131623958;

        public static final int abc_searchview_description_voice = 2131623959;

        public static final int abc_shareactionprovider_share_with = 2131623960;

        public static final int abc_shareactionprovider_share_with_application = 2131623961;

        public static final int abc_toolbar_collapse_description = 2131623962;

        /**
         * IDs are not contiguous. abc_toolbar_collapse_description is 2131623962 and this one is
         * 2131623964, so no field here holds 2131623963. Never derive an ID by adding an offset to
         * another one; take each from its own field.
         */
        public static final int accessory_audio_ota_ok_try = 2131623964;

        public static final int accessory_walrus_settings_long_click = 2131623965;

        public static final int anc_content_title = 2131623966;

        public static final int anc_title = 2131623967;

        /**
         * Another gap: anc_title is 2131623967 and app_name is 2131623974, a step of seven. Code that
         * assumes neighbouring names have neighbouring IDs breaks here.
         */
        public static final int app_name = 2131623974;

        public static final int asha_base_title = 2131623975;

        public static final int asha_base_volume_title = 2131623976;

        public static final int asha_double_volume_title = 2131623977;

        public static final int asha_left_switch_title = 2131623978;

        public static final int asha_left_volume_title = 2131623979;

        public static final int asha_power_left = 2131623980;

        public static final int asha_power_right = 2131623981;

        public static final int asha_power_title = 2131623982;

        public static final int asha_right_switch_title = 2131623983;

        public static final int asha_right_volume_title = 2131623984;

        public static final int asha_volume_switch_title = 2131623985;

        public static final int base_agree = 2131623986;

        public static final int base_ai_control = 2131623987;

        public static final int base_ai_control_detail = 2131623988;

        public static final int base_aircraft = 2131623989;

        public static final int base_aircraft_detail = 2131623990;

        public static final int base_cancel = 2131623991;

        public static final int base_car = 2131623992;

        public static final int base_car_detail = 2131623993;

        public static final int base_comfortable = 2131623994;

        public static final int base_comfortable_detail = 2131623995;

        public static final int base_device_info = 2131623996;

        public static final int base_device_info_net_switch = 2131623997;

        public static final int base_device_info_net_text = 2131623998;

        public static final int base_device_version = 2131623999;

        public static final int base_factory_info = 2131624000;

        public static final int base_find_my_buds = 2131624001;

        public static final int base_firmwareVersion_info = 2131624002;

        public static final int base_headset_switch_mode = 2131624003;

        public static final int base_headset_switch_mode_long_click = 2131624004;

        public static final int base_high_speed_rail = 2131624005;

        public static final int base_high_speed_rail_detail = 2131624006;

        public static final int base_immersion = 2131624007;

        public static final int base_immersion_detail = 2131624008;

        public static final int base_indoor_running = 2131624009;

        public static final int base_indoor_running_detail = 2131624010;

        public static final int base_mac_info = 2131624011;

        public static final int base_metro = 2131624012;

        public static final int base_metro_detail = 2131624013;

        public static final int base_more_settings = 2131624014;

        public static final int base_net_switch_tip = 2131624015;

        public static final int base_net_switch_tip_detail = 2131624016;

        public static final int base_noise_balance_detail = 2131624017;

        public static final int base_noise_balance_title = 2131624018;

        public static final int base_noise_canceling = 2131624019;

        public static final int base_noise_canceling_detail = 2131624020;

        public static final int base_noise_comfortable_detail = 2131624021;

        public static final int base_noise_comfortable_title = 2131624022;

        public static final int base_noise_control = 2131624023;

        public static final int base_noise_control_advanced_settings = 2131624024;

        public static final int base_noise_control_btn_anc_detail = 2131624025;

        public static final int base_noise_control_btn_through_detail = 2131624026;

        public static final int base_noise_control_more = 2131624027;

        public static final int base_noise_control_voice_enhancement = 2131624028;

        public static final int base_noise_depth_detail = 2131624029;

        public static final int base_noise_depth_title = 2131624030;

        public static final int base_noise_dialog_title = 2131624031;

        public static final int base_noise_samrt_detail = 2131624032;

        public static final int base_noise_samrt_title = 2131624033;

        /**
         * base_noise_smart_balance (2131624034), base_noise_smart_comfortable (2131624035) and
         * base_noise_smart_depth (2131624036) are separate IDs from noise_smart_balance (2131624173),
         * noise_smart_comfortable and noise_smart_depth further down. Similar names never share a
         * value, so swapping one for the other picks a different resource.
         */
        public static final int base_noise_smart_balance = 2131624034;

        public static final int base_noise_smart_comfortable = 2131624035;

        public static final int base_noise_smart_depth = 2131624036;

        public static final int base_none = 2131624037;

        public static final int base_none_detail = 2131624038;

        public static final int base_normal = 2131624039;

        public static final int base_normal_detail = 2131624040;

        public static final int base_ota = 2131624041;

        public static final int base_outdoor_running = 2131624042;

        public static final int base_outdoor_running_detail = 2131624043;

        public static final int base_pass_through = 2131624044;

        public static final int base_pass_through_detail = 2131624045;

        public static final int base_smart_broadcast = 2131624046;

        public static final int base_smart_broadcast_detail = 2131624047;

        public static final int base_sn_info = 2131624048;

        public static final int base_touch_setting = 2131624049;

        public static final int base_touch_setting_slide_title = 2131624050;

        public static final int base_touch_settings_slide_up_down = 2131624051;

        public static final int base_touch_settings_slide_up_down_description = 2131624052;

        public static final int base_walking = 2131624053;

        public static final int base_walking_detail = 2131624054;

        public static final int base_wear_detection = 2131624055;

        public static final int base_wear_detection_detail = 2131624056;

        public static final int block_external_sound = 2131624057;

        public static final int comfortable_nosie_control = 2131624058;

        public static final int connected = 2131624059;

        public static final int copy = 2131624060;

        public static final int deeply_nosie_control = 2131624061;

        public static final int dialog_connect = 2131624062;

        public static final int disconnected_and_cannot_continue = 2131624063;

        public static final int double_click_call_title = 2131624064;

        public static final int double_connect_check_text = 2131624065;

        public static final int double_connect_check_title = 2131624066;

        public static final int double_connect_device_close = 2131624067;

        public static final int double_connect_device_open = 2131624068;

        public static final int double_connect_dialog_text = 2131624069;

        public static final int double_connect_dialog_title = 2131624070;

        public static final int double_tap_title = 2131624071;

        /**
         * double_tap_title is 2131624071 and zallavio_detection is 2131624074. A loop over a numeric
         * range of IDs would pass through values that no field holds.
         */
        public static final int zallavio_detection = 2131624074;

        public static final int zallavio_fit_back = 2131624075;

        public static final int enhance_detect_accept = 2131624076;

        public static final int enhance_detect_content = 2131624077;

        public static final int enhance_detect_title = 2131624078;

        public static final int expand_button_title = 2131624079;

        public static final int fiji_touch_settings_no_function = 2131624080;

        public static final int fiji_touch_settings_play_pause = 2131624081;

        public static final int gesture_operation_operate_method = 2131624082;

        public static final int gesture_operation_problem = 2131624083;

        public static final int headphone_fit_detection_timeout = 2131624084;

        public static final int healthh_alerts_title = 2131624085;

        public static final int healthh_alerts_title_tips = 2131624086;

        public static final int hero_touch_settings_title_slide = 2131624087;

        public static final int hold_ear_noise_control_sub_title = 2131624088;

        public static final int hold_left_ear_noise_control_sub_title = 2131624089;

        public static final int hold_right_ear_noise_control_sub_title = 2131624090;

        public static final int hwalphaindexerlistview_label = 2131624091;

        public static final int hwalphaindexerlistview_text_medium = 2131624092;

        public static final int hwalphaindexerlistview_text_regular = 2131624093;

        public static final int hwedittext_font_family = 2131624094;

        /**
         * hwswitch_capital_off (2131624095) is not the same ID as abc_capital_off (2131623942) or
         * v7_preference_off (2131624264), and the same holds for the three "on" fields. Keep each
         * caller on the field it names.
         */
        public static final int hwswitch_capital_off = 2131624095;

        public static final int hwswitch_capital_on = 2131624096;

        public static final int increase_volume = 2131624097;

        public static final int intelligent_nosie_control = 2131624098;

        public static final int intelligent_wear_card_view_title = 2131624099;

        public static final int intelligent_wear_content = 2131624100;

        public static final int intelligent_wear_explain = 2131624101;

        public static final int intelligent_wear_scene_game = 2131624102;

        public static final int intelligent_wear_scene_karaoke = 2131624103;

        public static final int intelligent_wear_scene_live_broadcast = 2131624104;

        public static final int intelligent_wear_scene_title = 2131624105;

        public static final int intelligent_wear_scene_voice_assistant = 2131624106;

        public static final int intelligent_wear_title = 2131624107;

        public static final int log_app_name = 2131624109;

        public static final int log_network_mobile = 2131624110;

        public static final int log_network_wlan = 2131624111;

        public static final int long_click_call_not_incoming_title = 2131624112;

        public static final int long_click_call_title = 2131624113;

        public static final int m1_fit_level = 2131624115;

        public static final int m1_fit_level_anc_effect = 2131624116;

        public static final int m1_fit_level_anc_effect_title = 2131624117;

        public static final int m1_fit_level_call_reminder = 2131624118;

        public static final int m1_fit_level_continue_btn = 2131624119;

        public static final int m1_fit_level_done_btn = 2131624120;

        public static final int m1_fit_level_main = 2131624121;

        public static final int m1_fit_level_main_sub = 2131624122;

        public static final int m1_fit_level_main_test_sub = 2131624123;

        public static final int m1_fit_level_media_quality = 2131624124;

        public static final int m1_fit_level_media_quality_title = 2131624125;

        public static final int m1_fit_level_result_adjust_or_try_other_size_zallavio = 2131624126;

        public static final int m1_fit_level_result_bad_short = 2131624127;

        public static final int m1_fit_level_result_both_title = 2131624128;

        public static final int m1_fit_level_result_good_short = 2131624129;

        public static final int m1_fit_level_result_good_title = 2131624130;

        public static final int m1_fit_level_result_left_title = 2131624131;

        public static final int m1_fit_level_result_right_title = 2131624132;

        public static final int m1_fit_level_result_title = 2131624133;

        public static final int m1_fit_level_retry_btn = 2131624134;

        public static final int m1_fit_level_start_btn = 2131624135;

        public static final int m1_fit_level_testing_btn = 2131624136;

        public static final int m1_fit_level_tip = 2131624137;

        public static final int m1_fit_level_tip_title = 2131624138;

        public static final int m1_fit_level_try_adjustment_double_eraplug = 2131624139;

        public static final int m1_fit_level_try_adjustment_left_eraplug = 2131624140;

        public static final int m1_fit_level_try_adjustment_right_eraplug = 2131624141;

        public static final int m1_fit_level_try_adjustment_tip = 2131624142;

        public static final int m1_hearing_test = 2131624143;

        /**
         * description, description1 and description2 hold 2131624144, 2131624145 and 2131624146. They
         * happen to be consecutive, but the suffix is part of the name, not an index. The gaps
         * elsewhere in this class show that a computed ID cannot be relied on.
         */
        public static final int m1_touch_settings_light_once_description = 2131624144;

        public static final int m1_touch_settings_light_once_description1 = 2131624145;

        public static final int m1_touch_settings_light_once_description2 = 2131624146;

        public static final int m1_touch_settings_light_once_title = 2131624147;

        public static final int m1_touch_settings_light_third_description = 2131624148;

        public static final int m1_touch_settings_light_third_title = 2131624149;

        public static final int m1_touch_settings_light_title = 2131624150;

        public static final int m1_touch_settings_light_twice_description = 2131624151;

        public static final int m1_touch_settings_light_twice_description1 = 2131624152;

        public static final int m1_touch_settings_light_twice_description2 = 2131624153;

        public static final int m1_touch_settings_light_twice_title = 2131624154;

        public static final int m1_touch_settings_pressed_anc = 2131624155;

        public static final int m1_touch_settings_pressed_left_subtitle = 2131624156;

        public static final int m1_touch_settings_pressed_right_subtitle = 2131624157;

        public static final int m1_touch_settings_pressed_title = 2131624158;

        public static final int m1_touch_settings_pressed_voice_assistant = 2131624159;

        public static final int m1_voice_print = 2131624160;

        public static final int m1_voice_record = 2131624161;

        public static final int m1_voice_record_detail = 2131624162;

        public static final int magic_text_font_family_demibold = 2131624163;

        public static final int magic_text_font_family_light = 2131624164;

        public static final int magic_text_font_family_medium = 2131624165;

        public static final int magic_text_font_family_regular = 2131624166;

        public static final int magichome = 2131624167;

        public static final int magicui_text_font_family_medium = 2131624168;

        public static final int magicui_text_font_family_regular = 2131624169;

        public static final int mermaid_exit = 2131624170;

        public static final int moderate_nosie_control = 2131624171;

        public static final int noise_reduction = 2131624172;

        public static final int noise_smart_balance = 2131624173;

        public static final int noise_smart_comfortable = 2131624174;

        public static final int noise_smart_depth = 2131624175;

        public static final int not_set = 2131624176;

        public static final int nps_answer_required = 2131624177;

        public static final int nps_essay_ans_hint = 2131624178;

        public static final int nps_improve_product_experience_notice = 2131624179;

        public static final int nps_question = 2131624180;

        public static final int nps_questionnaire = 2131624181;

        public static final int nps_submit = 2131624182;

        public static final int nps_title = 2131624183;

        public static final int nps_user_experience_questionnaire = 2131624184;

        public static final int off_and_pass_through = 2131624185;

        public static final int other_setting = 2131624186;

        public static final int otter_touch_settings_double_click_left_title = 2131624187;

        public static final int otter_touch_settings_double_click_right_title = 2131624188;

        public static final int otter_touch_settings_left_ear_and_right_ear = 2131624189;

        public static final int otter_touch_settings_next = 2131624190;

        public static final int otter_touch_settings_previous = 2131624191;

        public static final int pass_through_external_voice = 2131624192;

        public static final int plugin_gesture_learning_no_connect = 2131624198;

        /**
         * The step from plugin_gesture_learning_no_connect (2131624198) to preference_copied
         * (2131624215) is seventeen, the widest in this class.
         */
        public static final int preference_copied = 2131624215;

        public static final int reduce_volume = 2131624217;

        public static final int roc_cover_description = 2131624218;

        public static final int roc_double_click_description = 2131624219;

        public static final int roc_double_click_description1 = 2131624220;

        public static final int roc_double_click_description2 = 2131624221;

        public static final int roc_lock_description = 2131624222;

        public static final int roc_press_description = 2131624223;

        public static final int roc_press_description1 = 2131624224;

        public static final int roc_press_description2 = 2131624225;

        public static final int roc_press_description2_title = 2131624226;

        public static final int roc_press_description3 = 2131624227;

        public static final int roc_press_description3_tips = 2131624228;

        public static final int roc_quality_mode_both = 2131624229;

        public static final int roc_quality_mode_connection = 2131624230;

        public static final int roc_quality_mode_quality = 2131624231;

        public static final int roc_quality_mode_quality_sub = 2131624232;

        public static final int roc_quality_mode_title = 2131624233;

        public static final int roc_slide_back_forth = 2131624234;

        public static final int roc_slide_back_forth_description = 2131624235;

        public static final int roc_touch_lock = 2131624236;

        public static final int roc_touch_look_dialog_confirm = 2131624237;

        public static final int roc_touch_look_dialog_msg = 2131624238;

        public static final int roc_touch_look_dialog_title = 2131624239;

        public static final int roc_touch_settings_cover_title = 2131624240;

        public static final int roc_touch_settings_double_click_title = 2131624241;

        public static final int roc_touch_settings_press_title = 2131624242;

        public static final int roc_touch_unlock = 2131624243;

        public static final int search_menu_title = 2131624244;

        public static final int smart_connect_check_text = 2131624245;

        public static final int smart_connect_check_title = 2131624246;

        public static final int status_bar_notification_info_overflow = 2131624247;

        public static final int summary_collapsed_preference_list = 2131624248;

        public static final int thor_long_click_call_not_incoming_title = 2131624249;

        public static final int tip_cant_set_four_mode = 2131624250;

        public static final int tip_invalid_input_device = 2131624251;

        public static final int touch_settings_measure_temperature = 2131624252;

        public static final int touch_settings_measure_temperature_tip = 2131624253;

        public static final int touch_settings_title_click = 2131624254;

        public static final int touch_settings_title_click_left = 2131624255;

        public static final int touch_settings_title_click_right = 2131624256;

        public static final int touch_settings_title_content = 2131624257;

        public static final int touch_settings_title_double_click = 2131624258;

        public static final int touch_settings_title_left = 2131624259;

        public static final int touch_settings_title_right = 2131624260;

        public static final int touch_settings_title_slide = 2131624261;

        public static final int touch_settings_title_tripple_click = 2131624262;

        public static final int transfer_device = 2131624263;

        public static final int v7_preference_off = 2131624264;

        public static final int v7_preference_on = 2131624265;

        public static final int voice_wake_up = 2131624266;

        /**
         * wake_up_tip holds 2131624267, which is 0x7F0E014B, entry index 331. Indexes from 0 to 331
         * fit well inside the 16-bit entry field, so the prefix stays 0x7F0E for every field.
         */
        public static final int wake_up_tip = 2131624267;
        /**
         * The private constructor stops instantiation; the class only holds the static constants
         * above.
         */
        private string() {
        }
    }

    public static final class xml {
        /**
         * IDs here start at 2131820544, which is 0x7F110000 in hex.
         */
        public static final int anim_scroll_list_to_top = 2131820544;

        public static final int hwviewpager_scene = 2131820545;
        private xml() {
        }
    }

    public static final class color {
        private color() {
        }

        public static final int magic_color_bg = 0x7f060045;
        public static final int magic_color_secondary = 0x7f06004a;
        public static final int magic_color_subheader_divider = 0x7f06004b;
        public static final int magic_color_text_primary = 0x7f06004c;
        public static final int magic_functional_blue = 0x7f06004f;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int download_bar_height = 0x7f07009f;
        public static final int magic_dimens_default_end = 0x7f070230;
        public static final int magic_dimens_default_start = 0x7f070231;
        public static final int magic_master_display_5 = 0x7f07026c;
        public static final int magic_primary_subtitle = 0x7f07027f;
        public static final int magic_text_size_headline1 = 0x7f070293;
        public static final int magic_text_size_headline2 = 0x7f070294;
        public static final int magic_text_size_headline4 = 0x7f070296;
        public static final int margin_m = 0x7f0702a5;
        public static final int margin_s = 0x7f0702a6;
        public static final int padding_m = 0x7f0702bf;
    }

    public static final class id {
        private id() {
        }

        public static final int anchor_view_back_bottom = 0x7f090223;
        public static final int anchor_view_back_top = 0x7f090224;
        public static final int anchor_view_bottom = 0x7f090225;
        public static final int anchor_view_top = 0x7f090226;
        public static final int card_content = 0x7f090231;
        public static final int check_name = 0x7f090234;
        public static final int check_sub_name = 0x7f090235;
        public static final int checked_TextView = 0x7f090236;
        public static final int checkoutTextView_RelativeLayout = 0x7f090237;
        public static final int container = 0x7f090238;
        public static final int custom_container = 0x7f090239;
        public static final int custom_textview_dividing_line = 0x7f09023a;
        public static final int dialog_button_dividing_line = 0x7f09023e;
        public static final int dialog_content = 0x7f09023f;
        public static final int dialog_content_view = 0x7f090241;
        public static final int dialog_style_recyclerView = 0x7f090243;
        public static final int dialog_title = 0x7f090244;
        public static final int dialog_title_message_negative_button = 0x7f090245;
        public static final int dialog_title_message_positive_button = 0x7f090246;
        public static final int divider_line = 0x7f090247;
        public static final int dividing_line = 0x7f090248;
        public static final int hwCheckBox = 0x7f090253;
        public static final int hwRadioButton = 0x7f090254;
        public static final int hwswitch = 0x7f090255;
        public static final int image = 0x7f090256;
        public static final int imgView = 0x7f090258;
        public static final int iv_headset = 0x7f09025f;
        public static final int iv_operation_button = 0x7f090260;
        public static final int key_menu_cls = 0x7f090261;
        public static final int key_menu_index = 0x7f090262;
        public static final int key_menu_type = 0x7f090263;
        public static final int last_TextView = 0x7f090265;
        public static final int layout_switch = 0x7f09026d;
        public static final int ll_container = 0x7f09026f;
        public static final int message = 0x7f090285;
        public static final int multi_primacy_TextView = 0x7f090287;
        public static final int multi_secondary_textView = 0x7f090288;
        public static final int negative_relativeLayout = 0x7f090289;
        public static final int positive_relativeLayout = 0x7f090294;
        public static final int primacy_TextView = 0x7f090295;
        public static final int radioButton_RelativeLayout = 0x7f090298;
        public static final int radio_btn = 0x7f090299;
        public static final int st_switch = 0x7f0902a9;
        public static final int textview = 0x7f0902b0;
        public static final int tv_content = 0x7f0902ba;
        public static final int tv_title = 0x7f0902c1;
        public static final int ui_head_title = 0x7f0902c3;
        public static final int ui_radio_card = 0x7f0902c4;
        public static final int ui_radio_layout = 0x7f0902c5;
        public static final int ui_text = 0x7f0902c6;
        public static final int ui_text_right = 0x7f0902c7;
        public static final int ui_tip = 0x7f0902c8;
        public static final int ui_title = 0x7f0902c9;
        public static final int uisdk_checkbox_container = 0x7f0902ca;
        public static final int uisdk_checkbox_title = 0x7f0902cb;
        public static final int uisdk_radio_button_group_container = 0x7f0902cc;
        public static final int uisdk_radio_button_group_title = 0x7f0902cd;
    }

    public static final class layout {
        private layout() {
        }

        public static final int base_checkbox = 0x7f0c0008;
        public static final int base_checktextview = 0x7f0c0009;
        public static final int base_hwswitch = 0x7f0c000a;
        public static final int base_imageview = 0x7f0c000b;
        public static final int base_radiobutton = 0x7f0c000c;
        public static final int base_view_custom_dialog = 0x7f0c000d;
        public static final int base_view_multi_layer_textview = 0x7f0c0013;
        public static final int base_view_radiobutton = 0x7f0c0015;
        public static final int base_widget_cutsom_textview = 0x7f0c0016;
        public static final int base_widget_img_text_btn = 0x7f0c0017;
        public static final int keep_icon_layout = 0x7f0c001f;
        public static final int layout_anchor_view = 0x7f0c0020;
        public static final int layout_image_anim = 0x7f0c0022;
        public static final int swtich_item = 0x7f0c0036;
        public static final int toast_hub = 0x7f0c0037;
        public static final int ui_card_content = 0x7f0c0038;
        public static final int ui_checkbox = 0x7f0c0039;
        public static final int ui_checkbox_item = 0x7f0c003a;
        public static final int ui_content_arrow = 0x7f0c003b;
        public static final int ui_head_title = 0x7f0c003c;
        public static final int ui_radio_group = 0x7f0c003d;
        public static final int ui_text = 0x7f0c003e;
        public static final int ui_tip = 0x7f0c003f;
    }

    public static final class style {
        private style() {
        }

        public static final int custom_dialog = 0x7f0f01b9;
        public static final int custom_dialog_all_transparent = 0x7f0f01ba;
        public static final int dialogWindowAnim = 0x7f0f01bb;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ImageAnim = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010058, 0x7f010059, 0x7f01005c, 0x7f01005d, 0x7f01005e
        };
        public static final int[] base_view_radiobutton = {
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010052
        };
        public static final int[] base_wight_custom_textview = {
            0x7f010019, 0x7f01001a, 0x7f01001b
        };
        public static final int[] base_wight_multi_layer_textview = {
            0x7f010007, 0x7f010053, 0x7f010054, 0x7f010056, 0x7f010057, 0x7f01005a, 0x7f01005b
        };
        public static final int ImageAnim_anchorBottomSrc = 0;
        public static final int ImageAnim_anchorSrc = 1;
        public static final int ImageAnim_anchorTopSrc = 2;
        public static final int ImageAnim_anchorX = 3;
        public static final int ImageAnim_anchorXBack = 4;
        public static final int ImageAnim_anchorY = 5;
        public static final int ImageAnim_anchorYBack = 6;
        public static final int ImageAnim_imageBgColor = 7;
        public static final int ImageAnim_imageHeight = 8;
        public static final int ImageAnim_imageWidth = 9;
        public static final int ImageAnim_rotationX = 10;
        public static final int ImageAnim_rotationY = 11;
        public static final int ImageAnim_showBackAnchor = 12;
        public static final int ImageAnim_showTopAnchor = 13;
        public static final int ImageAnim_src = 14;
        public static final int base_view_radiobutton_check_id = 0;
        public static final int base_view_radiobutton_check_name = 1;
        public static final int base_view_radiobutton_check_state = 2;
        public static final int base_view_radiobutton_check_sub_name = 3;
        public static final int base_view_radiobutton_isShow_dividing = 4;
        public static final int base_wight_custom_textview_custom_view_dividing_line = 0;
        public static final int base_wight_custom_textview_custom_view_lastText = 1;
        public static final int base_wight_custom_textview_custom_view_primacyText = 2;
        public static final int base_wight_multi_layer_textview_buttonType = 0;
        public static final int base_wight_multi_layer_textview_isShowsecondaryText = 1;
        public static final int base_wight_multi_layer_textview_is_show_divider = 2;
        public static final int base_wight_multi_layer_textview_multi_view_primacyText = 3;
        public static final int base_wight_multi_layer_textview_multi_view_secondaryText = 4;
        public static final int base_wight_multi_layer_textview_setCheckedMark = 5;
        public static final int base_wight_multi_layer_textview_setCheckedState = 6;
    }
}
