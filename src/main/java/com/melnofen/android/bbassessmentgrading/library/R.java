package com.melnofen.android.bbassessmentgrading.library;

public final class R {

    public static final class color {
        public static int assessment_grading_content_main_layout_background = 0x7f060024;
        public static int assessment_grading_content_prompt_text_background_color = 0x7f060025;
        public static int assessment_grading_content_prompt_text_bottom_divider_color = 0x7f060026;
        public static int assessment_grading_content_show_prompt_layout_background_color = 0x7f060027;
        public static int assessment_grading_content_sticky_header_divider_background_color = 0x7f060028;
        public static int assessment_grading_content_title_background_color = 0x7f060029;
        public static int assessment_grading_content_title_text_color = 0x7f06002a;
        public static int assessment_grading_override_grade_draft_color = 0x7f06002b;
        public static int assessment_grading_override_grade_posted_color = 0x7f06002c;
        public static int bbassessment_grading_rubric_level_color_selector = 0x7f06004b;
    }




    public static final class dimen {
        public static int assessment_grading_content_attachment_divider_margin_start = 0x7f070086;
        public static int assessment_grading_content_attachment_item_height = 0x7f070087;
        public static int assessment_grading_content_attachment_item_icon_width_height = 0x7f070088;
        public static int assessment_grading_content_attachment_item_title_margin_start = 0x7f070089;
        public static int assessment_grading_content_grade_picker_width = 0x7f07008a;
        public static int assessment_grading_content_margin_start_end = 0x7f07008b;
        public static int assessment_grading_content_phone_rubric_width_280dp = 0x7f07008c;
        public static int assessment_grading_content_phone_rubric_width_320dp = 0x7f07008d;
        public static int assessment_grading_content_phone_rubric_width_360dp = 0x7f07008e;
        public static int assessment_grading_content_phone_rubric_width_400dp = 0x7f07008f;
        public static int assessment_grading_content_phone_rubric_width_40dp = 0x7f070090;
        public static int assessment_grading_content_prompt_text_padding_bottom = 0x7f070091;
        public static int assessment_grading_content_prompt_text_padding_top = 0x7f070092;
        public static int assessment_grading_content_show_prompt_arrow_padding = 0x7f070093;
        public static int assessment_grading_content_show_prompt_layout_height = 0x7f070094;
        public static int assessment_grading_content_sticky_header_grade_pill_height = 0x7f070095;
        public static int assessment_grading_content_sticky_header_grade_pill_width = 0x7f070096;
        public static int assessment_grading_content_sticky_header_height = 0x7f070097;
        public static int assessment_grading_content_sticky_header_shadow_divider_height = 0x7f070098;
        public static int assessment_grading_content_title_height = 0x7f070099;
        public static int assessment_grading_content_title_padding_start_end = 0x7f07009a;
        public static int assessment_grading_rubric_list_item_grade_radius = 0x7f07009b;
        public static int assessment_grading_rubric_list_item_grade_width = 0x7f07009c;
        public static int assessment_grading_rubric_list_item_level_padding_vertical = 0x7f07009d;
        public static int assessment_grading_rubric_list_item_padding_horizontal = 0x7f07009e;
        public static int assessment_grading_rubric_list_item_padding_vertical = 0x7f07009f;
    }

    public static final class drawable {
        public static int bbassessment_grading_accommodations = 0x7f08012e;
        public static int bbassessment_grading_batch_summary = 0x7f08012f;
        public static int bbassessment_grading_content_show_prompt_arrow_down = 0x7f080130;
        public static int bbassessment_grading_content_show_prompt_arrow_up = 0x7f080131;
        public static int bbassessment_grading_gradable_pill_view_error_bg = 0x7f080132;
        public static int bbassessment_grading_gradable_pill_view_loading_bg = 0x7f080133;
        public static int bbassessment_grading_header_details = 0x7f080134;
        public static int bbassessment_grading_list_item_background_selector = 0x7f080135;
        public static int bbassessment_grading_list_item_title_bottom_decoration = 0x7f080136;
        public static int bbassessment_grading_list_item_title_color_selector = 0x7f080137;
        public static int bbassessment_grading_list_item_title_top_decoration = 0x7f080138;
        public static int bbassessment_grading_rubric_item_score_bg = 0x7f080139;
        public static int bbassessment_grading_rubric_level_bg = 0x7f08013a;
        public static int bbassessment_grading_rubric_level_bg_dark = 0x7f08013b;
        public static int bbassessment_grading_rubric_level_bg_selector = 0x7f08013c;
        public static int bbassessment_grading_sticky_header_add_comment_alert = 0x7f08013d;
        public static int bbassessment_grading_sticky_header_add_comment_completed = 0x7f08013e;
        public static int bbassessment_grading_sticky_header_add_comment_dark = 0x7f08013f;
        public static int bbassessment_grading_sticky_header_add_comment_light = 0x7f080140;
    }

    public static final class id {
        public static int Assessment_grading_content_response_layout_submit_late = 0x7f0a0001;
        public static int assessment_grading_attachment_divider = 0x7f0a00ae;
        public static int assessment_grading_attachment_list_item_view = 0x7f0a00af;
        public static int assessment_grading_content_response_view_text = 0x7f0a00b0;
        public static int assessment_grading_content_show_prompt_button_arrow = 0x7f0a00b1;
        public static int assessment_grading_content_show_prompt_button_text = 0x7f0a00b2;
        public static int assessment_grading_content_show_prompt_layout = 0x7f0a00b3;
        public static int assessment_grading_content_show_prompt_text = 0x7f0a00b4;
        public static int assessment_grading_content_sticky_header_add_comment = 0x7f0a00b5;
        public static int assessment_grading_content_sticky_header_grade_pill = 0x7f0a00b6;
        public static int assessment_grading_content_sticky_header_top_grade_pill = 0x7f0a00b7;
        public static int assessment_grading_content_sticky_header_top_override_text = 0x7f0a00b8;
        public static int assessment_grading_content_sticky_header_top_status_text = 0x7f0a00b9;
        public static int assessment_grading_content_text_item_bottom_divider = 0x7f0a00ba;
        public static int assessment_grading_content_title = 0x7f0a00bb;
        public static int assessment_grading_main_parallel_fragment = 0x7f0a00bc;
        public static int assessment_grading_sticky_container = 0x7f0a00bd;
        public static int assessment_grading_sticky_container_wrapper = 0x7f0a00be;
        public static int assessment_grading_sticky_top_container = 0x7f0a00bf;
        public static int assessment_grading_view_pager_list_header_text = 0x7f0a00c0;
        public static int bbkit_rubric_add_comment = 0x7f0a01d9;
        public static int bbkit_rubric_grade_total = 0x7f0a01da;
        public static int bbkit_rubric_list_item = 0x7f0a01db;
        public static int bbkit_rubric_list_item_grade = 0x7f0a01dc;
        public static int bbkit_rubric_list_item_subtitle = 0x7f0a01dd;
        public static int bbkit_rubric_list_item_title = 0x7f0a01de;
        public static int bbkit_rubric_list_item_title_container = 0x7f0a01df;
        public static int bbkit_rubric_list_level = 0x7f0a01e0;
        public static int bbkit_rubric_recycler = 0x7f0a01e1;
        public static int content_container = 0x7f0a02d2;
        public static int course_timeline_empty_title = 0x7f0a0332;
        public static int gradable_pill_view_rotate = 0x7f0a0453;
        public static int margin_view = 0x7f0a05e0;
        public static int place_holder_view = 0x7f0a0691;
        public static int return_to_overview = 0x7f0a07c8;
        public static int root_container = 0x7f0a07e5;
        public static int rubric_close = 0x7f0a07f0;
        public static int rubric_list_item_grade = 0x7f0a07f1;
        public static int rubric_pill_popup_manual = 0x7f0a07f2;
        public static int rubric_title = 0x7f0a07f3;
        public static int rubric_view = 0x7f0a07f4;
    }

    public static final class layout {
        public static int activity_assessment_grading = 0x7f0d001e;
        public static int assessment_grading_content_attachment_layout = 0x7f0d004f;
        public static int assessment_grading_content_prompt_content_layout = 0x7f0d0050;
        public static int assessment_grading_content_response_view_layout = 0x7f0d0051;
        public static int assessment_grading_content_response_view_text_layout = 0x7f0d0052;
        public static int assessment_grading_content_sticky_header_layout = 0x7f0d0053;
        public static int assessment_grading_content_title_layout = 0x7f0d0054;
        public static int assessment_grading_empty_fragment_layout = 0x7f0d0055;
        public static int assessment_grading_main_layout = 0x7f0d0056;
        public static int assessment_grading_pill_view_layout = 0x7f0d0057;
        public static int assessment_grading_rubiric_view = 0x7f0d0058;
        public static int assessment_grading_rubric_divider_include = 0x7f0d0059;
        public static int assessment_grading_rubric_divider_include_full = 0x7f0d005a;
        public static int assessment_grading_rubric_item_grade = 0x7f0d005b;
        public static int assessment_grading_rubric_list_item_include = 0x7f0d005c;
        public static int assessment_grading_rubric_list_item_level_include = 0x7f0d005d;
        public static int assessment_grading_rubric_manual_include = 0x7f0d005e;
        public static int assessment_grading_rubric_picker_gap_include = 0x7f0d005f;
        public static int assessment_grading_rubric_view_layout = 0x7f0d0060;
        public static int assessment_grading_view_pager_list_header_content_layout = 0x7f0d0061;
    }

    public static final class string {
        public static int assessment_grading_ax_attachment = 0x7f130041;
        public static int assessment_grading_ax_attachment_action_ios = 0x7f130042;
        public static int assessment_grading_ax_invalid_attachment = 0x7f130043;
        public static int assessment_grading_ax_show_assessment_detail = 0x7f130044;
        public static int assessment_grading_ax_submit_late_at = 0x7f130045;
        public static int assessment_grading_batch_summary_grade_percent = 0x7f130046;
        public static int assessment_grading_batch_summary_post_percent = 0x7f130047;
        public static int assessment_grading_batch_summary_tips = 0x7f130048;
        public static int assessment_grading_batch_summary_title = 0x7f130049;
        public static int assessment_grading_content_hide_prompt = 0x7f13004a;
        public static int assessment_grading_content_instruction_title = 0x7f13004b;
        public static int assessment_grading_content_response_header = 0x7f13004c;
        public static int assessment_grading_content_show_prompt = 0x7f13004d;
        public static int assessment_grading_content_uploaded_content_title = 0x7f13004e;
        public static int assessment_grading_feedback_ax = 0x7f13004f;
        public static int assessment_grading_feedback_locked_dialog_content = 0x7f130050;
        public static int assessment_grading_feedback_locked_dialog_title = 0x7f130051;
        public static int assessment_grading_invalid_grade = 0x7f130052;
        public static int assessment_grading_override_grade_draft = 0x7f130053;
        public static int assessment_grading_override_grade_posted = 0x7f130054;
        public static int assessment_grading_post_failed_message = 0x7f130055;
        public static int assessment_grading_return_to_overview = 0x7f130056;
        public static int assessment_grading_rubric_empty_score = 0x7f130057;
        public static int assessment_grading_rubric_error_unavailable = 0x7f130058;
        public static int assessment_grading_rubric_item_percent_subtitle = 0x7f130059;
        public static int assessment_grading_rubric_multiple_assigned_dialog_content = 0x7f13005a;
        public static int assessment_grading_rubric_multiple_assigned_dialog_title = 0x7f13005b;
        public static int assessment_grading_rubric_no_point_dialog_content = 0x7f13005c;
        public static int assessment_grading_rubric_no_point_dialog_title = 0x7f13005d;
        public static int assessment_grading_rubric_percent_format = 0x7f13005e;
        public static int assessment_grading_rubric_total_grade_title = 0x7f13005f;
        public static int assessment_grading_rubric_unavailable_dialog_content = 0x7f130060;
        public static int assessment_grading_rubric_unavailable_dialog_title = 0x7f130061;
        public static int assessment_grading_sticky_override = 0x7f130062;
        public static int assessment_grading_sticky_override_grade = 0x7f130063;
        public static int assessment_grading_submit_late = 0x7f130064;
    }

    public static final class style {
        public static int GradePillViewStyle_RubricItem = 0x7f1401fe;
    }
}
