package com.melnofen.android.coursediscussiongroup;

public final class R {

    public static final class color {
        public static int bbcourse_discussion_group_cannot_create_thread_grey = 2131099757;
        public static int bbcourse_discussion_group_color_bg = 2131099758;
        public static int bbcourse_discussion_group_color_empty_state_titles = 2131099759;
        public static int bbcourse_discussion_group_color_tap_for_more_blue = 2131099760;
        public static int bbcourse_discussion_group_middle_grey_text_color_selector = 2131099761;
    }

    public static final class dimen {
        public static int bb_course_discussion_10dp = 2131165382;
        public static int bb_course_discussion_122dp = 2131165383;
        public static int bb_course_discussion_12dp = 2131165384;
        public static int bb_course_discussion_14dp = 2131165385;
        public static int bb_course_discussion_14sp = 2131165386;
        public static int bb_course_discussion_150dp = 2131165387;
        public static int bb_course_discussion_15dp = 2131165388;
        public static int bb_course_discussion_16dp = 2131165389;
        public static int bb_course_discussion_18dp = 2131165390;
        public static int bb_course_discussion_18sp = 2131165391;
        public static int bb_course_discussion_1dp = 2131165392;
        public static int bb_course_discussion_20dp = 2131165393;
        public static int bb_course_discussion_24dp = 2131165394;
        public static int bb_course_discussion_28dp = 2131165396;
        public static int bb_course_discussion_30dp = 2131165398;
        public static int bb_course_discussion_32dp = 2131165399;
        public static int bb_course_discussion_35dp = 2131165400;
        public static int bb_course_discussion_38dp = 2131165401;
        public static int bb_course_discussion_3dp = 2131165402;
        public static int bb_course_discussion_48dp = 2131165403;
        public static int bb_course_discussion_4dp = 2131165404;
        public static int bb_course_discussion_50dp = 2131165405;
        public static int bb_course_discussion_55dp = 2131165406;
        public static int bb_course_discussion_5dp = 2131165408;
        public static int bb_course_discussion_76dp = 2131165410;
        public static int bb_course_discussion_7dp = 2131165412;
        public static int bb_course_discussion_87dp = 2131165413;
        public static int bb_course_discussion_8dp = 2131165414;
        public static int bbcourse_discussion_group_bottom_button_margin_bottom = 2131165925;
        public static int bbcourse_discussion_group_bottom_button_margin_top = 2131165926;
        public static int bbcourse_discussion_group_bottom_button_padding_horizontal = 2131165927;
        public static int bbcourse_discussion_group_bottom_button_width = 2131165928;
        public static int bbcourse_discussion_group_bottom_container_min_height = 2131165929;
        public static int bbcourse_discussion_group_divider_shadow_height = 2131165930;
        public static int bbcourse_discussion_group_empty_illustration_vertical_padding = 2131165931;
        public static int bbcourse_discussion_group_for_list_horizontal_margin = 2131165932;
        public static int bbcourse_discussion_group_list_divider_line_height = 2131165933;
        public static int bbcourse_discussion_group_list_item_additional_content_margin_top = 2131165934;
        public static int bbcourse_discussion_group_normal_padding_horizontal = 2131165935;
        public static int bbcourse_discussion_group_thread_additional_text_padding_start_if_no_icon = 2131165936;
        public static int bbcourse_discussion_group_thread_icon_container_width = 2131165937;
        public static int bbcourse_discussion_group_top_bottom_shadow_height = 2131165938;
        public static int course_discussion_thumbnail_left_margin = 2131166594;
        public static int course_discussion_thumbnail_size = 2131166595;
        public static int course_discussion_thumbnail_top_margin = 2131166596;
        public static int course_discussion_time_stamp_icon_margin_right = 2131166597;
        public static int course_discussion_title_margin_top = 2131166598;
    }

    public static final class drawable {
        public static int bbcourse_discussion_group_due_date = 2131231103;
        public static int bbcourse_discussion_group_grade_non_selectable_background_selector = 2131231104;
        public static int bbcourse_discussion_group_grade_pill_skeleton_background = 2131231105;
        public static int bbcourse_discussion_group_grading_criteria_icon = 2131231106;
        public static int bbcourse_discussion_group_grading_criteria_icon_selector = 2131231107;
        public static int bbcourse_discussion_group_grading_criteria_pressed_icon = 2131231108;
        public static int bbcourse_discussion_group_header_background_selector = 2131231109;
        public static int bbcourse_discussion_group_invisible_for_student_selector = 2131231110;
        public static int bbcourse_discussion_group_list_divider_line_full_width = 2131231111;
        public static int bbcourse_discussion_group_list_divider_line_with_start_padding = 2131231112;
        public static int bbcourse_discussion_group_list_divider_shadow = 2131231113;
        public static int bbcourse_discussion_group_max_score_icon = 2131231114;
        public static int bbcourse_discussion_group_no_thread_illustration = 2131231115;
        public static int bbcourse_discussion_group_response_first_illustration = 2131231116;
        public static int bbcourse_discussion_group_skeleton_circle_drawable = 2131231117;
        public static int bbcourse_discussion_group_text_view_less_icon = 2131231118;
        public static int bbcourse_discussion_group_thread_hidden_from_student_icon = 2131231119;
        public static int bbcourse_discussion_group_thread_hidden_from_student_icon_pressed = 2131231120;
        public static int bbcourse_discussion_group_thread_icon = 2131231121;
        public static int bbcourse_discussion_group_thread_icon_pressed = 2131231122;
        public static int bbcourse_discussion_group_thread_icon_selector = 2131231123;
        public static int discussion_group_conditional_release_icon_press = 2131231945;
        public static int discussion_group_conditional_release_selector = 2131231946;
        public static int ic_bbcourse_discussion_expand = 2131232069;
        public static int ic_bbcourse_discussion_group_no_thread_no_reply_illustration = 2131232070;
    }

    public static final class id {
        public static int bbcourse_discussion_item_grade = 2131362151;
        public static int bbkit_interactive_button = 2131362224;
        public static int bottom_btn_container = 2131362351;
        public static int btn_create_thread = 2131362385;
        public static int description_container = 2131362629;
        public static int grade_details_container = 2131362901;
        public static int grade_details_due_date = 2131362902;
        public static int grade_details_grade_criteria = 2131362903;
        public static int grade_details_max_score = 2131362904;
        public static int id_course_content_description = 2131362978;
        public static int id_course_group_title = 2131362979;
        public static int id_course_overview_group_title = 2131362982;
        public static int iv_illustration = 2131363106;
        public static int iv_see_all = 2131363131;
        public static int ll_custom_additional_container = 2131363239;
        public static int ll_title_time_stamp = 2131363260;
        public static int lv_content_item_view = 2131363289;
        public static int original_desc_webview = 2131363440;
        public static int pull_refresh_discussion_list = 2131363715;
        public static int rl_btn_see_all = 2131363795;
        public static int rv_discussion_list = 2131363839;
        public static int sk_grade_pill_loader = 2131363931;
        public static int sk_iv_thumbnail = 2131363932;
        public static int sk_tv_discussion_primary_desc = 2131363933;
        public static int sk_tv_discussion_secondary_desc = 2131363934;
        public static int sk_tv_message_title = 2131363938;
        public static int skeleton_loading_layout = 2131363942;
        public static int tv_extra_text_info = 2131364232;
        public static int tv_see_all = 2131364309;
        public static int tv_subtitle = 2131364322;
        public static int tv_title = 2131364329;
    }

    public static final class integer {
        public static int bbcourse_discussion_group_default_max_lines = 2131427331;
    }

    public static final class layout {
        public static int bbcourse_discussion_grade_details_skeleton_layout_include = 2131558656;
        public static int bbcourse_discussion_grade_pill_skeleton_layout_include = 2131558657;
        public static int bbcourse_discussion_group_description_item = 2131558658;
        public static int bbcourse_discussion_group_empty_state_view = 2131558659;
        public static int bbcourse_discussion_group_empty_state_view_new = 2131558660;
        public static int bbcourse_discussion_group_expandable_list_item_view = 2131558661;
        public static int bbcourse_discussion_group_feedback_skeleton_layout_include = 2131558662;
        public static int bbcourse_discussion_group_fragment_bottom_button = 2131558663;
        public static int bbcourse_discussion_group_grading_details_item = 2131558664;
        public static int bbcourse_discussion_group_header_item = 2131558665;
        public static int bbcourse_discussion_group_header_skeleton_layout_include = 2131558666;
        public static int bbcourse_discussion_group_original_description_item = 2131558667;
        public static int bbcourse_discussion_group_overall_grade_item = 2131558668;
        public static int bbcourse_discussion_group_shadow_at_top_bottom = 2131558669;
        public static int bbcourse_discussion_group_thread_additional_info_layout = 2131558670;
        public static int course_discussion_expandable_text_container_show_more_view = 2131558841;
        public static int course_discussion_group_fragment = 2131558842;
        public static int course_discussion_group_item_skeleton = 2131558843;
        public static int course_discussion_group_max_scroe_skeleton = 2131558844;
    }

    public static final class plurals {
        public static int bbcourse_discussion_group_list_items_replies = 2131820570;
    }

    public static final class string {
        public static int bbcourse_discussion_group_course_complete_message = 2131952456;
        public static int bbcourse_discussion_group_create_thread = 2131952457;
        public static int bbcourse_discussion_group_description = 2131952458;
        public static int bbcourse_discussion_group_description_show_less = 2131952459;
        public static int bbcourse_discussion_group_description_show_more = 2131952460;
        public static int bbcourse_discussion_group_dialog_button_cancel = 2131952461;
        public static int bbcourse_discussion_group_dialog_button_delete = 2131952462;
        public static int bbcourse_discussion_group_dialog_delete_thread_desc_with_no_replies = 2131952463;
        public static int bbcourse_discussion_group_dialog_delete_thread_desc_with_replies = 2131952464;
        public static int bbcourse_discussion_group_dialog_delete_thread_title = 2131952465;
        public static int bbcourse_discussion_group_graded = 2131952466;
        public static int bbcourse_discussion_group_grading_criteria_tap_for_more = 2131952467;
        public static int bbcourse_discussion_group_grading_criteria_tap_for_more_new = 2131952468;
        public static int bbcourse_discussion_group_grading_criteria_title = 2131952469;
        public static int bbcourse_discussion_group_grading_criteria_title_new = 2131952470;
        public static int bbcourse_discussion_group_group_discussion = 2131952471;
        public static int bbcourse_discussion_group_header_feedback = 2131952472;
        public static int bbcourse_discussion_group_header_grade_details = 2131952473;
        public static int bbcourse_discussion_group_header_threads = 2131952474;
        public static int bbcourse_discussion_group_header_topic = 2131952475;
        public static int bbcourse_discussion_group_item_participate_by = 2131952476;
        public static int bbcourse_discussion_group_list_header_discussions = 2131952477;
        public static int bbcourse_discussion_group_list_header_threads = 2131952478;
        public static int bbcourse_discussion_group_list_item_anonymous = 2131952479;
        public static int bbcourse_discussion_group_list_item_conditional_release = 2131952480;
        public static int bbcourse_discussion_group_list_item_due = 2131952481;
        public static int bbcourse_discussion_group_list_item_hidden = 2131952482;
        public static int bbcourse_discussion_group_list_item_hidden_organization = 2131952483;
        public static int bbcourse_discussion_group_list_item_start_by = 2131952484;
        public static int bbcourse_discussion_group_list_item_start_by_anonymous = 2131952485;
        public static int bbcourse_discussion_group_list_item_start_by_you = 2131952486;
        public static int bbcourse_discussion_group_list_item_unavailable = 2131952487;
        public static int bbcourse_discussion_group_list_item_unavailable_organization = 2131952488;
        public static int bbcourse_discussion_group_no_thread_subtitle = 2131952489;
        public static int bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread = 2131952490;
        public static int bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_new = 2131952491;
        public static int bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_organization = 2131952492;
        public static int bbcourse_discussion_group_no_thread_title = 2131952493;
        public static int bbcourse_discussion_group_no_thread_title_cannot_create_thread = 2131952494;
        public static int bbcourse_discussion_group_no_thread_title_cannot_create_thread_new = 2131952495;
        public static int bbcourse_discussion_group_not_graded_type_other = 2131952496;
        public static int bbcourse_discussion_group_not_graded_type_score = 2131952497;
        public static int bbcourse_discussion_group_post_comment = 2131952498;
        public static int bbcourse_discussion_group_post_comment_role_grader = 2131952499;
        public static int bbcourse_discussion_group_post_comment_role_grader_organization = 2131952500;
        public static int bbcourse_discussion_group_post_comment_role_instructor = 2131952501;
        public static int bbcourse_discussion_group_post_comment_role_instructor_organization = 2131952502;
        public static int bbcourse_discussion_group_response_first_subtitle = 2131952503;
        public static int bbcourse_discussion_group_response_first_title = 2131952504;
        public static int bbcourse_discussion_group_unavailable_error = 2131952505;
        public static int bbcourse_discussion_group_unavailable_error_organization = 2131952506;
    }

    public static final class style {
        public static int BbCourseDiscussionGroupAppTheme = 2132017534;
        public static int GradeBaseGradePillStyle = 2132017661;
    }
}
