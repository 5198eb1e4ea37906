package com.melnofen.android.bbcoursegrades;

public final class R {
	public static final class id {
		public static int course_grades_filter_and_sort_tv = 2131362585;
		public static int course_grades_filter_content_empty_tv = 2131362586;
		public static int course_grades_filter_sub_content_empty_tv = 2131362587;
		public static int course_grades_grade_header = 2131362588;
		public static int course_grades_not_empty_vs = 2131362589;
		public static int course_grades_sub_content_empty_tv = 2131362590;
		public static int course_no_grades_container = 2131362600;
		public static int course_no_grades_filter_container = 2131362601;
		public static int rv_course_grade_root = 2131363836;
		public static int course_grades_content_empty_iv = 2131362582;
		public static int course_grades_content_empty_tv = 2131362583;
		public static int course_grades_empty_vs = 2131362584;
        public static int bbkit_secondary_graphical_container = 2131362274;
        public static int bbkit_secondary_graphical_view = 2131362275;
        public static int course_grades_item_content = 2131364455;
	}

	public static final class drawable {
		public static int bbcourse_grades_state_empty = 2131231145;
		public static int course_grade_full_line_divider = 2131231845;
	}

	public static final class dimen {
		public static int bb_course_grades_content_list_item_text_padding_side = 2131165452;
		public static int bb_course_grades_content_list_margin_end = 2131165453;
		public static int bb_course_grades_content_list_margin_start = 2131165454;
		public static int bb_course_grades_empty_illustration_margin_top = 2131165455;
		public static int bb_course_grades_empty_item_content_font_size = 2131165456;
		public static int bb_course_grades_empty_item_content_margin_top = 2131165457;
		public static int bb_course_grades_empty_item_padding_side = 2131165458;
		public static int bb_course_grades_empty_item_sub_content_font_size = 2131165459;
		public static int bb_course_grades_empty_item_sub_content_margin_side = 2131165460;
		public static int bb_course_grades_empty_item_sub_content_margin_top = 2131165461;
		public static int bb_course_grades_header_padding_bottom = 2131165462;
		public static int bb_course_grades_header_padding_top = 2131165463;
	}

	public static final class layout {
		public static int bb_course_grades_container_item_list = 2131558529;
		public static int bb_course_grades_empty_view_layout = 2131558530;
		public static int bb_course_grades_fragment = 2131558531;
		public static int bb_course_grades_header_layout = 2131558532;
        public static int bb_course_grades_content_layout = 2131559089;
	}

	public static final class string {
		public static int bb_course_grades_empty_item_content = 2131951744;
		public static int bb_course_grades_empty_item_sub_content = 2131951745;
		public static int bb_course_grades_empty_item_sub_content_organization = 2131951746;
		public static int bb_course_grades_grading_criteria_title = 2131951747;
		public static int bb_course_grades_item_subtitle_calculator = 2131951748;
		public static int bb_course_grades_item_total_calculator = 2131951749;
		public static int bb_course_grades_title = 2131951750;
		public static int bb_course_total_grade_dialog_description = 2131951751;
	}

	public static final class style {
		public static int BbCourseGradesListItemGradePillStyle = 2132017537;
		public static int BbCourseGradesSubContentStyle = 2132017538;
		public static int BbCourseGradesTitleStyle = 2132017539;
	}
}
