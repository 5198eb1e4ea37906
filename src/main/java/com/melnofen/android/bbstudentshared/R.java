package com.melnofen.android.bbstudentshared;

public final class R {

    public static final class color {
        public static int shared_content_title_color_selector = 2131100782;
        public static int grades_green = 2131100125;
        public static int grades_orange = 2131100126;
        public static int grades_red = 2131100127;
        public static int grades_yellow = 2131100129;
        public static int grades_yellow_green = 2131100130;
        public static int login_error_background_color = 2131100138;

        public color() {
        }
    }

    public static final class drawable {
        public static int shared_course_item_added = 2131232346;
        public static int shared_course_item_added_warning = 2131232347;
        public static int shared_course_object_assignment = 2131232348;
        public static int shared_course_object_assignment_selected = 2131232349;
        public static int shared_course_object_assignment_selector = 2131232350;
        public static int shared_course_object_assignment_warning = 2131232351;
        public static int shared_course_object_assignment_warning_selector = 2131232352;
        public static int shared_course_object_blog = 2131232353;
        public static int shared_course_object_blog_selected = 2131232354;
        public static int shared_course_object_blog_selector = 2131232355;
        public static int shared_course_object_blog_warning = 2131232356;
        public static int shared_course_object_blog_warning_selector = 2131232357;
        public static int shared_course_object_calculations = 2131232358;
        public static int shared_course_object_calculations_selected = 2131232359;
        public static int shared_course_object_calculations_selector = 2131232360;
        public static int shared_course_object_calculations_warning = 2131232361;
        public static int shared_course_object_calculations_warning_selector = 2131232362;
        public static int shared_course_object_discussion = 2131232368;
        public static int shared_course_object_discussion_group = 2131232369;
        public static int shared_course_object_discussion_group_default = 2131232370;
        public static int shared_course_object_discussion_group_selected = 2131232371;
        public static int shared_course_object_discussion_group_selector = 2131232372;
        public static int shared_course_object_discussion_group_warning = 2131232373;
        public static int shared_course_object_discussion_group_warning_selector = 2131232374;
        public static int shared_course_object_discussion_selected = 2131232375;
        public static int shared_course_object_discussion_selector = 2131232376;
        public static int shared_course_object_discussion_warning = 2131232377;
        public static int shared_course_object_discussion_warning_selector = 2131232378;
        public static int shared_course_object_document_blank = 2131232379;
        public static int shared_course_object_document_blank_selected = 2131232380;
        public static int shared_course_object_document_blank_selector = 2131232381;
        public static int shared_course_object_document_blank_warning = 2131232382;
        public static int shared_course_object_document_blank_warning_selector = 2131232383;
        public static int shared_course_object_document_multiple = 2131232384;
        public static int shared_course_object_document_multiple_selected = 2131232385;
        public static int shared_course_object_document_multiple_selector = 2131232386;
        public static int shared_course_object_document_multiple_warning = 2131232387;
        public static int shared_course_object_document_multiple_warning_selector = 2131232388;
        public static int shared_course_object_event = 2131232389;
        public static int shared_course_object_event_selected = 2131232390;
        public static int shared_course_object_event_selector = 2131232391;
        public static int shared_course_object_event_warning = 2131232392;
        public static int shared_course_object_event_warning_selector = 2131232393;
        public static int shared_course_object_folder = 2131232394;
        public static int shared_course_object_folder_selected = 2131232395;
        public static int shared_course_object_folder_selector = 2131232396;
        public static int shared_course_object_folder_warning = 2131232397;
        public static int shared_course_object_folder_warning_selector = 2131232398;
        public static int shared_course_object_journal = 2131232399;
        public static int shared_course_object_journal_selected = 2131232400;
        public static int shared_course_object_journal_selector = 2131232401;
        public static int shared_course_object_journal_warning = 2131232402;
        public static int shared_course_object_journal_warning_selector = 2131232403;
        public static int shared_course_object_link = 2131232404;
        public static int shared_course_object_link_selected = 2131232405;
        public static int shared_course_object_link_selector = 2131232406;
        public static int shared_course_object_link_warning = 2131232407;
        public static int shared_course_object_link_warning_selector = 2131232408;
        public static int shared_course_object_message = 2131232409;
        public static int shared_course_object_message_selected = 2131232410;
        public static int shared_course_object_message_selector = 2131232411;
        public static int shared_course_object_message_warning = 2131232412;
        public static int shared_course_object_message_warning_selector = 2131232413;
        public static int shared_course_object_survey = 2131232414;
        public static int shared_course_object_survey_selected = 2131232415;
        public static int shared_course_object_survey_selector = 2131232416;
        public static int shared_course_object_survey_warning = 2131232417;
        public static int shared_course_object_survey_warning_selector = 2131232418;
        public static int shared_course_object_test = 2131232419;
        public static int shared_course_object_test_selected = 2131232420;
        public static int shared_course_object_test_selector = 2131232421;
        public static int shared_course_object_test_warning = 2131232422;
        public static int shared_course_object_test_warning_selector = 2131232423;
        public static int shared_course_object_wiki = 2131232430;
        public static int shared_course_object_wiki_selected = 2131232431;
        public static int shared_course_object_wiki_selector = 2131232432;
        public static int shared_course_object_wiki_warning = 2131232433;
        public static int shared_course_object_wiki_warning_selector = 2131232434;
        public static int shared_notification_icon_small = 2131232439;
        public static int shared_pill_outline = 2131232440;
        public static int check_start_assignment_0026 = 2131231804;
        public static int shared_bug_report_tool_send = 2131232802;
        public static int shared_grading_criteria_group_expander = 2131232808;
        public static int shared_grading_criteria_group_hide = 2131232809;
        public static int shared_logout_icon = 2131232811;
        public static int shared_savesubmit_success_checkmark_0001 = 2131232813;
        public static int shared_savesubmit_success_checkmark_0002 = 2131232814;
        public static int shared_savesubmit_success_checkmark_0003 = 2131232815;
        public static int shared_savesubmit_success_checkmark_0004 = 2131232816;
        public static int shared_settings_icon = 2131232817;
        public static int shared_toast_progress_indicator_0001 = 2131232818;
        public static int student_ftue_slide1 = 2131232819;
        public static int student_ftue_slide2 = 2131232820;
        public static int student_ftue_slide3a = 2131232821;
        public static int student_ftue_slide3b = 2131232822;
        public static int student_ftue_slide4 = 2131232823;

        public drawable() {
        }
    }

    public static final class animator {
        public static int fragment_slide_left_enter = 2130837531;
        public static int fragment_slide_left_exit = 2130837532;
        public static int fragment_slide_right_enter = 2130837533;
        public static int fragment_slide_right_exit = 2130837534;

        public animator() {
        }
    }

    public static final class array {
        public static int not_support_object_dialog_bodies = 2130903053;
        public static int not_supported_object_dialog_titles = 2130903054;
        public static int student_ftue_screens = 2130903072;
        public static int student_video_ftue_description = 2130903076;
        public static int student_video_ftue_titles = 2130903077;

        public array() {
        }
    }

    public static final class dimen {
        public static int bendy_line_bend_factor = 2131166876;
        public static int bendy_line_bounce_factor = 2131166877;
        public static int bendy_line_overshoot_factor = 2131166878;
        public static int shared_bbid_login_bendy_view_bottom_padding = 2131168133;
        public static int shared_common_layout_padding = 2131168135;
        public static int shared_grading_criteria_expandable_list_view_divider_widget_height = 2131168137;
        public static int shared_grading_criteria_group_title_paddingLeft = 2131168138;
        public static int shared_grading_criteria_item_marginLeft = 2131168139;
        public static int shared_grading_criteria_item_paddingTop = 2131168140;
        public static int shared_slide_wave_view_padding_right = 2131168145;
        public static int shared_slide_wave_view_wave_height = 2131168146;

        public dimen() {
        }
    }

    public static final class id {
        public static int animated_modal_bottom_layout = 2131362113;
        public static int animated_modal_bottom_slide_out_anim_layout = 2131362114;
        public static int animated_modal_content_layout = 2131362115;
        public static int animated_modal_header_layout = 2131362117;
        public static int animated_modal_loading_layout = 2131362118;
        public static int animation_loading_view = 2131362119;
        public static int apt_course_loading_view = 2131362433;
        public static int assessments_grading_criteria_group_content = 2131362845;
        public static int assessments_grading_criteria_group_divider = 2131362846;
        public static int assessments_grading_criteria_group_indicate = 2131362847;
        public static int assessments_grading_criteria_group_title = 2131362848;
        public static int assessments_grading_criteria_item_content = 2131362849;
        public static int assessments_grading_criteria_item_divider = 2131362859;
        public static int assessments_grading_criteria_item_point_indicator = 2131362860;
        public static int assessments_grading_criteria_item_title = 2131362861;
        public static int bb_bendy_view = 2131363189;
        public static int bblogo = 2131363398;
        public static int bottom_layout = 2131363461;
        public static int button_non_learn_user = 2131363785;
        public static int content_attachment_list = 2131364164;
        public static int content_document_header_layout = 2131364166;
        public static int content_holder = 2131364168;
        public static int content_recycler_view = 2131364388;
        public static int course_outline_folder_arrow = 2131364464;
        public static int edit_text_view = 2131364539;
        public static int folder_icon = 2131364605;
        public static int folder_list_view_container = 2131364606;
        public static int ftue_slide_cursor = 2131364624;
        public static int ftue_slide_image = 2131364625;
        public static int ftue_slide_image_container = 2131364626;
        public static int grading_criteria_expandable_list_view = 2131364640;
        public static int imageView = 2131364667;
        public static int lbv_login_pass = 2131364739;
        public static int lbv_login_pass_confirm = 2131364740;
        public static int left_arrow = 2131364744;
        public static int license_alert_header = 2131364746;
        public static int login_button_password_show = 2131364779;
        public static int login_fragment_container = 2131364783;
        public static int logout_main_content = 2131364790;
        public static int marquee_folder_header_title = 2131364796;
        public static int navigation_logout_button = 2131364874;
        public static int open_folder_grade_container = 2131364912;
        public static int phone_upper_divider = 2131364954;
        public static int popup_window_close_button = 2131364970;
        public static int popup_window_content_container = 2131364971;
        public static int popup_window_header_title = 2131364972;
        public static int right_arrow = 2131365025;
        public static int settings_main_list_item_icon = 2131365103;
        public static int settings_main_list_item_subtitle = 2131365104;
        public static int settings_main_list_item_title = 2131365105;
        public static int settings_notifications_list_item_title = 2131365106;
        public static int settings_notifications_list_item_toggle = 2131365107;
        public static int shared_bug_report_tool_description = 2131365113;
        public static int shared_bug_report_tool_fragment_progress = 2131365114;
        public static int shared_bug_report_tool_hard_writing_view = 2131365115;
        public static int shared_bug_report_tool_title = 2131365116;
        public static int shared_slide_view_content_default = 2131365124;
        public static int shared_slider_text_right = 2131365125;
        public static int slide_to_start = 2131365137;
        public static int slider_toast_view = 2131365140;
        public static int support_holder = 2131365197;
        public static int view_pager = 2131365328;
        public static int bottom_selection_option_1 = 2131363467;
        public static int bottom_selection_option_2 = 2131363468;
        public static int bottom_selection_option_3 = 2131363471;
        public static int shared_question_text_view = 2131365127;

        public id() {
        }
    }

    public static final class integer {
        public static int login_field_bounce_anim_duration = 2131427351;

        public integer() {
        }
    }

    public static final class layout {
        public static int shared_animated_folder_fragment_layout = 2131559367;
        public static int shared_animated_modal_dialog_progress_layout = 2131559368;
        public static int shared_bb_popup_window_layout = 2131559369;
        public static int shared_connect_screen_fragment_layout = 2131559372;
        public static int shared_content_pdf_layout = 2131559377;
        public static int shared_content_photo_layout = 2131559378;
        public static int shared_content_text_layout = 2131559379;
        public static int shared_content_video_layout = 2131559380;
        public static int shared_content_viewer_attachment_fragment_layout = 2131559381;
        public static int shared_content_viewer_fragment_layout = 2131559382;
        public static int shared_draw_on_screen_shot_fragment_layout = 2131559384;
        public static int shared_folder_marquee_title_container = 2131559386;
        public static int shared_grading_criteria_group = 2131559391;
        public static int shared_grading_criteria_item = 2131559392;
        public static int shared_grading_criteria_layout = 2131559393;
        public static int shared_login_error_user_license_view = 2131559394;
        public static int shared_login_input_component_layout = 2131559399;
        public static int shared_login_input_password_layout = 2131559400;
        public static int shared_navigation_menu_header = 2131559405;
        public static int shared_question_bar_layout = 2131559408;
        public static int shared_settings_main_list_item = 2131559410;
        public static int shared_settings_notifications_list = 2131559411;
        public static int shared_settings_notifications_list_item = 2131559412;
        public static int shared_slide_wave_content_default = 2131559416;
        public static int swipe_selector_view = 2131559423;

        public layout() {
        }
    }

    public static final class plurals {
        public static int shared_grading_criteria_group_level_content = 2131820648;

        public plurals() {
        }
    }

    public static final class raw {
        public static int student_video_ftue_discussion_animator = 2131886088;
        public static int student_video_ftue_profile_animator = 2131886089;

        public raw() {
        }
    }

    public static final class string {
        public static int bug_report_tool_header_title = 2131954603;
        public static int collab_share_file_picker_general_error = 2131954707;
        public static int content_document_noapp_for_doc_message = 2131954732;
        public static int course_grades_comment_show_all = 2131954741;
        public static int course_grades_comment_show_less = 2131954742;
        public static int course_grades_description_final = 2131954743;
        public static int course_grades_your_current_grade = 2131954745;
        public static int download_success = 2131954779;
        public static int download_unknown_file = 2131954780;
        public static int grades_description_final_grade = 2131954832;
        public static int grades_description_unofficial_final_grade = 2131954833;
        public static int grades_item_description_final = 2131954834;
        public static int grades_item_description_no_grade = 2131954835;
        public static int grades_item_description_running_tally = 2131954836;
        public static int grades_item_description_unofficial_final = 2131954837;
        public static int login_google_play_url = 2131954849;
        public static int navigation_are_you_sure_log_out = 2131954963;
        public static int navigation_menu_item_profile = 2131954968;
        public static int navigation_uploading_in_progress_dialog_confirm_message = 2131954970;
        public static int permission_hint_video_audio_msg = 2131955008;
        public static int settings_notifications_items_tests_assignments = 2131955032;
        public static int settings_notifications_title = 2131955033;
        public static int shared_grading_criteria_item_percentage = 2131955036;
        public static int shared_grading_criteria_item_percentage_range = 2131955037;
        public static int shared_grading_criteria_item_point_range = 2131955038;
        public static int shared_overview_grading_criteria = 2131955040;
        public static int student_apt_common_dialog_loading = 2131955126;
        public static int student_apt_common_dialog_loading_error = 2131955127;
        public static int student_apt_common_dialog_loading_success = 2131955128;
        public static int student_apt_connect_screen_title = 2131955130;
        public static int student_apt_course_registration_modal_close = 2131955176;
        public static int student_apt_course_registration_other_courses = 2131955179;
        public static int student_apt_course_registration_required_my_program = 2131955186;
        public static int student_apt_my_plan_modal_got_it_thanks = 2131955282;
        public static int student_apt_service_support_email_subject_from_academic_plan = 2131955366;
        public static int student_apt_service_support_email_subject_from_course_timeline = 2131955367;
        public static int student_apt_service_support_email_subject_from_discover_base = 2131955368;
        public static int student_apt_service_support_email_subject_from_planner_base = 2131955369;
        public static int student_apt_service_support_email_subject_from_program_overview = 2131955370;
        public static int student_bbid_login_button_password_hide = 2131955371;
        public static int student_bbid_login_button_password_show = 2131955372;

        public string() {
        }
    }

    public static final class style {
        public static int PopupWindowAnimation = 2132017748;

        public style() {
        }
    }

    public static final class styleable {
        public static int[] BbRtlTintImageView = {2130970041};
        public static int BbRtlTintImageView_src_if_rtl = 0;
        public static int[] LoginInputBendyView = {2130969411, 2130969444, 2130969458};
        public static int LoginInputBendyView_hint = 0;
        public static int LoginInputBendyView_imeOptions = 1;
        public static int LoginInputBendyView_inputType = 2;

        public styleable() {
        }
    }
}
