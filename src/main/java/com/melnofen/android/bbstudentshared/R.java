package com.melnofen.android.bbstudentshared;

public final class R {

    public static final class color {
        public static int shared_content_title_color_selector = 2131100782;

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

        public drawable() {
        }
    }
}
