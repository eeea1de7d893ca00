/*
 * Lists integer index values for dimension resources, grouped by name prefix. The groups are
 * download bar sizes, line spacing, corner radii per component, the magic_dimens_ spacing and
 * padding entries, entries named for content and background alpha with dark and translucent
 * variants, font-size entries for display, title, subtitle, body and caption, and plain margin,
 * padding and radius steps. The numbers rise by one within most runs but jump between some groups,
 * for example from margin_xs to padding_l, so a value cannot be inferred from its neighbours. As
 * static final ints with constant initializers they are inlined into callers, so an edit here
 * reaches callers only when they are recompiled.
 */
package com.hihonor.uikit.hwresources;

/**
 * dimen的索引值
 */
public final class R$dimen {
    /**
     * download_bar_height
     */
    public static final int download_bar_height = 2131165343;

    /**
     * download_bar_item_icon_size
     */
    public static final int download_bar_item_icon_size = 2131165344;

    /**
     * download_bar_item_min_text
     */
    public static final int download_bar_item_min_text = 2131165345;

    /**
     * download_bar_item_text
     */
    public static final int download_bar_item_text = 2131165346;

    /**
     * linespacing_l
     */
    public static final int linespacing_l = 2131165696;

    /**
     * linespacing_m
     */
    public static final int linespacing_m = 2131165697;

    /**
     * linespacing_s
     */
    public static final int linespacing_s = 2131165698;

    /**
     * magic_bottombar_icon_on_alpha
     */
    public static final int magic_bottombar_icon_on_alpha = 2131165699;

    /**
     * magic_bottombar_icon_on_alpha_dark
     */
    public static final int magic_bottombar_icon_on_alpha_dark = 2131165700;

    /**
     * magic_corner_radius_badge
     */
    public static final int magic_corner_radius_badge = 2131165701;

    /**
     * magic_corner_radius_banner
     */
    public static final int magic_corner_radius_banner = 2131165702;

    /**
     * magic_corner_radius_button
     */
    public static final int magic_corner_radius_button = 2131165703;

    /**
     * magic_corner_radius_button_large
     */
    public static final int magic_corner_radius_button_large = 2131165704;

    /**
     * magic_corner_radius_button_small
     */
    public static final int magic_corner_radius_button_small = 2131165705;

    /**
     * magic_corner_radius_card
     */
    public static final int magic_corner_radius_card = 2131165706;

    /**
     * magic_corner_radius_checkbox
     */
    public static final int magic_corner_radius_checkbox = 2131165707;

    /**
     * magic_corner_radius_chips
     */
    public static final int magic_corner_radius_chips = 2131165708;

    /**
     * magic_corner_radius_clicked
     */
    public static final int magic_corner_radius_clicked = 2131165709;

    /**
     * magic_corner_radius_dialog
     */
    public static final int magic_corner_radius_dialog = 2131165710;

    /**
     * magic_corner_radius_floatingcapsule_large
     */
    public static final int magic_corner_radius_floatingcapsule_large = 2131165711;

    /**
     * magic_corner_radius_floatingcapsule_medium
     */
    public static final int magic_corner_radius_floatingcapsule_medium = 2131165712;

    /**
     * magic_corner_radius_floatingcapsule_small
     */
    public static final int magic_corner_radius_floatingcapsule_small = 2131165713;

    /**
     * magic_corner_radius_grid
     */
    public static final int magic_corner_radius_grid = 2131165714;

    /**
     * magic_corner_radius_icon
     */
    public static final int magic_corner_radius_icon = 2131165715;

    /**
     * magic_corner_radius_inputbox
     */
    public static final int magic_corner_radius_inputbox = 2131165716;

    /**
     * magic_corner_radius_large
     */
    public static final int magic_corner_radius_large = 2131165717;

    /**
     * magic_corner_radius_launchercard_large
     */
    public static final int magic_corner_radius_launchercard_large = 2131165718;

    /**
     * magic_corner_radius_launchercard_medium
     */
    public static final int magic_corner_radius_launchercard_medium = 2131165719;

    /**
     * magic_corner_radius_launchercard_small
     */
    public static final int magic_corner_radius_launchercard_small = 2131165720;

    /**
     * magic_corner_radius_launchercard_xsmall
     */
    public static final int magic_corner_radius_launchercard_xsmall = 2131165721;

    /**
     * magic_corner_radius_listcard
     */
    public static final int magic_corner_radius_listcard = 2131165722;

    /**
     * magic_corner_radius_mark
     */
    public static final int magic_corner_radius_mark = 2131165723;

    /**
     * magic_corner_radius_mediums
     */
    public static final int magic_corner_radius_mediums = 2131165724;

    /**
     * magic_corner_radius_notification
     */
    public static final int magic_corner_radius_notification = 2131165725;

    /**
     * magic_corner_radius_popwindow
     */
    public static final int magic_corner_radius_popwindow = 2131165726;

    /**
     * magic_corner_radius_progressbar
     */
    public static final int magic_corner_radius_progressbar = 2131165727;

    /**
     * magic_corner_radius_segmentedpickeractivateditem
     */
    public static final int magic_corner_radius_segmentedpickeractivateditem = 2131165728;

    /**
     * magic_corner_radius_segmentedpickerbg
     */
    public static final int magic_corner_radius_segmentedpickerbg = 2131165729;

    /**
     * magic_corner_radius_small
     */
    public static final int magic_corner_radius_small = 2131165730;

    /**
     * magic_corner_radius_subtab
     */
    public static final int magic_corner_radius_subtab = 2131165731;

    /**
     * magic_corner_radius_switchbar
     */
    public static final int magic_corner_radius_switchbar = 2131165732;

    /**
     * magic_corner_radius_textclickeffect
     */
    public static final int magic_corner_radius_textclickeffect = 2131165733;

    /**
     * magic_corner_radius_toast
     */
    public static final int magic_corner_radius_toast = 2131165734;

    /**
     * magic_corner_radius_toggle
     */
    public static final int magic_corner_radius_toggle = 2131165735;

    /**
     * magic_corner_radius_tooltips
     */
    public static final int magic_corner_radius_tooltips = 2131165736;

    /**
     * magic_corner_radius_xlarge
     */
    public static final int magic_corner_radius_xlarge = 2131165737;

    /**
     * magic_corner_radius_xsmal
     */
    public static final int magic_corner_radius_xsmal = 2131165738;

    /**
     * magic_dimens_card_end
     */
    public static final int magic_dimens_card_end = 2131165739;

    /**
     * magic_dimens_card_middle
     */
    public static final int magic_dimens_card_middle = 2131165740;

    /**
     * magic_dimens_card_start
     */
    public static final int magic_dimens_card_start = 2131165741;

    /**
     * magic_dimens_default_bottom_fixed
     */
    public static final int magic_dimens_default_bottom_fixed = 2131165742;

    /**
     * magic_dimens_default_bottom_flexible
     */
    public static final int magic_dimens_default_bottom_flexible = 2131165743;

    /**
     * magic_dimens_default_end
     */
    public static final int magic_dimens_default_end = 2131165744;

    /**
     * magic_dimens_default_start
     */
    public static final int magic_dimens_default_start = 2131165745;

    /**
     * magic_dimens_default_top
     */
    public static final int magic_dimens_default_top = 2131165746;

    /**
     * dialog bottom
     */
    public static final int magic_dimens_dialog_bottom = 2131165747;

    /**
     * dialog end
     */
    public static final int magic_dimens_dialog_end = 2131165748;

    /**
     * dialog start
     */
    public static final int magic_dimens_dialog_start = 2131165749;

    /**
     * element horizontal large
     */
    public static final int magic_dimens_element_horizontal_large = 2131165750;

    /**
     * element horizontal large 2
     */
    public static final int magic_dimens_element_horizontal_large_2 = 2131165751;

    /**
     * element horizontal middle
     */
    public static final int magic_dimens_element_horizontal_middle = 2131165752;

    /**
     * element horizontal middle 2
     */
    public static final int magic_dimens_element_horizontal_middle_2 = 2131165753;

    /**
     * element horizontal small
     */
    public static final int magic_dimens_element_horizontal_small = 2131165754;

    /**
     * element horizontal xlarge
     */
    public static final int magic_dimens_element_horizontal_xlarge = 2131165755;

    /**
     * element horizontal xsmall
     */
    public static final int magic_dimens_element_horizontal_xsmall = 2131165756;

    /**
     * element horizontal xxlarge
     */
    public static final int magic_dimens_element_horizontal_xxlarge = 2131165757;

    /**
     * element vertical large
     */
    public static final int magic_dimens_element_vertical_large = 2131165758;

    /**
     * element vertical large 2
     */
    public static final int magic_dimens_element_vertical_large_2 = 2131165759;

    /**
     * element vertical middle
     */
    public static final int magic_dimens_element_vertical_middle = 2131165760;

    /**
     * element vertical middle 2
     */
    public static final int magic_dimens_element_vertical_middle_2 = 2131165761;

    /**
     * element vertical small
     */
    public static final int magic_dimens_element_vertical_small = 2131165762;

    /**
     * element vertical xlarge
     */
    public static final int magic_dimens_element_vertical_xlarge = 2131165763;

    /**
     * element vertical xsmall
     */
    public static final int magic_dimens_element_vertical_xsmall = 2131165764;

    /**
     * element vertical xxlarge
     */
    public static final int magic_dimens_element_vertical_xxlarge = 2131165765;

    /**
     * listcard middle
     */
    public static final int magic_dimens_listcard_middle = 2131165766;

    /**
     * listcard padding bottom
     */
    public static final int magic_dimens_listcard_padding_bottom = 2131165767;

    /**
     * listcard padding end
     */
    public static final int magic_dimens_listcard_padding_end = 2131165768;

    /**
     * listcard padding start
     */
    public static final int magic_dimens_listcard_padding_start = 2131165769;

    /**
     * listcard padding top
     */
    public static final int magic_dimens_listcard_padding_top = 2131165770;

    /**
     * max end
     */
    public static final int magic_dimens_max_end = 2131165771;

    /**
     * max start
     */
    public static final int magic_dimens_max_start = 2131165772;

    /**
     * notification end
     */
    public static final int magic_dimens_notification_end = 2131165773;

    /**
     * notification start
     */
    public static final int magic_dimens_notification_start = 2131165774;

    /**
     * text horizontal
     */
    public static final int magic_dimens_text_horizontal = 2131165775;

    /**
     * text margin fifth
     */
    public static final int magic_dimens_text_margin_fifth = 2131165776;

    /**
     * text margin fourth
     */
    public static final int magic_dimens_text_margin_fourth = 2131165777;

    /**
     * text margin primary
     */
    public static final int magic_dimens_text_margin_primary = 2131165778;

    /**
     * text margin secondary
     */
    public static final int magic_dimens_text_margin_secondary = 2131165779;

    /**
     * text margin tertiary
     */
    public static final int magic_dimens_text_margin_tertiary = 2131165780;

    /**
     * text vertical
     */
    public static final int magic_dimens_text_vertical = 2131165781;

    /**
     * magic_disabled_alpha
     */
    public static final int magic_disabled_alpha = 2131165782;

    /**
     * magic_disabled_alpha_dark
     */
    public static final int magic_disabled_alpha_dark = 2131165783;

    /**
     * magic_disabled_alpha_translucent
     */
    public static final int magic_disabled_alpha_translucent = 2131165784;

    /**
     * magic_divider_alpha
     */
    public static final int magic_divider_alpha = 2131165785;

    /**
     * magic_divider_alpha_dark
     */
    public static final int magic_divider_alpha_dark = 2131165786;

    /**
     * magic_divider_alpha_translucent
     */
    public static final int magic_divider_alpha_translucent = 2131165787;

    /**
     * magic_highlight_bg_alpha
     */
    public static final int magic_highlight_bg_alpha = 2131165788;

    /**
     * magic_highlight_bg_alpha_dark
     */
    public static final int magic_highlight_bg_alpha_dark = 2131165789;

    /**
     * magic_highlight_bg_alpha_translucent
     */
    public static final int magic_highlight_bg_alpha_translucent = 2131165790;

    /**
     * magic_horizontal_bolded_divider_height
     */
    public static final int magic_horizontal_bolded_divider_height = 2131165791;

    /**
     * magic_horizontal_divider_height
     */
    public static final int magic_horizontal_divider_height = 2131165792;

    /**
     * magic_listcard_highlight_bg_alpha
     */
    public static final int magic_listcard_highlight_bg_alpha = 2131165793;

    /**
     * magic_listcard_highlight_bg_alpha_dark
     */
    public static final int magic_listcard_highlight_bg_alpha_dark = 2131165794;

    /**
     * magic_listcard_highlight_bg_alpha_translucent
     */
    public static final int magic_listcard_highlight_bg_alpha_translucent = 2131165795;

    /**
     * magic_master_body_1
     */
    public static final int magic_master_body_1 = 2131165796;

    /**
     * magic_master_body_2
     */
    public static final int magic_master_body_2 = 2131165797;

    /**
     * magic_master_caption_1
     */
    public static final int magic_master_caption_1 = 2131165798;

    /**
     * magic_master_caption_2
     */
    public static final int magic_master_caption_2 = 2131165799;

    /**
     * magic_master_display_1
     */
    public static final int magic_master_display_1 = 2131165800;

    /**
     * magic_master_display_2
     */
    public static final int magic_master_display_2 = 2131165801;

    /**
     * magic_master_display_3
     */
    public static final int magic_master_display_3 = 2131165802;

    /**
     * magic_master_display_4
     */
    public static final int magic_master_display_4 = 2131165803;

    /**
     * magic_master_display_5
     */
    public static final int magic_master_display_5 = 2131165804;

    /**
     * magic_master_subtitle
     */
    public static final int magic_master_subtitle = 2131165805;

    /**
     * magic_master_title_1
     */
    public static final int magic_master_title_1 = 2131165806;

    /**
     * magic_master_title_2
     */
    public static final int magic_master_title_2 = 2131165807;

    /**
     * magic_normal_bg_alpha
     */
    public static final int magic_normal_bg_alpha = 2131165808;

    /**
     * magic_normal_bg_alpha_dark
     */
    public static final int magic_normal_bg_alpha_dark = 2131165809;

    /**
     * magic_normal_bg_alpha_translucent
     */
    public static final int magic_normal_bg_alpha_translucent = 2131165810;

    /**
     * magic_primary_body_1
     */
    public static final int magic_primary_body_1 = 2131165811;

    /**
     * magic_primary_body_2
     */
    public static final int magic_primary_body_2 = 2131165812;

    /**
     * magic_primary_caption_1
     */
    public static final int magic_primary_caption_1 = 2131165813;

    /**
     * magic_primary_caption_2
     */
    public static final int magic_primary_caption_2 = 2131165814;

    /**
     * magic_primary_content_alpha
     */
    public static final int magic_primary_content_alpha = 2131165815;

    /**
     * magic_primary_content_alpha_dark
     */
    public static final int magic_primary_content_alpha_dark = 2131165816;

    /**
     * magic_primary_content_alpha_translucent
     */
    public static final int magic_primary_content_alpha_translucent = 2131165817;

    /**
     * magic_primary_display_1
     */
    public static final int magic_primary_display_1 = 2131165818;

    /**
     * magic_primary_display_2
     */
    public static final int magic_primary_display_2 = 2131165819;

    /**
     * magic_primary_display_3
     */
    public static final int magic_primary_display_3 = 2131165820;

    /**
     * magic_primary_display_4
     */
    public static final int magic_primary_display_4 = 2131165821;

    /**
     * magic_primary_display_5
     */
    public static final int magic_primary_display_5 = 2131165822;

    /**
     * magic_primary_subtitle
     */
    public static final int magic_primary_subtitle = 2131165823;

    /**
     * magic_primary_title_1
     */
    public static final int magic_primary_title_1 = 2131165824;

    /**
     * magic_primary_title_2
     */
    public static final int magic_primary_title_2 = 2131165825;

    /**
     * magic_quaternary_content_alpha
     */
    public static final int magic_quaternary_content_alpha = 2131165826;

    /**
     * magic_quaternary_content_alpha_dark
     */
    public static final int magic_quaternary_content_alpha_dark = 2131165827;

    /**
     * magic_quaternary_content_alpha_translucent
     */
    public static final int magic_quaternary_content_alpha_translucent = 2131165828;

    /**
     * magic_secondary_content_alpha
     */
    public static final int magic_secondary_content_alpha = 2131165829;

    /**
     * magic_secondary_content_alpha_dark
     */
    public static final int magic_secondary_content_alpha_dark = 2131165830;

    /**
     * magic_secondary_content_alpha_translucent
     */
    public static final int magic_secondary_content_alpha_translucent = 2131165831;

    /**
     * magic_tertiary_content_alpha
     */
    public static final int magic_tertiary_content_alpha = 2131165832;

    /**
     * magic_tertiary_content_alpha_dark
     */
    public static final int magic_tertiary_content_alpha_dark = 2131165833;

    /**
     * magic_tertiary_content_alpha_translucent
     */
    public static final int magic_tertiary_content_alpha_translucent = 2131165834;

    /**
     * magic_text_size_body1
     */
    public static final int magic_text_size_body1 = 2131165835;

    /**
     * magic_text_size_body2
     */
    public static final int magic_text_size_body2 = 2131165836;

    /**
     * magic_text_size_body3
     */
    public static final int magic_text_size_body3 = 2131165837;

    /**
     * magic_text_size_button1
     */
    public static final int magic_text_size_button1 = 2131165838;

    /**
     * magic_text_size_button2
     */
    public static final int magic_text_size_button2 = 2131165839;

    /**
     * magic_text_size_caption
     */
    public static final int magic_text_size_caption = 2131165840;

    /**
     * magic_text_size_caption1
     */
    public static final int magic_text_size_caption1 = 2131165841;

    /**
     * magic_text_size_chart1
     */
    public static final int magic_text_size_chart1 = 2131165842;

    /**
     * magic_text_size_headline1
     */
    public static final int magic_text_size_headline1 = 2131165843;

    /**
     * magic_text_size_headline2
     */
    public static final int magic_text_size_headline2 = 2131165844;

    /**
     * magic_text_size_headline3
     */
    public static final int magic_text_size_headline3 = 2131165845;

    /**
     * magic_text_size_headline4
     */
    public static final int magic_text_size_headline4 = 2131165846;

    /**
     * magic_text_size_headline5
     */
    public static final int magic_text_size_headline5 = 2131165847;

    /**
     * magic_text_size_headline6
     */
    public static final int magic_text_size_headline6 = 2131165848;

    /**
     * magic_text_size_headline7
     */
    public static final int magic_text_size_headline7 = 2131165849;

    /**
     * magic_text_size_headline8
     */
    public static final int magic_text_size_headline8 = 2131165850;

    /**
     * magic_text_size_overline
     */
    public static final int magic_text_size_overline = 2131165851;

    /**
     * magic_text_size_space_large
     */
    public static final int magic_text_size_space_large = 2131165852;

    /**
     * magic_text_size_space_short
     */
    public static final int magic_text_size_space_short = 2131165853;

    /**
     * magic_text_size_subtitle1
     */
    public static final int magic_text_size_subtitle1 = 2131165854;

    /**
     * magic_text_size_subtitle2
     */
    public static final int magic_text_size_subtitle2 = 2131165855;

    /**
     * magic_text_size_subtitle3
     */
    public static final int magic_text_size_subtitle3 = 2131165856;

    /**
     * magic_tips_bg_alpha
     */
    public static final int magic_tips_bg_alpha = 2131165857;

    /**
     * magic_tips_bg_alpha_dark
     */
    public static final int magic_tips_bg_alpha_dark = 2131165858;

    /**
     * magic_tips_bg_alpha_translucent
     */
    public static final int magic_tips_bg_alpha_translucent = 2131165859;

    /**
     * margin_l
     */
    public static final int margin_l = 2131165860;

    /**
     * margin_m
     */
    public static final int margin_m = 2131165861;

    /**
     * margin_s
     */
    public static final int margin_s = 2131165862;

    /**
     * margin_xl
     */
    public static final int margin_xl = 2131165863;

    /**
     * margin_xs
     */
    public static final int margin_xs = 2131165864;

    /**
     * padding_l
     */
    public static final int padding_l = 2131165886;

    /**
     * padding_m
     */
    public static final int padding_m = 2131165887;

    /**
     * padding_s
     */
    public static final int padding_s = 2131165888;

    /**
     * padding_xl
     */
    public static final int padding_xl = 2131165889;

    /**
     * padding_xs
     */
    public static final int padding_xs = 2131165890;

    /**
     * radius_l
     */
    public static final int radius_l = 2131165896;

    /**
     * radius_m
     */
    public static final int radius_m = 2131165897;

    /**
     * radius_s
     */
    public static final int radius_s = 2131165898;

    /**
     * The private constructor is the only one, so no instance can be created outside this class.
     * Callers read the static fields directly, for example R$dimen.margin_m.
     */
    private R$dimen() {
    }
}
