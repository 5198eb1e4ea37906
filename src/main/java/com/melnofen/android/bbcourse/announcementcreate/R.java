package com.melnofen.android.bbcourse.announcementcreate;

public final class R
{
  public static final class animator
  {
    public static int bbcourse_announcement_enter_from_right = 2130837504;
    public static int bbcourse_announcement_exit_to_left = 2130837505;
    public static int bbcourse_announcement_pop_enter_from_left = 2130837506;
    public static int bbcourse_announcement_pop_exit_to_right = 2130837507;
  }

  public static final class color
  {
    public static int bbcourse_announcement_create_btn_bg_color_hover_grey_disable = 2131099737;
    public static int bbcourse_announcement_create_btn_bg_color_white = 2131099738;
    public static int bbcourse_announcement_create_btn_color_dark_grey_normal = 2131099739;
    public static int bbcourse_announcement_create_btn_color_dark_grey_tablet_bg_enable = 2131099740;
    public static int bbcourse_announcement_create_btn_color_divider_grey_tablet_bg_cancel = 2131099741;
    public static int bbcourse_announcement_create_btn_color_ghost_grey_tablet_create_bg_disable = 2131099742;
    public static int bbcourse_announcement_create_btn_color_middle_grey_create_disable = 2131099743;
    public static int file_view_transparent = 2131100045;
  }

  public static final class dimen
  {
    public static int bbcourse_announcements_avatar = 2131165842;
    public static int bbcourse_announcements_32dp = 2131165841;
    public static int bbcourse_announcements_20dp = 2131165840;
    public static int bbcourse_announcements_content_padding_universal = 2131165850;
    public static int bbcourse_announcement_create_info_padding_bottom = 2131165799;
    public static int bbcourse_announcement_create_info_padding_top = 2131165800;
    public static int bbcourse_announcement_create_info_image_size = 2131165797;
    public static int bbcourse_announcement_create_info_margin_side = 2131165798;
    public static int bbcourse_announcement_create_text_to_image_margin_start = 2131165819;
    public static int bbcourse_announcement_create_item_title_font_size = 2131165808;
    public static int bbcourse_announcement_create_new_title_font_size = 2131165811;
    public static int bbcourse_announcement_create_instructor_date_subtitle_margin_end = 2131165801;
    public static int bbcourse_announcement_create_new_instructor_date_subtitle_font_size = 2131165810;
    public static int bbcourse_announcement_create_item_header_margin_start = 2131165805;
    public static int bbcourse_announcement_create_item_header_margin_top = 2131165806;
    public static int bbcourse_announcement_create_item_header_margin_bottom = 2131165804;
    public static int bbcourse_announcement_create_title_margin_end = 2131165820;
    public static int bbcourse_announcement_create_title_margin_top = 2131165821;
    public static int bbcourse_announcement_create_content_end = 2131165784;
    public static int bbcourse_announcement_create_content_details_font_size = 2131165781;
    public static int bbcourse_announcement_create_content_details_margin_end = 2131165782;
    public static int bbcourse_announcement_create_content_details_margin_top = 2131165783;
    public static int bbcourse_announcement_create_edit_text_subject_margin_top = 2131165796;
    public static int bbcourse_announcement_create_edit_text_subject_margin_bottom = 2131165793;
    public static int bbcourse_announcement_create_edit_text_subject_margin_start = 2131165795;
    public static int bbcourse_announcement_create_edit_text_subject_margin_end = 2131165794;
    public static int bbcourse_announcement_create_item_content_padding_start = 2131165802;
    public static int bbcourse_announcement_create_edit_text_comment_margin_start = 2131165791;
    public static int bbcourse_announcement_create_edit_text_comment_margin_end = 2131165790;
    public static int bbcourse_announcement_create_edit_text_font_size = 2131165792;
    public static int bbcourse_announcement_create_edit_text_comment_height = 2131165789;
    public static int bbcourse_announcement_create_item_divider_height = 2131165803;
    public static int bbcourse_announcement_create_switch_margin_top = 2131165814;
    public static int bbcourse_announcement_create_switch_margin_bottom = 2131165813;
    public static int bbcourse_announcement_create_bottom_divider_shadow_height = 2131165779;
    public static int bbcourse_announcement_create_item_shadow_height = 2131165807;
    public static int bbcourse_announcement_header_item_shadow_height = 2131165822;
    public static int bbcourse_announcement_create_edit_button_content_font_size = 2131165786;
    public static int bbcourse_announcement_create_edit_button_text_padding_top = 2131165788;
    public static int bbcourse_announcement_create_edit_button_text_padding_bottom = 2131165787;
    public static int bbcourse_announcement_create_page_margin_horizontal = 2131165812;
    public static int bbcourse_announcement_create_tablet_button_min_height = 2131165817;
    public static int bbcourse_announcement_create_mobile_button_min_height = 2131165809;
    public static int bbcourse_announcement_create_tablet_button_margin_end = 2131165816;
    public static int bbcourse_announcement_create_tablet_button_min_width = 2131165818;
    public static int bbcourse_announcement_create_tablet_bottom_layout_button_padding = 2131165815;
    public static int bbcourse_announcement_create_dimen_size_0 = 2131165785;
    public static int bbcourse_announcement_size_xvi = 2131165829;
    public static int bbcourse_announcement_size_xii = 2131165828;
    public static int bbcourse_announcement_small_xiii = 2131165835;
    public static int bbcourse_announcement_small_x = 2131165832;
    public static int bbcourse_announcement_small_xv = 2131165837;
    public static int bbcourse_announcement_small_xiv = 2131165836;
    public static int bbcourse_announcement_small_xii = 2131165834;
    public static int bbcourse_announcement_size_viii = 2131165827;
    public static int bbcourse_announcement_medium_ii = 2131165825;
    public static int bbcourse_announcement_medium_i = 2131165824;
    public static int bbcourse_announcement_small_iv = 2131165830;
    public static int bbcourse_announcement_small_xi = 2131165833;
    public static int bbcourse_announcement_small_xviii = 2131165839;
    public static int bbcourse_announcement_small_xvi = 2131165838;
    public static int bbcourse_announcement_small_viii = 2131165831;
    public static int bbcourse_announcement_medium = 2131165823;
    public static int bbcourse_announcement_course_color_height = 2131165778;
    public static int bbcourse_announcement_show_date_time_width = 2131165826;
    public static int bbcourse_announcement_create_button_divider_width = 2131165780;
  }

  public static final class drawable
  {
    public static int dot_icon = 2131231955;
    public static int bbcourse_announcement_clearlineicon = 2131231085;
    public static int right_arrow = 2131232332;
    public static int bbcourse_announcement_calendar_icon = 2131231084;
    public static int bbcourse_announcement_create_control_info = 2131231086;
    public static int bbcourse_announcement_create_invisible_icon = 2131231087;
    public static int bbcourse_announcement_create_time_picker_icon_pressed = 2131231089;
    public static int bbcourse_announcement_create_time_picker_icon = 2131231088;
    public static int bbcourse_announcement_time_picker_background_selector = 2131231090;
    public static int bbcourse_announcement_time_picker_icon_selector = 2131231091;
    public static int bbcourse_announcement_time_picker_text_color_selector = 2131231092;
  }

  public static final class id
  {
    public static int userProfile = 2131364353;
    public static int course_announcement_avatar = 2131362538;
    public static int ll_add_content = 2131363221;
    public static int ll_course_link = 2131363235;
    public static int tv_course_content = 2131364188;
    public static int create_bottom_layout = 2131362613;
    public static int layout_button_ll = 2131363163;
    public static int layout_save_button_ll = 2131363178;
    public static int content_details_wv = 2131362515;
    public static int scroll_root_content = 2131363870;
    public static int img_content = 2131363005;
    public static int content_layout = 2131362521;
    public static int announcement_top_divider = 2131361941;
    public static int annnouncement_new_bottom_shadow_v = 2131361920;
    public static int annnouncement_new_confirm_bottom_shadow_v = 2131361921;
    public static int announcement_new_bottom_divider_v = 2131361930;
    public static int announcement_new_confirm_bottom_divider_v = 2131361932;
    public static int announcement_new_preview_bottom_divider_v = 2131361937;
    public static int announcement_subtitle = 2131361939;
    public static int announcement_title_new_tv = 2131361940;
    public static int announcement_instructor_and_date_new_tv = 2131361929;
    public static int announcement_course_color_bar = 2131361924;
    public static int announcement_content_details_new_tv = 2131361923;
    public static int announcement_create_preview_ll = 2131361927;
    public static int announcement_create_preview_container = 2131361926;
    public static int announcement_create_fragment_container = 2131361925;
    public static int announcement_create_root = 2131361928;
    public static int announcement_new_cancel_btn = 2131361931;
    public static int announcement_new_confirm_btn = 2131361933;
    public static int announcement_btn_view = 2131361922;
    public static int tv_select_date_time = 2131364311;
    public static int rl_hide_date_time_container = 2131363805;
    public static int tv_date_time = 2131364199;
    public static int tv_system_alert = 2131364326;
    public static int tv_invalid_date = 2131364249;
    public static int switch_display_after = 2131364064;
    public static int tv_display_after_date = 2131364206;
    public static int tv_display_after_time = 2131364207;
    public static int display_after_view_container = 2131362655;
    public static int switch_display_until = 2131364068;
    public static int tv_display_hide_date = 2131364208;
    public static int tv_display_hide_time = 2131364209;
    public static int switch_send_email_copy = 2131364074;
    public static int iv_hide_calendar = 2131363104;
    public static int iv_hidden_icon = 2131363103;
    public static int iv_calendar = 2131363038;
    public static int keep_until_view_container = 2131363148;
    public static int iv_clear_subject = 2131363042;
    public static int not_available_view = 2131363397;
    public static int announcement_new_content_et = 2131361934;
    public static int announcement_new_edit_btn = 2131361936;
    public static int announcement_new_create_btn = 2131361935;
    public static int announcement_new_subject_et = 2131361938;
  }

  public static final class layout
  {
    public static int bbcourse_announcement_create_content = 2131558629;
    public static int bbcourse_announcement_create_page_release_options = 2131558630;
    public static int bbcourse_announcement_new_activity = 2131558631;
    public static int bbcourse_announcement_new_fragment_confirm = 2131558632;
    public static int bbcourse_announcement_new_fragment_create = 2131558633;
  }

  public static final class plurals
  {
    public static int bbcoursehlater = 2131820579;
    public static int bbcoursehago = 2131820578;
    public static int bbcoursemlater = 2131820581;
    public static int bbcoursemago = 2131820580;
    public static int bbcoursesago = 2131820582;
  }

  public static final class string
  {
    public static int bbcourse_announcement_create_add_content_hint = 2131952163;
    public static int bbcourse_announcement_create_add_subject_hint = 2131952164;
    public static int bbcourse_announcement_create_alert_title = 2131952165;
    public static int bbcourse_announcement_create_cancel = 2131952166;
    public static int bbcourse_announcement_create_comment = 2131952167;
    public static int bbcourse_announcement_create_confirm = 2131952168;
    public static int bbcourse_announcement_create_content = 2131952169;
    public static int bbcourse_announcement_create_content_title = 2131952170;
    public static int bbcourse_announcement_create_create = 2131952171;
    public static int bbcourse_announcements_create_date_time_label = 2131952229;
    public static int bbcourse_announcement_create_delete_button = 2131952173;
    public static int bbcourse_announcements_create_Draft_announcement_title = 2131952228;
    public static int bbcourse_announcement_create_dialogue_cancel_description = 2131952174;
    public static int bbcourse_announcement_create_dialogue_cancel_discard = 2131952175;
    public static int bbcourse_announcement_create_dialogue_cancel_edit_browser_description = 2131952176;
    public static int bbcourse_announcement_create_dialogue_cancel_edit_browser_title = 2131952177;
    public static int bbcourse_announcement_create_dialogue_cancel_edit_description = 2131952178;
    public static int bbcourse_announcement_create_dialogue_cancel_edit_title = 2131952179;
    public static int bbcourse_announcement_create_dialogue_cancel_keep_writing = 2131952180;
    public static int bbcourse_announcement_create_dialogue_cancel_no_button = 2131952181;
    public static int bbcourse_announcement_create_dialogue_cancel_subtitle = 2131952182;
    public static int bbcourse_announcement_create_dialogue_cancel_title = 2131952183;
    public static int bbcourse_announcement_create_dialogue_cancel_yes_button = 2131952184;
    public static int bbcourse_announcement_create_dialogue_close = 2131952185;
    public static int bbcourse_announcement_create_dialogue_delete_description = 2131952186;
    public static int bbcourse_announcement_create_dialogue_delete_title = 2131952187;
    public static int bbcourse_announcement_create_dialogue_error_subtitle = 2131952188;
    public static int bbcourse_announcement_create_dialogue_error_title = 2131952189;
    public static int bbcourse_announcement_draft_dialogue_error = 2131952220;
    public static int bbcourse_announcement_draft_dialogue_error_description = 2131952221;
    public static int bbcourse_announcement_draft_dialogue_error_retry_button = 2131952222;
    public static int bbcourse_announcement_draft_dialogue_success_description = 2131952223;
    public static int bbcourse_announcement_create_dialogue_submitting_title = 2131952190;
    public static int bbcourse_announcement_create_dialogue_success_description = 2131952191;
    public static int bbcourse_announcement_create_dialogue_success_subtitle = 2131952192;
    public static int bbcourse_announcement_create_dialogue_success_subtitle_organization = 2131952193;
    public static int bbcourse_announcement_create_dialogue_success_title = 2131952194;
    public static int bbcourse_announcement_create_dialogue_try_again = 2131952195;
    public static int bbcourse_announcement_create_display_after = 2131952196;
    public static int bbcourse_announcement_create_display_invalid_date = 2131952197;
    public static int bbcourse_announcement_create_display_until = 2131952198;
    public static int bbcourse_announcement_create_done = 2131952199;
    public static int bbcourse_announcement_create_edit = 2131952200;
    public static int bbcourse_announcement_create_edit_fragment_title = 2131952201;
    public static int bbcourse_announcement_create_fragment_title = 2131952202;
    public static int bbcourse_announcements_create_fragment_title = 2131952231;
    public static int bbcourse_announcement_create_hide_on = 2131952203;
    public static int bbcourse_announcement_create_item_subtitle_date_separate_format = 2131952204;
    public static int bbcourse_announcement_create_not_available_to_students = 2131952205;
    public static int bbcourse_announcement_create_not_visible_to_students = 2131952206;
    public static int bbcourse_announcement_create_past_date_format = 2131952207;
    public static int bbcourse_announcement_create_pendding_date_format = 2131952208;
    public static int bbcourse_announcement_create_post = 2131952209;
    public static int bbcourse_announcement_create_preview_tip = 2131952210;
    public static int bbcourse_announcement_create_release_options = 2131952211;
    public static int bbcourse_announcements_create_preview_button = 2131952232;
    public static int bbcourse_announcement_create_save_button = 2131952212;
    public static int bbcourse_announcements_create_save_draft_button = 2131952233;
    public static int bbcourse_announcement_create_schedule_button = 2131952213;
    public static int bbcourse_announcement_create_select_time_keep_until = 2131952214;
    public static int bbcourse_announcement_create_send_email_copy = 2131952215;
    public static int bbcourse_announcement_create_send_email_disable_alert = 2131952216;
    public static int bbcourse_announcement_create_send_email_disable_title = 2131952217;
    public static int bbcourse_announcement_create_show_on = 2131952218;
    public static int bbcourse_announcement_create_subject = 2131952219;
    public static int bbcourse_announcement_create_date_time_with_timezone = 2131952172;
    public static int bbcourse_announcements_preview_page_title = 2131952255;
    public static int bbcourse_announcements_create_draft = 2131952230;
  }

  public static final class style
  {
    public static int BbCreateAnnouncementTextBaseStyle = 2132017545;
    public static int BbCreateAnnouncementTextCreateStyle = 2132017546;
    public static int BbCreateAnnouncementButtonMobileStyle = 2132017540;
    public static int BbCreateAnnouncementButtonTabletStyle = 2132017541;
    public static int BbCreateAnnouncementReleaseOptionsTextStyle = 2132017544;
    public static int BbCreateAnnouncementReleaseOptionsSwitchStyle = 2132017543;
    public static int BbCreateAnnouncementEditStyle = 2132017542;
    public static int FileViewAppTheme = 2132017657;
    public static int FileViewTextAppearance = 2132017660;
    public static int FileViewListViewStyle = 2132017658;
    public static int FileViewPopupMenu = 2132017659;
  }
}
