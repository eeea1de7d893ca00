package com.hihonor.productconnect;

public final class R {
    private R() {
    }

    /**
     * Holds the integer ids of this package's string resources, one field per resource name. A field
     * is passed wherever a string resource id is expected, for example to Context.getString. The
     * fields initialized on their declaration line are constant variables, so javac copies their
     * values into every class that reads them. Editing one of those values therefore reaches only code
     * compiled afterwards, and classes compiled earlier keep the old number.
     */
    public static final class string {
        /**
         * Every id here follows the Android resource layout 0xPPTTEEEE: a package byte, a type byte,
         * then a 16-bit entry index. For example, 2131623936 is 0x7F0E0000, which gives package 0x7F,
         * type 0x0E and entry 0. All ids in this class share the 0x7F0E prefix. The highest,
         * 2131624267, is only 331 entries further on. A value with a different package or type byte
         * would name some other kind of resource rather than a string.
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
         * Ids rise with the alphabetical order of the names, but they are not contiguous: the id
         * before this one is 2131623962, while this one is 2131623964. A field's id therefore cannot
         * be worked out from its neighbours. Each one has to be looked up by its own name.
         */
        public static final int accessory_audio_ota_ok_try = 2131623964;
        public static final int accessory_walrus_settings_long_click = 2131623965;
        public static final int anc_content_title = 2131623966;
        public static final int anc_title = 2131623967;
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
        public static final int base_noise_smart_balance = 2131624034;
        public static final int base_noise_smart_comfortable = 2131624035;
        public static final int base_noise_smart_depth = 2131624036;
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
        /**
         * This id is three above double_connect_device_open, which is 2131624068. The two ids between
         * them, 2131624069 and 2131624070, belong to double_connect_dialog_text and
         * double_connect_dialog_title, which are assigned in the static block rather than here.
         */
        public static final int double_tap_title = 2131624071;
        public static final int zallavio_detection = 2131624074;
        public static final int zallavio_fit_back = 2131624075;
        public static final int enhance_detect_accept = 2131624076;
        public static final int enhance_detect_content = 2131624077;
        public static final int enhance_detect_title = 2131624078;
        public static final int expand_button_title = 2131624079;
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
        public static final int hwswitch_capital_off = 2131624095;
        public static final int hwswitch_capital_on = 2131624096;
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
        public static final int lugin_voice_assistant = 2131624114;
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
        public static final int pass_through_external_voice = 2131624192;
        public static final int plugin_Active_ambient = 2131624193;
        public static final int plugin_Active_noise = 2131624194;
        public static final int plugin_Active_son = 2131624195;
        public static final int plugin_ambient_sound = 2131624196;
        public static final int plugin_face_to_face = 2131624197;
        public static final int plugin_gesture_learning_no_connect = 2131624198;
        public static final int plugin_next_son = 2131624199;
        public static final int plugin_no_function = 2131624200;
        public static final int plugin_pair = 2131624201;
        public static final int plugin_play_Pause = 2131624202;
        public static final int plugin_play_next_son = 2131624203;
        public static final int plugin_play_previous_son = 2131624204;
        public static final int plugin_previous_next_son = 2131624205;
        public static final int plugin_previous_son = 2131624206;
        public static final int plugin_refused_to_answer = 2131624207;
        public static final int plugin_result_left_fail = 2131624208;
        public static final int plugin_result_left_success = 2131624209;
        public static final int plugin_result_right_fail = 2131624210;
        public static final int plugin_result_right_success = 2131624211;
        public static final int plugin_unknown = 2131624212;
        public static final int plugin_voice_memo = 2131624213;
        public static final int plugin_volume_adjustment = 2131624214;
        public static final int preference_copied = 2131624215;
        public static final int roc_cover_description = 2131624218;
        public static final int roc_double_click_description = 2131624219;
        public static final int roc_double_click_description1 = 2131624220;
        public static final int roc_double_click_description2 = 2131624221;
        public static final int roc_lock_description = 2131624222;
        public static final int roc_press_description = 2131624223;
        public static final int roc_press_description1 = 2131624224;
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
        public static final int wake_up_tip = 2131624267;
        /**
         * These fields are final but have no initializer, so the static block below assigns each one
         * exactly once. Because they are not constant variables, javac cannot copy their values into
         * other classes: every read loads the field at run time, and none of them can be used as a
         * case label in a switch. Their ids still follow the same alphabetical order as the rest. For
         * example, base_cancel is 2131623991, which sits between base_aircraft_detail at 2131623990
         * and base_car at 2131623992.
         */
        public static final int base_cancel;
        public static final int base_none;
        public static final int double_connect_dialog_text;
        public static final int double_connect_dialog_title;
        public static final int fiji_touch_settings_no_function;
        public static final int fiji_touch_settings_play_pause;
        public static final int increase_volume;
        public static final int otter_touch_settings_next;
        public static final int otter_touch_settings_previous;
        public static final int reduce_volume;
        public static final int roc_press_description2;

        // Assigned at class init, so these are not compile-time constants.
        static {
            // Every blank final field declared above must be definitely assigned here exactly once.
            // Leaving one out, or assigning one a second time, is a compile error.
            base_cancel = 2131623991;
            base_none = 2131624037;
            double_connect_dialog_text = 2131624069;
            double_connect_dialog_title = 2131624070;
            fiji_touch_settings_no_function = 2131624080;
            fiji_touch_settings_play_pause = 2131624081;
            increase_volume = 2131624097;
            otter_touch_settings_next = 2131624190;
            otter_touch_settings_previous = 2131624191;
            reduce_volume = 2131624217;
            roc_press_description2 = 2131624225;
        }

        /**
         * The constructor is private and empty, so the class cannot be instantiated and only its
         * static fields are used.
         */
        private string() {
        }
    }

    /**
     * Ids of XML resources: 2131820544 is 0x7F110000, giving type 0x11 and entry 0.
     */
    public static final class xml {
        public static final int anim_scroll_list_to_top = 2131820544;
        public static final int hwviewpager_scene = 2131820545;

        private xml() {
        }
    }
}
