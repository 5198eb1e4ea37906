package com.melnofen.android.bbcoursediscussion;

public final class R {
    public static final class color {
        public static int bbcourse_discusions_bottom_transparent_color = 2131099753;
        public static int course_discussion_item_foreground_color_selector = 2131099947;
        public static int course_discussion_middle_grey_text_color_selector = 2131099948;
    }

    public static final class dimen {
        public static int bb_course_discussion_12dp = 2131165384;
        public static int bb_course_discussion_14dp = 2131165385;
        public static int bb_course_discussion_18dp = 2131165390;
        public static int bb_course_discussion_50dp = 2131165405;
        public static int bb_course_discussion_55dp = 2131165406;
        public static int bb_course_discussion_5dp = 2131165408;
        public static int bb_course_discussion_87dp = 2131165413;
        public static int course_discussion_thumbnail_left_margin = 2131166594;
        public static int course_discussion_thumbnail_size = 2131166595;
        public static int course_discussion_thumbnail_top_margin = 2131166596;
        public static int course_discussion_time_stamp_icon_margin_right = 2131166597;
        public static int course_discussion_title_margin_top = 2131166598;
        public static int course_discussions_bottom_button_margin_bottom = 2131166599;
        public static int course_discussions_bottom_button_margin_end = 2131166600;
        public static int course_discussions_bottom_button_margin_top = 2131166601;
        public static int course_discussions_bottom_button_width = 2131166602;
        public static int course_discussions_bottom_container_min_height = 2131166603;
        public static int course_discussions_empty_description_font_size = 2131166604;
        public static int course_discussions_empty_description_padding_top = 2131166605;
        public static int course_discussions_empty_image_padding_top = 2131166606;
        public static int course_discussions_empty_image_size = 2131166607;
        public static int course_discussions_empty_title_font_size = 2131166608;
        public static int course_discussions_empty_title_padding_top = 2131166609;
        public static int course_discussions_fab_margin = 2131166610;
        public static int course_discussions_item_margin_start = 2131166611;
        public static int course_discussions_item_margin_top = 2131166612;
        public static int course_discussions_list_item_additional_content_margin_top = 2131166613;
        public static int course_discussions_list_item_additional_icon_margin_top = 2131166614;
        public static int course_discussions_list_item_thread_additional_text_padding_start = 2131166615;
        public static int course_discussions_list_margin_horizontal = 2131166616;
        public static int course_discussions_list_margin_tablet_landscape_horizontal = 2131166617;
    }

    public static final class drawable {
        public static int course_discussion_conditional_release_icon_press = 2131231837;
        public static int course_discussion_conditional_release_selector = 2131231838;
        public static int course_discussion_skeleton_circle_drawable = 2131231839;
        public static int course_discussions_empty = 2131231840;
        public static int course_discussions_invisible = 2131231841;
        public static int course_discussions_invisible_selected = 2131231842;
        public static int discussion_group = 2131231944;
        public static int discussion_group_invisible_selector = 2131231947;
        public static int discussion_group_list_item_selector = 2131231948;
        public static int discussion_group_selected = 2131231949;
        public static int discussion_thread = 2131231951;
        public static int discussion_thread_list_item_selector = 2131231952;
        public static int discussion_thread_selected = 2131231953;
        public static int ic_new_thread = 2131232167;
        public static int item_divider = 2131232189;
    }

    public static final class id {
        public static int course_discussions_bottom_container = 2131362574;
        public static int course_discussions_container = 2131362575;
        public static int course_discussions_empty_container = 2131362576;
        public static int course_discussions_empty_description = 2131362577;
        public static int course_discussions_empty_image = 2131362578;
        public static int course_discussions_empty_title = 2131362579;
        public static int course_discussions_recycle_view = 2131362580;
        public static int course_discussions_start_thread_button = 2131362581;
        public static int list_item_view = 2131363217;
        public static int ll_custom_additional_container = 2131363239;
        public static int ll_title_time_stamp = 2131363260;
        public static int pull_refresh_discussion = 2131363714;
        public static int sk_iv_thumbnail = 2131363932;
        public static int sk_tv_discussion_primary_desc = 2131363933;
        public static int sk_tv_discussion_secondary_desc = 2131363934;
        public static int sk_tv_message_title = 2131363938;
        public static int skeleton_loading_layout = 2131363942;
        public static int tv_extra_text_info = 2131364232;
    }

    public static final class layout {
        public static int course_discussion_custom_additional_info_layout = 2131558840;
        public static int course_discussion_layout = 2131558845;
        public static int course_discussion_list_item_layout = 2131558846;
        public static int course_discussion_list_item_skeleton = 2131558847;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
    }

    public static final class plurals {
        public static int bbcourse_discussions_list_item_discussions = 2131820571;
        public static int bbcourse_discussions_list_item_replies = 2131820572;
    }

    public static final class string {
        public static int bbcourse_discussion_list_unavailable_error = 2131952507;
        public static int bbcourse_discussion_list_unavailable_error_organization = 2131952508;
        public static int bbcourse_discussions_bottom_add_new = 2131952513;
        public static int bbcourse_discussions_component_title = 2131952514;
        public static int bbcourse_discussions_course_complete_message = 2131952515;
        public static int bbcourse_discussions_discussion_deleted_snack_bar = 2131952516;
        public static int bbcourse_discussions_discussion_not_deleted_snack_bar = 2131952517;
        public static int bbcourse_discussions_empty_text = 2131952518;
        public static int bbcourse_discussions_empty_text_organization = 2131952519;
        public static int bbcourse_discussions_empty_title = 2131952520;
        public static int bbcourse_discussions_group_discussion = 2131952521;
        public static int bbcourse_discussions_list_item_anonymous = 2131952522;
        public static int bbcourse_discussions_list_item_conditional_release = 2131952523;
        public static int bbcourse_discussions_list_item_discussions_new = 2131952524;
        public static int bbcourse_discussions_list_item_due = 2131952525;
        public static int bbcourse_discussions_list_item_graded = 2131952526;
        public static int bbcourse_discussions_list_item_graded_type_other = 2131952527;
        public static int bbcourse_discussions_list_item_graded_type_score = 2131952528;
        public static int bbcourse_discussions_list_item_hidden = 2131952529;
        public static int bbcourse_discussions_list_item_hidden_organization = 2131952530;
        public static int bbcourse_discussions_list_item_participate_by = 2131952531;
        public static int bbcourse_discussions_list_item_start_by = 2131952532;
        public static int bbcourse_discussions_list_item_start_by_anonymous = 2131952533;
        public static int bbcourse_discussions_list_item_start_by_you = 2131952534;
        public static int bbcourse_discussions_list_item_unavailable = 2131952535;
        public static int bbcourse_discussions_list_item_unavailable_organization = 2131952536;
        public static int bbcourse_discussions_list_item_zero_discussions = 2131952537;
        public static int bbcourse_discussions_original_thought_empty_text = 2131952538;
        public static int bbcourse_discussions_original_thought_empty_title = 2131952539;
    }

    public static final class style {
        public static int AppTheme = 2132017172;
    }
}
