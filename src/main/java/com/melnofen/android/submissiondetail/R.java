package com.melnofen.android.submissiondetail;

public final class R
{
    public static final class anim
    {
        public static int bbassessment_loading_view_rotate = 2130771980;
    }

    public static final class attr
    {
        public static int bbassessment_choice_background_end_color = 2130968714;
        public static int bbassessment_choice_background_start_color = 2130968715;
        public static int bbassessment_choice_group_child_margin = 2130968716;
        public static int bbassessment_choice_group_child_padding = 2130968717;
        public static int bbassessment_choice_initial_color = 2130968718;
        public static int bbassessment_choice_option_text = 2130968719;
    }

    public static final class color
    {
        public static int bbassessment_attachment_video_placeholder_color = 2131099716;
        public static int bbassessment_criteria_selector = 2131099720;
        public static int bbassessment_multi_choice_bg_almost = 2131099724;
        public static int bbassessment_multi_choice_bg_correct = 2131099725;
        public static int bbassessment_multi_choice_bg_normal = 2131099726;
        public static int bbassessment_multi_choice_bg_selected = 2131099727;
        public static int bbassessment_multi_choice_bg_wrong = 2131099728;
        public static int bbassessment_submission_more_grade_details = 2131099731;
        public static int bbassessment_submission_text_color_default = 2131099732;
        public static int bbassessment_submission_text_color_disable = 2131099733;
        public static int bbassessment_text_default_selector = 2131099735;
    }

    public static final class dimen
    {
        public static int bbassessment_common_button_height = 2131165651;
        public static int bbassessment_content_margin = 2131165652;
        public static int bbassessment_divider_height = 2131165664;
        public static int bbassessment_shadow_height = 2131165734;
        public static int bbassessment_submission_animated_choice_oval_height = 2131165735;
        public static int bbassessment_submission_animated_choice_oval_stroke_width = 2131165736;
        public static int bbassessment_submission_animated_choice_padding_horizontal = 2131165737;
        public static int bbassessment_submission_animated_choice_padding_vertical = 2131165738;
        public static int bbassessment_submission_annotated_feedback_icon_size = 2131165739;
        public static int bbassessment_submission_block_controller_icon_size = 2131165740;
        public static int bbassessment_submission_block_controller_icon_size_half = 2131165741;
        public static int bbassessment_submission_block_controller_padding = 2131165742;
        public static int bbassessment_submission_block_margin_vertical = 2131165743;
        public static int bbassessment_submission_block_placeholder_height = 2131165744;
        public static int bbassessment_submission_block_question_margin_bottom = 2131165745;
        public static int bbassessment_submission_block_text_margin = 2131165746;
        public static int bbassessment_submission_block_trash_icon_height = 2131165747;
        public static int bbassessment_submission_block_trash_icon_padding = 2131165748;
        public static int bbassessment_submission_block_trash_icon_width = 2131165749;
        public static int bbassessment_submission_choice_option_margin = 2131165750;
        public static int bbassessment_submission_content_margin = 2131165751;
        public static int bbassessment_submission_edit_text_dialog_padding = 2131165752;
        public static int bbassessment_submission_grade_comment_margin = 2131165753;
        public static int bbassessment_submission_grade_comment_title_margin = 2131165754;
        public static int bbassessment_submission_grade_comment_title_vertical_margin = 2131165755;
        public static int bbassessment_submission_grade_more_details_margin = 2131165756;
        public static int bbassessment_submission_grade_more_details_margin_bottom = 2131165757;
        public static int bbassessment_submission_grade_more_details_margin_left = 2131165758;
        public static int bbassessment_submission_grade_more_details_margin_right = 2131165759;
        public static int bbassessment_submission_other_icon_margin_vertical = 2131165760;
        public static int bbassessment_submission_question_text_size = 2131165761;
        public static int bbassessment_submission_question_title_size = 2131165762;
        public static int bbassessment_title_padding_vertical = 2131165763;
        public static int bbassessment_title_text_size = 2131165764;
        public static int bbassessment_view_padding_vertical_detail = 2131165765;
    }

    public static final class drawable
    {
        public static int bbassessment_attachment_video_play_icon_selector = 2131230996;
        public static int bbassessment_attention = 2131230997;
        public static int bbassessment_block_menu_bg = 2131230998;
        public static int bbassessment_detail_section_criteria = 2131231003;
        public static int bbassessment_divider = 2131231009;
        public static int bbassessment_due_date_tint_selector = 2131231011;
        public static int bbassessment_essay_selector_edit = 2131231014;
        public static int bbassessment_essay_selector_view = 2131231015;
        public static int bbassessment_feedback_icon = 2131231017;
        public static int bbassessment_grade_edit_bg = 2131231021;
        public static int bbassessment_progress_indicator = 2131231069;
        public static int bbassessment_submission_block_expander_hide = 2131231071;
        public static int bbassessment_submission_block_expander_show = 2131231072;
        public static int bbassessment_submission_block_video_play_active = 2131231073;
        public static int bbassessment_submission_block_video_play_default = 2131231074;
        public static int bbassessment_submission_control_icon_add = 2131231075;
        public static int bbassessment_submission_control_icon_close = 2131231076;
        public static int bbassessment_submission_question_choice_almost = 2131231077;
        public static int bbassessment_submission_question_choice_check = 2131231078;
        public static int bbassessment_submission_question_choice_uncheck = 2131231079;
        public static int bbassessment_timed = 2131231080;
        public static int bbassessment_timed_white = 2131231081;
        public static int bbassessment_trashcan = 2131231082;
    }

    public static final class id
    {
        public static int adding_file_error_icon = 2131361902;
        public static int adding_file_indicator = 2131361903;
        public static int adding_file_loading_icon = 2131361904;
        public static int adding_file_messaging_text = 2131361905;
        public static int animation_password = 2131361919;
        public static int assessment_submission_control_icon = 2131361987;
        public static int assessment_submission_header_add_content = 2131361988;
        public static int assessment_submission_header_text = 2131361989;
        public static int assignment_annotated_feedback_icon = 2131361990;
        public static int assignment_attachment_file_icon = 2131361991;
        public static int assignment_attachment_file_image = 2131361992;
        public static int assignment_attachment_file_title = 2131361993;
        public static int assignment_attachment_image_title = 2131361994;
        public static int assignment_attachment_item_view_container = 2131361995;
        public static int assignment_attachment_video_download = 2131361996;
        public static int assignment_attachment_video_play_icon = 2131361997;
        public static int assignment_attachment_video_title = 2131361998;
        public static int assignment_split_view = 2131361999;
        public static int assignment_trash_container = 2131362000;
        public static int bbassessment_block_add_file = 2131362130;
        public static int bbassessment_block_add_text = 2131362131;
        public static int bbassessment_block_list_item_bottom_divider = 2131362132;
        public static int bbassessment_content = 2131362133;
        public static int bbassessment_submission_header_time_stamp = 2131362135;
        public static int bbassessment_submission_header_title = 2131362136;
        public static int bbassessment_virtual_view = 2131362137;
        public static int bbktv_grade_details_header_title = 2131362298;
        public static int bbktv_view_on_web = 2131362299;
        public static int bktv_grade_details_text_content = 2131362343;
        public static int bottom_bar_container = 2131362350;
        public static int buttonPanel = 2131362398;
        public static int cancel_button = 2131362415;
        public static int choice_indicator = 2131362437;
        public static int choice_indicator_icon = 2131362438;
        public static int choice_indicator_text = 2131362439;
        public static int choice_options = 2131362440;
        public static int choice_result = 2131362441;
        public static int delete_button = 2131362625;
        public static int detail = 2131362636;
        public static int done_button = 2131362692;
        public static int edit_bar_count = 2131362716;
        public static int entered_text = 2131362747;
        public static int essay_edit_text = 2131362754;
        public static int essay_text = 2131362755;
        public static int grade_header_comment_container = 2131362905;
        public static int grade_header_criteria_container = 2131362906;
        public static int grade_header_grade_container = 2131362907;
        public static int grade_list_item_view = 2131362909;
        public static int icon = 2131362971;
        public static int list_footer_bt_save = 2131363214;
        public static int list_footer_bt_submit = 2131363215;
        public static int password = 2131363459;
        public static int password_container = 2131363460;
        public static int preview_icon = 2131363478;
        public static int rl_submission_native = 2131363810;
        public static int rl_submission_responsive = 2131363811;
        public static int submission_block_placeholder = 2131364052;
        public static int submission_block_text_content = 2131364053;
        public static int submission_block_trash_icon = 2131364054;
        public static int submission_edit_bar_count = 2131364055;
        public static int submission_web_content = 2131364057;
        public static int test_assignment_rubric_container = 2131364096;
        public static int test_assignment_submission_header_container = 2131364097;
        public static int test_question_list_item_grade = 2131364098;
        public static int test_question_list_item_title = 2131364099;
        public static int text_question_block_container = 2131364111;
        public static int text_question_content_container = 2131364112;
        public static int timer_header_container = 2131364133;
        public static int timer_header_subtitle = 2131364134;
        public static int timer_header_title = 2131364135;
        public static int timer_icon = 2131364136;
        public static int title = 2131364137;
        public static int wv_grade_comment = 2131364436;
        public static int wv_submission_detail = 2131364437;
    }

    public static final class layout
    {
        public static int bbassessment_common_divider = 2131558579;
        public static int bbassessment_submission = 2131558603;
        public static int bbassessment_submission_block_base = 2131558604;
        public static int bbassessment_submission_block_controller = 2131558605;
        public static int bbassessment_submission_block_file_photo = 2131558606;
        public static int bbassessment_submission_block_header = 2131558607;
        public static int bbassessment_submission_block_header_empty_block = 2131558608;
        public static int bbassessment_submission_block_other = 2131558609;
        public static int bbassessment_submission_block_rubric_content = 2131558610;
        public static int bbassessment_submission_block_text = 2131558611;
        public static int bbassessment_submission_block_video = 2131558612;
        public static int bbassessment_submission_criteria = 2131558613;
        public static int bbassessment_submission_edit_dialog = 2131558614;
        public static int bbassessment_submission_graded_header = 2131558615;
        public static int bbassessment_submission_inc_adding_file_indicator = 2131558616;
        public static int bbassessment_submission_inc_bar_buttons = 2131558617;
        public static int bbassessment_submission_inc_bar_count = 2131558618;
        public static int bbassessment_submission_inc_bar_preview = 2131558619;
        public static int bbassessment_submission_inc_header_timer = 2131558620;
        public static int bbassessment_submission_inc_password_dialog = 2131558621;
        public static int bbassessment_submission_question_base = 2131558622;
        public static int bbassessment_submission_question_choice = 2131558623;
        public static int bbassessment_submission_question_essay = 2131558624;
    }

    public static final class menu
    {
        public static int assessment_add_content_dialog_menu = 2131689475;
    }

    public static final class plurals
    {
        public static int bbassessment_submission_choice_show_correct_answers = 2131820556;
        public static int bbassessment_submission_header_timer_days = 2131820557;
        public static int bbassessment_submission_header_timer_hours = 2131820558;
        public static int bbassessment_submission_header_timer_minutes = 2131820559;
        public static int bbassessment_submission_header_timer_seconds = 2131820560;
    }

    public static final class string
    {
        public static int bbassessment_attempt_title = 2131951843;
        public static int bbassessment_submission_add_content_dialog_done = 2131952008;
        public static int bbassessment_submission_add_content_dialog_msg = 2131952009;
        public static int bbassessment_submission_add_content_dialog_msg_organization = 2131952010;
        public static int bbassessment_submission_add_content_dialog_title = 2131952011;
        public static int bbassessment_submission_additional_content_desc = 2131952012;
        public static int bbassessment_submission_additional_content_title = 2131952013;
        public static int bbassessment_submission_additional_content_yours = 2131952014;
        public static int bbassessment_submission_additional_timer_remaining_text = 2131952015;
        public static int bbassessment_submission_assignment_details_title = 2131952016;
        public static int bbassessment_submission_block_add_content = 2131952017;
        public static int bbassessment_submission_block_adding_file = 2131952018;
        public static int bbassessment_submission_block_adding_file_error = 2131952019;
        public static int bbassessment_submission_block_cancel = 2131952020;
        public static int bbassessment_submission_block_collapse_ax = 2131952021;
        public static int bbassessment_submission_block_delete = 2131952022;
        public static int bbassessment_submission_block_delete_attachment_title = 2131952023;
        public static int bbassessment_submission_block_delete_ax = 2131952024;
        public static int bbassessment_submission_block_delete_text_title = 2131952025;
        public static int bbassessment_submission_block_download_success = 2131952026;
        public static int bbassessment_submission_block_download_unknown_file = 2131952027;
        public static int bbassessment_submission_block_expand_ax = 2131952028;
        public static int bbassessment_submission_block_menu_add_file = 2131952029;
        public static int bbassessment_submission_block_menu_add_text = 2131952030;
        public static int bbassessment_submission_block_pick_file_error = 2131952031;
        public static int bbassessment_submission_block_pick_file_title = 2131952032;
        public static int bbassessment_submission_block_text_done = 2131952033;
        public static int bbassessment_submission_block_text_hint = 2131952034;
        public static int bbassessment_submission_block_video_download = 2131952035;
        public static int bbassessment_submission_block_video_download_start = 2131952036;
        public static int bbassessment_submission_bt_draft = 2131952037;
        public static int bbassessment_submission_bt_draft_disable = 2131952038;
        public static int bbassessment_submission_bt_submit = 2131952039;
        public static int bbassessment_submission_btn_view_on_web = 2131952040;
        public static int bbassessment_submission_cancel = 2131952041;
        public static int bbassessment_submission_choice_hide_answers = 2131952042;
        public static int bbassessment_submission_choice_hide_your_answers = 2131952043;
        public static int bbassessment_submission_choice_result_correct = 2131952044;
        public static int bbassessment_submission_choice_result_incorrect = 2131952045;
        public static int bbassessment_submission_choice_result_partial_correct = 2131952046;
        public static int bbassessment_submission_choice_show_answers = 2131952047;
        public static int bbassessment_submission_choice_show_correct_answers_format = 2131952048;
        public static int bbassessment_submission_choice_show_correct_answers_separator = 2131952049;
        public static int bbassessment_submission_choice_show_your_answers = 2131952050;
        public static int bbassessment_submission_close_draft = 2131952051;
        public static int bbassessment_submission_complete_count = 2131952052;
        public static int bbassessment_submission_confirm = 2131952053;
        public static int bbassessment_submission_continue_button = 2131952054;
        public static int bbassessment_submission_detail_attempt_cleared_error = 2131952055;
        public static int bbassessment_submission_dialog_msg_out_of_time_force = 2131952056;
        public static int bbassessment_submission_dialog_msg_out_of_time_preview = 2131952057;
        public static int bbassessment_submission_dialog_msg_out_of_time_preview_auto = 2131952058;
        public static int bbassessment_submission_dialog_msg_out_of_time_preview_auto_organization = 2131952059;
        public static int bbassessment_submission_dialog_msg_out_of_time_preview_organization = 2131952060;
        public static int bbassessment_submission_dialog_msg_submit_confirm = 2131952061;
        public static int bbassessment_submission_dialog_out_of_time_preview_continue = 2131952062;
        public static int bbassessment_submission_dialog_out_of_time_preview_exit = 2131952063;
        public static int bbassessment_submission_dialog_title_out_of_time_force = 2131952064;
        public static int bbassessment_submission_dialog_title_out_of_time_preview = 2131952065;
        public static int bbassessment_submission_dialog_title_submit_confirm_assignment = 2131952066;
        public static int bbassessment_submission_dialog_title_submit_confirm_test = 2131952067;
        public static int bbassessment_submission_error_dialog_already_submitted = 2131952068;
        public static int bbassessment_submission_error_dialog_draft_found_new_attempt = 2131952069;
        public static int bbassessment_submission_error_dialog_draft_found_new_attempt_yes = 2131952070;
        public static int bbassessment_submission_error_dialog_new_draft_found = 2131952071;
        public static int bbassessment_submission_error_dialog_no_attempt = 2131952072;
        public static int bbassessment_submission_essay_tip = 2131952073;
        public static int bbassessment_submission_exit_auto_submit_message = 2131952074;
        public static int bbassessment_submission_exit_auto_submit_title = 2131952075;
        public static int bbassessment_submission_exit_dialog_continue = 2131952076;
        public static int bbassessment_submission_exit_dialog_msg = 2131952077;
        public static int bbassessment_submission_exit_dialog_title = 2131952078;
        public static int bbassessment_submission_exit_no_auto_submit_message = 2131952079;
        public static int bbassessment_submission_feedback_title = 2131952080;
        public static int bbassessment_submission_file_existed_message = 2131952081;
        public static int bbassessment_submission_file_existed_title = 2131952082;
        public static int bbassessment_submission_force_complete_exit_confirm = 2131952083;
        public static int bbassessment_submission_forced_completion_dialog_msg = 2131952084;
        public static int bbassessment_submission_forced_completion_dialog_no = 2131952085;
        public static int bbassessment_submission_forced_completion_dialog_title = 2131952086;
        public static int bbassessment_submission_forced_completion_dialog_yes = 2131952087;
        public static int bbassessment_submission_goal_standards_title = 2131952088;
        public static int bbassessment_submission_grade_header_comment_title = 2131952089;
        public static int bbassessment_submission_grade_header_title = 2131952090;
        public static int bbassessment_submission_grading_criteria = 2131952091;
        public static int bbassessment_submission_header_additional_timer = 2131952092;
        public static int bbassessment_submission_header_additional_timer_days = 2131952093;
        public static int bbassessment_submission_header_additional_timer_days_hours = 2131952094;
        public static int bbassessment_submission_header_additional_timer_hours = 2131952095;
        public static int bbassessment_submission_header_additional_timer_hours_minutes = 2131952096;
        public static int bbassessment_submission_header_additional_timer_minutes = 2131952097;
        public static int bbassessment_submission_header_additional_timer_minutes_seconds = 2131952098;
        public static int bbassessment_submission_header_additional_timer_one_minute = 2131952099;
        public static int bbassessment_submission_header_timer_additional_time_used = 2131952100;
        public static int bbassessment_submission_header_timer_auto_submit_test = 2131952101;
        public static int bbassessment_submission_header_timer_connector = 2131952102;
        public static int bbassessment_submission_header_timer_days_hours_remaining = 2131952103;
        public static int bbassessment_submission_header_timer_days_remaining = 2131952104;
        public static int bbassessment_submission_header_timer_hours_minutes_remaining = 2131952105;
        public static int bbassessment_submission_header_timer_hours_remaining = 2131952106;
        public static int bbassessment_submission_header_timer_minutes_remaining = 2131952107;
        public static int bbassessment_submission_header_timer_minutes_seconds_remaining = 2131952108;
        public static int bbassessment_submission_header_timer_one_minute = 2131952109;
        public static int bbassessment_submission_header_timer_one_minute_remaining = 2131952110;
        public static int bbassessment_submission_header_timer_remaining = 2131952111;
        public static int bbassessment_submission_header_timer_resting_test = 2131952112;
        public static int bbassessment_submission_instructor_feedback = 2131952113;
        public static int bbassessment_submission_more_grade_details_content = 2131952114;
        public static int bbassessment_submission_more_grade_details_title = 2131952115;
        public static int bbassessment_submission_no_auto_submit_timeend_message = 2131952116;
        public static int bbassessment_submission_ok_upper = 2131952117;
        public static int bbassessment_submission_password_dialog_title = 2131952118;
        public static int bbassessment_submission_permission_hint_dialog_title = 2131952119;
        public static int bbassessment_submission_permission_hint_storage_msg = 2131952120;
        public static int bbassessment_submission_rubric_details_title = 2131952121;
        public static int bbassessment_submission_start_error_restriction = 2131952122;
        public static int bbassessment_submission_start_error_restriction_organization = 2131952123;
        public static int bbassessment_submission_start_error_restriction_title = 2131952124;
        public static int bbassessment_submission_submission_title = 2131952125;
        public static int bbassessment_submission_submit_now_button = 2131952126;
        public static int bbassessment_submission_take_password_dialog_hint = 2131952127;
        public static int bbassessment_submission_tap_for_more_detail = 2131952128;
        public static int bbassessment_submission_time_up_description = 2131952129;
        public static int bbassessment_submission_time_up_title = 2131952130;
        public static int bbassessment_submission_tip_preview = 2131952131;
        public static int bbassessment_submission_tip_your_attempt = 2131952132;
        public static int bbassessment_submission_upload_error_attempt_already_submitted = 2131952133;
        public static int bbassessment_submission_upload_error_network_save = 2131952134;
        public static int bbassessment_submission_upload_error_network_submit = 2131952135;
        public static int bbassessment_submission_upload_error_new_draft_found = 2131952136;
        public static int bbassessment_submission_upload_error_new_draft_new_attempt = 2131952137;
        public static int bbassessment_submission_upload_error_no_attempt_remain = 2131952138;
        public static int bbassessment_submission_upload_error_sc_forbidden = 2131952139;
    }

    public static final class style
    {
        public static int BbAssessmentSubmissionButtonTab = 2132017483;
        public static int BbAssessmentSubmissionMargin = 2132017484;
        public static int BbAssessmentSubmissionPadding = 2132017485;
        public static int BbAssessmentSubmissionSectionTitle = 2132017486;
        public static int BbAssessmentSubmissionShadow = 2132017487;
        public static int BbAssessmentSubmissionSubtext = 2132017488;
        public static int BbAssessmentSubmissionText = 2132017489;
        public static int BbAssessmentSubmissionTextStyle = 2132017490;
        public static int BbAssessmentSubmissionTitle = 2132017491;
        public static int BbSubmissionGradePillViewStyle = 2132017629;
    }

    public static final class styleable
    {
        public static int BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_end_color = 0;
        public static int BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_start_color = 1;
        public static int BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_initial_color = 2;
        public static int BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_option_text = 3;
        public static int[] BbAssessmentQuestionAnimatedChoiceView = { 2130968714, 2130968715, 2130968718, 2130968719 };
        public static int BbAssessmentQuestionChoiceViewGroup_android_textColor = 1;
        public static int BbAssessmentQuestionChoiceViewGroup_android_textSize = 0;
        public static int BbAssessmentQuestionChoiceViewGroup_bbassessment_choice_group_child_margin = 2;
        public static int BbAssessmentQuestionChoiceViewGroup_bbassessment_choice_group_child_padding = 3;
        public static int[] BbAssessmentQuestionChoiceViewGroup = { 16842901, 16842904, 2130968716, 2130968717 };
    }
}
