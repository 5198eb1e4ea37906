package com.melnofen.android.bbcourseassessments;

public final class R {
    public static final class id {
        public static int rv_course_grade_root = 2131363836;
    }
    public static final class layout {
        public static int bb_course_assessment_container_item_list = 2131558499;
    }
    public static final class plurals {

        public static int bbcourse_assessments_ax_item_to_grade = 2131820561;
        public static int bbcourse_assessments_ax_item_to_post = 2131820562;
        public static int bbcourse_assessments_header_total_item = 2131820563;

    }
    public static final class string {
        public static int bbcourse_assessments_empty_needs_attention = 2131952257;
        public static int bbcourse_assessments_empty_no_assessments_available = 2131952258;
        public static int bbcourse_assessments_empty_nothing_posted = 2131952259;
        public static int bbcourse_assessments_item_access_ended_on = 2131952260;
        public static int bbcourse_assessments_item_average_grade = 2131952261;
        public static int bbcourse_assessments_item_hidden_from_participants = 2131952262;
        public static int bbcourse_assessments_item_hidden_from_students = 2131952263;
        public static int bbcourse_assessments_item_needs_attention_time = 2131952264;
        public static int bbcourse_assessments_item_not_available_to_participants = 2131952265;
        public static int bbcourse_assessments_item_not_available_to_students = 2131952266;
        public static int bbcourse_assessments_item_posted_time = 2131952267;
        public static int bbcourse_assessments_item_text_based_grades = 2131952268;
        public static int bbcourse_assessments_item_thousand = 2131952269;
        public static int bbcourse_assessments_item_title_needs_attention = 2131952270;
        public static int bbcourse_assessments_item_title_not_yet_submitted = 2131952271;
        public static int bbcourse_assessments_item_title_posted = 2131952272;
        public static int bbcourse_assessments_item_title_unsupported = 2131952273;
        public static int bbcourse_assessments_item_to_grade = 2131952274;
        public static int bbcourse_assessments_item_to_post = 2131952275;
        public static int bbcourse_assessments_item_visible_on = 2131952276;
        public static int bbcourse_assessments_item_visible_until = 2131952277;
        public static int bbcourse_assessments_item_web_only_grading = 2131952278;
        public static int bbcourse_assessments_web_only_grading_dialog_close = 2131952279;
        public static int bbcourse_assessments_web_only_grading_dialog_content = 2131952280;
        public static int bbcourse_assessments_web_only_grading_dialog_ok = 2131952281;

    }
}
