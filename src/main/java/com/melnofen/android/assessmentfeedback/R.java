package com.melnofen.android.assessmentfeedback;

public final class R {
    public static final class color {
        public static int bbassessment_feedback_bg_color=0x7f06004a;
    }
    public static final class dimen {
        public static int bbassessment_feedback_cb_height=0x7f0701e1;
        public static int bbassessment_feedback_close_height=0x7f0701e2;
        public static int bbassessment_feedback_content_editor_font_size=0x7f0701e3;
        public static int bbassessment_feedback_content_instructor_date_subtitle_font_size=0x7f0701e4;
        public static int bbassessment_feedback_content_padding=0x7f0701e5;
        public static int bbassessment_feedback_content_padding_end=0x7f0701e6;
        public static int bbassessment_feedback_content_title_font_size=0x7f0701e7;
        public static int bbassessment_feedback_content_weight=0x7f0701e8;
        public static int bbassessment_feedback_divider=0x7f0701e9;
        public static int bbassessment_feedback_divider_height=0x7f0701ea;
        public static int bbassessment_feedback_margin=0x7f0701eb;
        public static int bbassessment_feedback_padding=0x7f0701ec;
        public static int bbassessment_feedback_title_margin=0x7f0701ed;
        public static int bbassessment_feedback_title_margin_top=0x7f0701ee;
        public static int bbassessment_feedback_title_padding_bottom=0x7f0701ef;
        public static int bbassessment_feedback_view_height=0x7f0701f0;
        public static int bbassessment_feedback_view_margin=0x7f0701f1;
    }
    public static final class id {
        public static int bket_feedback_comment=0x7f0a0224;
        public static int btn_cancel_footer=0x7f0a024f;
        public static int btn_save_footer=0x7f0a025a;
        public static int cb_dont_show_again=0x7f0a0272;
        public static int id_course_overview_group_title=0x7f0a04a6;
        public static int iv_feedback_close=0x7f0a04f5;
        public static int ll_bottom_btns=0x7f0a059b;
        public static int ll_feedback_warning=0x7f0a05aa;
        public static int wv_feedback_comment=0x7f0a0a53;
    }
    public static final class integer {
        public static int btn_weight=0x7f0b0009;
        public static int max_lines=0x7f0b0035;
        public static int weight_sum=0x7f0b004e;
    }
    public static final class layout {
        public static int assessment_feedback_bottom_buttons=0x7f0d004b;
        public static int assessment_feedback_content=0x7f0d004c;
        public static int assessment_feedback_divider=0x7f0d004d;
        public static int assessment_feedback_fragment=0x7f0d004e;
    }
    public static final class string {
        public static int bbassessment_feedback_alert_button_cancel=0x7f130135;
        public static int bbassessment_feedback_alert_button_close=0x7f130136;
        public static int bbassessment_feedback_alert_button_try=0x7f130137;
        public static int bbassessment_feedback_alert_fail=0x7f130138;
        public static int bbassessment_feedback_alert_saving=0x7f130139;
        public static int bbassessment_feedback_alert_success=0x7f13013a;
        public static int bbassessment_feedback_donebar_done=0x7f13013b;
        public static int bbassessment_feedback_edit_warning_body=0x7f13013c;
        public static int bbassessment_feedback_edit_warning_option=0x7f13013d;
        public static int bbassessment_feedback_footer_cancel=0x7f13013e;
        public static int bbassessment_feedback_footer_save=0x7f13013f;
        public static int bbassessment_feedback_header=0x7f130140;
        public static int bbassessment_feedback_input_placeholder=0x7f130141;
        public static int bbassessment_feedback_navigation_title=0x7f130142;
    }
}
