package com.melnofen.android.bbkit;

public final class R {

    public static final class string {
        public static int Loading_failed_refresh_text = 2131951616;
        public static int bb_font_family_noto_serif = 2131951811;
        public static int bb_font_family_open_sans = 2131951812;
        public static int bb_font_style_bold = 2131951813;
        public static int bb_font_style_bold_italic = 2131951814;
        public static int bb_font_style_extra_bold = 2131951815;
        public static int bb_font_style_extra_bold_italic = 2131951816;
        public static int bb_font_style_italic = 2131951817;
        public static int bb_font_style_light = 2131951818;
        public static int bb_font_style_light_italic = 2131951819;
        public static int bb_font_style_regular = 2131951820;
        public static int bb_font_style_semi_bold = 2131951821;
        public static int bb_font_style_semi_bold_italic = 2131951822;
        public static int default_error_button_text = 2131954225;
        public static int default_error_messaging_text = 2131954226;
        public static int grade_unavailable = 2131954256;
        public static int license_error_message_text = 2131954271;
        public static int loading_error_button_text = 2131954272;
        public static int loading_error_messaging_text = 2131954273;
        public static int loading_failed_text = 2131954274;
        public static int login_error_authorization = 2131954275;
        public static int login_error_button_text = 2131954276;
        public static int login_error_messaging_text = 2131954277;
        public static int network_error_button_text = 2131954379;
        public static int network_error_message_text = 2131954380;
        public static int server_error_button_text = 2131954416;
        public static int server_error_message_text = 2131954417;
        public static int server_error_school_unavailable = 2131954418;
        public static int ta_error_message_attempt_already_submitted = 2131954515;
        public static int ta_error_message_new_draft_found = 2131954516;
        public static int ta_error_message_new_draft_new_attempt = 2131954517;
        public static int ta_error_message_no_attempt_remain = 2131954518;
        public static int ta_error_message_sc_forbidden = 2131954519;
        public static int ta_network_error_message_text = 2131954520;
        public static int ta_network_error_message_text_save = 2131954521;
        public static int ta_network_error_message_text_submit = 2131954522;
    }

    public static final class id {
        public static int error_button = 2131362749;
        public static int error_icon = 2131362750;
        public static int error_message_container = 2131362751;
        public static int error_messaging_text = 2131362752;
        public static int refresh_icon = 2131363776;
        public static int failed_alert = 2131362789;
        public static int alert_icon = 2131361910;
        public static int failed_messaging_text = 2131362790;
        public static int tap_refresh_text = 2131364095;
    }

    public static final class layout {
        public static int loading_failed_view = 2131558919;
        public static int loading_bottom_error = 2131558918;
    }

    public static final class anim {
        public static int loading_view_rotate = 2130772015;
        public static int sliding_bottom_in = 2130772027;
        public static int sliding_bottom_out = 2130772028;
        public static int sliding_top_in = 2130772029;
        public static int sliding_top_out = 2130772030;
    }

    public static final class color {
        public static int arrow_default_color = 2131099683;
        public static int background_grey = 2131099698;
        public static int bb_custom_animation_background = 2131099707;
        public static int bbarrowview_default_arrow_selector = 2131099715;
        public static int black = 2131099894;
        public static int bottom_sliding_loading_view_background = 2131099895;
        public static int bottom_sliding_loading_view_line = 2131099896;
        public static int dark_grey = 2131099992;
        public static int light_grey = 2131100064;
        public static int magenta = 2131100503;
        public static int middle_grey = 2131100671;
        public static int navigation_background = 2131100728;
        public static int navigation_menu_item_text = 2131100729;
        public static int red = 2131100772;
        public static int white = 2131100818;
    }

    public static final class drawable {
        public static int login_empty_icon = 2131232197;
        public static int error_alert_white = 2131231957;

        public static int default_avatar = 2131231932;
        public static int drop_arrow_0001 = 2131231956;
        public static int animation_refresh_0015 = 2131230924;
        public static int formfield_loading_0001 = 2131232038;
        public static int formfield_loading_0002 = 2131232039;
        public static int formfield_loading_0003 = 2131232040;
        public static int formfield_loading_0004 = 2131232041;
        public static int formfield_loading_0005 = 2131232042;
        public static int formfield_loading_0006 = 2131232043;
        public static int formfield_loading_0007 = 2131232044;
        public static int formfield_loading_0008 = 2131232045;
        public static int formfield_loading_0009 = 2131232046;
        public static int formfield_loading_0010 = 2131232047;
        public static int formfield_loading_0011 = 2131232048;
        public static int formfield_loading_0012 = 2131232049;
        public static int formfield_loading_0013 = 2131232050;
        public static int formfield_loading_0014 = 2131232051;
        public static int formfield_loading_0015 = 2131232052;
        public static int formfield_loading_0016 = 2131232053;
        public static int formfield_error_0048 = 2131232008;
        public static int formfield_error_0049 = 2131232009;
        public static int formfield_error_0050 = 2131232010;
        public static int formfield_error_0051 = 2131232011;
        public static int formfield_error_0052 = 2131232012;
        public static int formfield_error_0053 = 2131232013;
        public static int formfield_error_0054 = 2131232014;
        public static int formfield_error_0055 = 2131232015;
        public static int formfield_error_0056 = 2131232016;
        public static int formfield_error_0057 = 2131232017;
        public static int formfield_error_0058 = 2131232018;
        public static int formfield_error_0059 = 2131232019;
        public static int formfield_error_0060 = 2131232020;
        public static int formfield_error_0061 = 2131232021;
        public static int formfield_error_0062 = 2131232022;
        public static int formfield_error_0063 = 2131232023;
        public static int formfield_error_0064 = 2131232024;
        public static int formfield_error_0065 = 2131232025;
        public static int formfield_error_0066 = 2131232026;
        public static int formfield_error_0067 = 2131232027;
        public static int formfield_error_0068 = 2131232028;
        public static int formfield_error_0069 = 2131232029;
        public static int formfield_error_0070 = 2131232030;
        public static int formfield_error_0071 = 2131232031;
        public static int formfield_error_0072 = 2131232032;
        public static int formfield_error_0073 = 2131232033;
        public static int formfield_error_0074 = 2131232034;
        public static int formfield_error_0075 = 2131232035;
        public static int formfield_error_0076 = 2131232036;
        public static int formfield_error_0077 = 2131232037;
        public static int formfield_confirm_0048 = 2131231987;
        public static int formfield_confirm_0049 = 2131231988;
        public static int formfield_confirm_0050 = 2131231989;
        public static int formfield_confirm_0051 = 2131231990;
        public static int formfield_confirm_0052 = 2131231991;
        public static int formfield_confirm_0053 = 2131231992;
        public static int formfield_confirm_0054 = 2131231993;
        public static int formfield_confirm_0055 = 2131231994;
        public static int formfield_confirm_0056 = 2131231995;
        public static int formfield_confirm_0057 = 2131231996;
        public static int formfield_confirm_0058 = 2131231997;
        public static int formfield_confirm_0059 = 2131231998;
        public static int formfield_confirm_0060 = 2131231999;
        public static int formfield_confirm_0061 = 2131232000;
        public static int formfield_confirm_0062 = 2131232001;
        public static int formfield_confirm_0063 = 2131232002;
        public static int formfield_confirm_0064 = 2131232003;
        public static int formfield_confirm_0065 = 2131232004;
        public static int formfield_confirm_0066 = 2131232005;
        public static int formfield_confirm_0067 = 2131232006;
        public static int formfield_confirm_0068 = 2131232007;
    }

    public static final class integer {
        public static int sliding_layout_animation_duration = 2131427404;
    }

    public static final class fraction {
        public static int layer_header_menu_padding_centerX = 2131296257;
    }

    public static final class attr {
        public static int animation_background_color = 2130968633;
        public static int animation_drawable_class_name = 2130968634;
        public static int animation_duration = 2130968635;
        public static int animation_interval = 2130968636;
        public static int arrowColor = 2130968640;
        public static int background_color = 2130968667;
        public static int background_end_color_pressed = 2130968668;
        public static int background_start_color_pressed = 2130968669;
        public static int bb_border_color = 2130968691;
        public static int bb_border_width = 2130968692;
        public static int button_icon_height = 2130968862;
        public static int button_icon_res_drawable = 2130968863;
        public static int button_icon_width = 2130968864;
        public static int custom_tint = 2130969079;
        public static int font_color = 2130969251;
        public static int font_color_pressed = 2130969252;
        public static int font_family = 2130969253;
        public static int font_size = 2130969254;
        public static int font_style = 2130969255;
        public static int outline_border_end_color = 2130969632;
        public static int outline_border_end_color_pressed = 2130969633;
        public static int outline_border_start_color = 2130969634;
        public static int outline_border_start_color_pressed = 2130969635;
        public static int outline_dashed_line = 2130969636;
        public static int outline_stroke_width = 2130969637;
        public static int rect_button_real_rect = 2130969699;
        public static int rect_corner_radius = 2130969700;
        public static int release_keep_state = 2130969706;
        public static int state_fade_in_animating = 2130969854;
        public static int state_fade_out_animating = 2130969855;
        public static int state_warning = 2130969859;
        public static int text = 2130969918;
        public static int textSize = 2130969979;

    }

    public static final class dimen {
        public static int authentication_form_field_padding = 2131165344;
        public static int extra_small_front_size_mobile = 2131166917;
        public static int extra_small_front_size_tablet = 2131166918;
        public static int large_front_size_mobile = 2131167012;
        public static int large_front_size_tablet = 2131167013;
        public static int medium_front_size_mobile = 2131167463;
        public static int medium_front_size_tablet = 2131167464;
        public static int small_front_size_mobile = 2131167782;
        public static int small_front_size_tablet = 2131167783;

        public static int failed_page_alert_message_margin_left = 2131166919;
        public static int failed_page_alert_message_margin_right = 2131166920;
        public static int failed_page_alert_message_margin_top = 2131166921;
        public static int failed_page_icon_height = 2131166922;
        public static int failed_page_icon_margin_bottom = 2131166923;
        public static int failed_page_icon_margin_left = 2131166924;
        public static int failed_page_icon_margin_top = 2131166925;
        public static int failed_page_icon_width = 2131166926;
        public static int loading_view_height = 2131167032;
        public static int loading_refresh_icon_height = 2131167028;
        public static int loading_refresh_icon_margin_bottom = 2131167029;
        public static int loading_refresh_icon_width = 2131167030;
        public static int loading_refresh_text_size = 2131167031;
        public static int loading_fail_tap_text_padding_top = 2131167027;
        public static int loading_error_button_text_size = 2131167024;
        public static int loading_error_button_height = 2131167021;
        public static int loading_error_button_margin_top = 2131167023;
        public static int loading_error_button_margin_bottom = 2131167022;
        public static int loading_error_contact_font_size = 2131167025;
        public static int loading_error_contact_text_margin_top = 2131167026;

        public static int action_notification_height = 2131165265;
        public static int action_notification_large_icon_close_size = 2131165266;
        public static int action_notification_large_icon_size = 2131165267;
        public static int action_notification_large_message_margin_left = 2131165268;
        public static int action_notification_large_message_margin_righ = 2131165269;
        public static int action_notification_large_padding_bottom = 2131165270;
        public static int action_notification_large_padding_horizontal = 2131165271;
        public static int action_notification_large_padding_top = 2131165272;
        public static int action_notification_small_avatar_border_width = 2131165273;
        public static int action_notification_small_icon_overlay = 2131165274;
        public static int action_notification_small_icon_size = 2131165275;
        public static int action_notification_small_message_margin_left = 2131165276;
        public static int action_notification_small_padding_horizontal = 2131165277;
        public static int shared_form_field_loading_bottom_padding = 2131167776;
        public static int shared_form_field_height = 2131167775;


        public static int auto_complete_hint_text_padding_bottom = 2131165345;
        public static int auto_complete_hint_text_padding_top = 2131165346;
        public static int auto_complete_hint_text_size = 2131165347;
        public static int avatar_group_child_padding = 2131165348;
        public static int avatar_group_child_size = 2131165349;


        public static int bb_auto_complete_text_view_list_top_margin = 2131165352;
        public static int bb_auto_complete_text_view_loading_top_margin = 2131165353;
        public static int bb_button_default_full_screen_width = 2131165357;
        public static int bb_button_outline_stroke_width_thick = 2131165358;
        public static int bb_button_outline_stroke_width_thin = 2131165359;
        public static int bb_data_picker_default_height = 2131165542;
        public static int bb_data_picker_description_container_height = 2131165543;
        public static int bb_data_picker_description_margin_horizontal = 2131165544;
        public static int bb_data_picker_description_text_size = 2131165545;
        public static int bb_data_picker_description_title_margin_horizontal = 2131165546;
        public static int bb_grade_pill_large_height = 2131165566;
        public static int bb_grade_pill_medium_height = 2131165567;
        public static int bb_grade_pill_small_height = 2131165568;
        public static int bb_gradle_pill_large_empty_font_size = 2131165569;
        public static int bb_gradle_pill_large_min_width = 2131165570;
        public static int bb_gradle_pill_large_padding = 2131165571;
        public static int bb_gradle_pill_large_pending_font_size = 2131165572;
        public static int bb_gradle_pill_medium_font_size = 2131165573;
        public static int bb_gradle_pill_medium_min_width = 2131165574;
        public static int bb_gradle_pill_medium_padding = 2131165575;
        public static int bb_gradle_pill_small_font_size = 2131165576;
        public static int bb_gradle_pill_small_min_width = 2131165577;
        public static int bb_gradle_pill_small_padding = 2131165578;
        public static int bb_gradle_pill_stroke_width = 2131165579;
        public static int bb_license_alert_description_padding_left = 2131165580;
        public static int bb_license_alert_description_text_size = 2131165581;
        public static int bb_license_alert_dismiss_button_text_size = 2131165582;
        public static int bb_license_alert_download_text_size = 2131165583;
        public static int bb_license_alert_header_text_size = 2131165584;
        public static int bb_license_alert_layout_padding_bottom = 2131165585;
        public static int bb_license_alert_layout_padding_left = 2131165586;
        public static int bb_license_alert_layout_padding_top = 2131165587;
        public static int bb_license_dismiss_button_height = 2131165588;
        public static int bb_license_dismiss_button_width = 2131165589;
        public static int bb_seek_bar_border_width = 2131165604;
        public static int bb_seek_bar_bubble_height = 2131165605;
        public static int bb_seek_bar_bubble_padding = 2131165606;
        public static int bb_seek_bar_bubble_width = 2131165607;
        public static int bb_seek_bar_bubble_width_max = 2131165608;
        public static int bb_seek_bar_bubble_width_min = 2131165609;
        public static int bb_seek_bar_container_options_text_padding_diff = 2131165610;
        public static int bb_seek_bar_container_padding_for_bubble_slider = 2131165611;
        public static int bb_seek_bar_font_size = 2131165612;
        public static int bb_seek_bar_hour_padding_right = 2131165613;
        public static int bb_seek_bar_hour_width = 2131165614;
        public static int bb_seek_bar_inner_corner_radius = 2131165615;
        public static int bb_seek_bar_min_slider_size = 2131165616;
        public static int bb_seek_bar_option_padding_top = 2131165617;
        public static int bb_seek_bar_outer_corner_radius = 2131165618;
        public static int bb_seek_bar_padding = 2131165619;
        public static int bb_seek_bar_progress_height = 2131165620;
        public static int bb_seek_bar_slider_padding = 2131165621;
        public static int bb_seek_bar_slider_text_maxWidth = 2131165622;
        public static int bb_seek_bar_slider_text_minWidth = 2131165623;
        public static int bb_seek_bar_thumb_offset = 2131165624;
        public static int bb_seek_bar_thumb_text_size = 2131165625;
        public static int bb_slide_in_bar_btn_height = 2131165632;
        public static int bb_slide_in_bar_btn_margin_top = 2131165633;
        public static int bb_slide_in_bar_btn_stroke_width = 2131165634;
        public static int bb_slide_in_bar_btn_width = 2131165635;
        public static int bb_slide_in_bar_bubble_text_size = 2131165636;
        public static int bb_slide_in_bar_icon_dimen = 2131165637;
        public static int bb_slide_in_bar_item_padding_end = 2131165638;
        public static int bb_slide_in_bar_item_padding_start = 2131165639;
        public static int bb_slide_in_bar_padding = 2131165640;
        public static int bb_slide_in_bar_text_size = 2131165641;
        public static int bb_slide_in_window_bendy_factor = 2131165642;
        public static int bb_slide_in_window_icon_dimen = 2131165643;
        public static int bb_slide_in_window_item_padding_end = 2131165644;
        public static int bb_slide_in_window_item_padding_start = 2131165645;
        public static int bb_slide_in_window_min_height = 2131165646;
        public static int bb_slide_in_window_padding = 2131165647;
        public static int bb_slide_in_window_text_size = 2131165648;
        public static int bbfilepicker_list_item_padding = 2131165996;
        public static int bbfilepicker_list_padding = 2131165997;
        public static int bendy_line_bend_padding = 2131166420;
        public static int bendy_line_height = 2131166421;
        public static int bendy_line_margin_offset = 2131166422;
        public static int bottom_error_icon_height = 2131166424;
        public static int bottom_error_icon_margin_bottom = 2131166425;
        public static int bottom_error_icon_margin_end = 2131166426;
        public static int bottom_error_icon_margin_start = 2131166427;
        public static int bottom_error_icon_margin_top = 2131166428;
        public static int bottom_error_icon_width = 2131166429;
        public static int bottom_error_message_font_size = 2131166430;
        public static int bottom_error_message_margin_right = 2131166431;
        public static int bottom_error_message_margin_top = 2131166432;

        public static int default_depth_for_custom_animation_bump = 2131166856;

        public static int layer_header_menu_padding = 2131167015;


        public static int open_folder_arrow_paddingBottom = 2131167706;
        public static int open_folder_arrow_paddingLeft = 2131167707;
        public static int open_folder_arrow_paddingRight = 2131167708;
        public static int open_folder_arrow_paddingTop = 2131167709;
        public static int open_folder_description_paddingBottom = 2131167710;
        public static int open_folder_description_paddingLeft = 2131167711;
        public static int open_folder_description_paddingRight = 2131167712;
        public static int open_folder_description_paddingTop = 2131167713;
        public static int open_folder_icon_paddingBottom = 2131167714;
        public static int open_folder_icon_paddingLeft = 2131167715;
        public static int open_folder_icon_paddingRight = 2131167716;
        public static int open_folder_icon_paddingTop = 2131167717;

        public static int profile_padding_left_right = 2131167749;
        public static int profile_set_photo_confirm_layout_divider_width = 2131167750;
        public static int profile_set_photo_confirm_layout_height = 2131167751;
        public static int profile_set_photo_confirm_layout_text_size = 2131167752;
        public static int profile_set_photo_font_size = 2131167753;

        public static int title_header_large_margin = 2131167823;
        public static int title_header_tiny_margin = 2131167824;
        public static int web_view_progress_bar_large_width = 2131167850;


    }

    public static final class styleable {
        public static int[] AnimationHeader = { 2130969979 };
        public static int AnimationHeader_textSize = 0;

        public static int[] BbTintImageView = {
                2130969079,
                2130969859,
        };
        public static int[] BbAnimatedButton = {
                2130968667,
                2130968668,
                2130968669,
                2130968862,
                2130968863,
                2130968864,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969706,
                2130969918
        };
        public static int[] BbTextView = {
                2130969253,
                2130969255
        };
        public static int[] BbAnimatedRectButton = {
                2130969699,
                2130969700
        };
        public static int[] BbArrowView = {
                2130968640
        };
        public static int[] BbAvatar = {
                2130968691,
                2130968692
        };
        public static int BbAnimatedButton_background_color = 0;
        public static int BbAnimatedButton_background_end_color_pressed = 1;
        public static int BbAnimatedButton_background_start_color_pressed = 2;
        public static int BbAnimatedButton_button_icon_height = 3;
        public static int BbAnimatedButton_button_icon_res_drawable = 4;
        public static int BbAnimatedButton_button_icon_width = 5;
        public static int BbAnimatedButton_font_color = 6;
        public static int BbAnimatedButton_font_color_pressed = 7;
        public static int BbAnimatedButton_font_family = 8;

        public static int BbAnimatedButton_font_size = 9;
        public static int BbAnimatedButton_font_style = 10;
        public static int BbAnimatedButton_release_keep_state = 11;
        public static int BbAnimatedButton_text = 12;
        public static int BbAnimatedRectButton_rect_button_real_rect = 0;
        public static int BbAnimatedRectButton_rect_corner_radius = 1;
        public static int BbArrowView_arrowColor = 0;
        public static int BbAvatar_bb_border_color = 0;
        public static int BbAvatar_bb_border_width = 1;
        public static int BbTextView_font_family = 0;
        public static int BbTextView_font_style = 1;
        public static int BbTintImageView_custom_tint = 0;  public static int BbTintImageView_state_warning = 1;

        public static int[] BbCustomAnimationView = new int[] {
                2130968633,
                2130968634,
                2130968635,
                2130968636,
                2130969854,
                2130969855,
        };

        public static int BbCustomAnimationView_animation_background_color = 0;
        public static int BbCustomAnimationView_animation_drawable_class_name = 1;
        public static int BbCustomAnimationView_animation_duration = 2;
        public static int BbCustomAnimationView_animation_interval = 3;
        public static int BbCustomAnimationView_state_fade_in_animating = 4;
        public static int BbCustomAnimationView_state_fade_out_animating = 5;

        public static int[] BbAnimatedOutlinedButton = new int[] {
                2130969632,
                2130969633,
                2130969634,
                2130969635,
                2130969636,
                2130969637
        };
        public static int BbAnimatedOutlinedButton_outline_border_end_color = 0;
        public static int BbAnimatedOutlinedButton_outline_border_end_color_pressed = 1;
        public static int BbAnimatedOutlinedButton_outline_border_start_color = 2;
        public static int BbAnimatedOutlinedButton_outline_border_start_color_pressed = 3;
        public static int BbAnimatedOutlinedButton_outline_dashed_line = 4;
        public static int BbAnimatedOutlinedButton_outline_stroke_width = 5;

    }

}
