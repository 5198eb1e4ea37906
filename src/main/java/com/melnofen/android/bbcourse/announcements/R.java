package com.melnofen.android.bbcourse.announcements;

public final class R {
    public static final class color {
        public static int bbcourse_announcements_tablet_masthead_background_color = 2131099744;
    }

    public static final class dimen {
        public static int bbcourse_announcements_avatar = 2131165842;
        public static int bbcourse_announcements_bottom_button_content_padding_bottom = 2131165843;
        public static int bbcourse_announcements_bottom_button_content_padding_top = 2131165844;
        public static int bbcourse_announcements_bottom_button_to_layout_padding = 2131165845;
        public static int bbcourse_announcements_bottom_button_to_layout_padding_start = 2131165846;
        public static int bbcourse_announcements_bottom_divider_shadow_height = 2131165847;
        public static int bbcourse_announcements_content_padding_end = 2131165848;
        public static int bbcourse_announcements_content_padding_start = 2131165849;
        public static int bbcourse_announcements_content_padding_universal = 2131165850;
        public static int bbcourse_announcements_create_button_min_height_mobile = 2131165851;
        public static int bbcourse_announcements_create_button_min_height_tablet = 2131165852;
        public static int bbcourse_announcements_create_button_width = 2131165853;
        public static int bbcourse_announcements_decoration_height = 2131165854;
        public static int bbcourse_announcements_decoration_shadow_height = 2131165855;
        public static int bbcourse_announcements_empty_item_button_content_font_size = 2131165856;
        public static int bbcourse_announcements_empty_item_content_font_size = 2131165857;
        public static int bbcourse_announcements_empty_item_content_margin_top = 2131165858;
        public static int bbcourse_announcements_empty_item_margin_top = 2131165859;
        public static int bbcourse_announcements_empty_item_padding_side = 2131165860;
        public static int bbcourse_announcements_empty_item_sub_content_font_size = 2131165861;
        public static int bbcourse_announcements_empty_item_sub_content_margin_side = 2131165862;
        public static int bbcourse_announcements_empty_item_sub_content_margin_top = 2131165863;
        public static int bbcourse_announcements_group_name_font_size = 2131165864;
        public static int bbcourse_announcements_item_content_details_font_size = 2131165865;
        public static int bbcourse_announcements_item_content_details_margin_top = 2131165866;
        public static int bbcourse_announcements_item_content_instructor_date_subtitle_font_size = 2131165867;
        public static int bbcourse_announcements_item_content_padding_end = 2131165868;
        public static int bbcourse_announcements_item_content_padding_start = 2131165869;
        public static int bbcourse_announcements_item_content_title_font_size = 2131165870;
        public static int bbcourse_announcements_item_divider_height = 2131165871;
        public static int bbcourse_announcements_item_divider_margin_bottom = 2131165872;
        public static int bbcourse_announcements_item_instructor_date_subtitle_margin_bottom = 2131165873;
        public static int bbcourse_announcements_item_title_margin_top = 2131165874;
        public static int bbcourse_announcements_not_available_start = 2131165875;
        public static int bbcourse_announcements_small_ii = 2131165876;
        public static int bbcourse_announcements_small_iv = 2131165877;
        public static int bbcourse_announcements_small_ix = 2131165878;
        public static int bbcourse_announcements_small_vi = 2131165879;
        public static int bbcourse_announcements_small_viii = 2131165880;
        public static int bbcourse_announcements_small_x = 2131165881;
        public static int bbcourse_announcements_small_xii = 2131165882;
        public static int bbcourse_announcements_small_xiii = 2131165883;
        public static int bbcourse_announcements_tablet_bottom_divider_shadow_height = 2131165884;
        public static int bbcourse_announcements_tablet_header_layout_button_create_margin_bottom = 2131165885;
        public static int bbcourse_announcements_tablet_header_layout_button_create_margin_end = 2131165886;
        public static int bbcourse_announcements_tablet_header_layout_button_create_margin_top = 2131165887;
        public static int bbcourse_announcements_tablet_header_layout_content_font_size = 2131165888;
        public static int bbcourse_announcements_tablet_header_layout_content_margin_bottom_create = 2131165889;
        public static int bbcourse_announcements_tablet_header_layout_content_margin_end = 2131165890;
        public static int bbcourse_announcements_tablet_header_layout_content_margin_start = 2131165891;
        public static int bbcourse_announcements_tablet_header_layout_content_margin_top_create = 2131165892;
        public static int bbcourse_announcements_tablet_header_layout_margin_bottom = 2131165893;
        public static int bbcourse_announcements_tablet_header_layout_picture_margin_start = 2131165894;
        public static int bbcourse_announcements_tablet_header_layout_picture_margin_top = 2131165895;
    }

    public static final class drawable {
        public static int bbcourse_announcements_speaker_null = 2131231093;
        public static int bbcourse_announcements_tablet_masthead_pic = 2131231094;
        public static int course_announcement_unread = 2131231721;
    }

    public static final class id {
        public static int bbcourse_announcements_empty_rl = 2131362143;
        public static int bbcourse_announcements_item_rl = 2131362144;
        public static int course_announcemens_sub_content_empty_tv = 2131362537;
        public static int course_announcement_avatar = 2131362538;
        public static int course_announcements_content_empty_tv = 2131362539;
        public static int course_announcements_content_rv = 2131362540;
        public static int course_announcements_create_empty_btn = 2131362541;
        public static int course_announcements_create_list_btn = 2131362542;
        public static int course_announcements_empty_bottom_shadow_v = 2131362543;
        public static int course_announcements_empty_vs = 2131362544;
        public static int course_announcements_icon_empty_iv = 2131362545;
        public static int course_announcements_instructor_and_date_tv = 2131362546;
        public static int course_announcements_layout_tablet_bottom_button_ll = 2131362547;
        public static int course_announcements_layout_tablet_content_button_ll = 2131362548;
        public static int course_announcements_list_bottom_shadow_v = 2131362549;
        public static int course_announcements_not_empty_vs = 2131362550;
        public static int course_announcements_root_fl = 2131362551;
        public static int course_announcements_tablet_bottom_divider_v = 2131362552;
        public static int course_announcements_tablet_bottom_shadow_v = 2131362553;
        public static int course_announcements_tablet_masthead_content_tv = 2131362554;
        public static int course_announcements_tablet_masthead_ll = 2131362555;
        public static int course_announcements_title_tv = 2131362556;
        public static int group_title_tv = 2131362944;
        public static int iv_hidden_icon = 2131363103;
        public static int iv_new_announcement = 2131363118;
        public static int not_available_view = 2131363397;
        public static int shadow_above = 2131363908;
        public static int tv_system_alert = 2131364326;
    }

    public static final class layout {
        public static int bbcourse_announcements_decoration = 2131558634;
        public static int bbcourse_announcements_empty_view = 2131558635;
        public static int bbcourse_announcements_fragment = 2131558636;
        public static int bbcourse_announcements_item_container = 2131558637;
        public static int bbcourse_announcements_item_content_webview = 2131558638;
    }

    public static final class string {
        public static int bbcourse_announcements_content_tablet_masthead_create = 2131952224;
        public static int bbcourse_announcements_content_tablet_masthead_create_organization = 2131952225;
        public static int bbcourse_announcements_content_tablet_masthead_not_create = 2131952226;
        public static int bbcourse_announcements_content_tablet_masthead_not_create_organization = 2131952227;
        public static int bbcourse_announcements_current_ones = 2131952234;
        public static int bbcourse_announcements_draft = 2131952235;
        public static int bbcourse_announcements_draft_announcements = 2131952236;
        public static int bbcourse_announcements_empty_item_content_create = 2131952237;
        public static int bbcourse_announcements_empty_item_content_create_organization = 2131952238;
        public static int bbcourse_announcements_empty_item_content_not_create = 2131952239;
        public static int bbcourse_announcements_empty_item_content_not_create_organization = 2131952240;
        public static int bbcourse_announcements_empty_item_sub_content_create = 2131952241;
        public static int bbcourse_announcements_empty_item_sub_content_create_organization = 2131952242;
        public static int bbcourse_announcements_empty_item_sub_content_not_create = 2131952243;
        public static int bbcourse_announcements_empty_item_sub_content_not_create_organization = 2131952244;
        public static int bbcourse_announcements_expired_date_format = 2131952245;
        public static int bbcourse_announcements_file_not_supported = 2131952246;
        public static int bbcourse_announcements_fragment_title = 2131952247;
        public static int bbcourse_announcements_item_subtitle_date_separate_format = 2131952248;
        public static int bbcourse_announcements_normal_button_create = 2131952249;
        public static int bbcourse_announcements_not_available_to_students = 2131952250;
        public static int bbcourse_announcements_not_visible_to_students = 2131952251;
        public static int bbcourse_announcements_outgoing_ones = 2131952252;
        public static int bbcourse_announcements_past_announcements = 2131952253;
        public static int bbcourse_announcements_pendding_date_format = 2131952254;
        public static int bbcourse_announcements_scheduled_announcements = 2131952256;
    }

    public static final class style {
        public static int BbCourseAnnouncementsButtonMobileStyle = 2132017523;
        public static int BbCourseAnnouncementsButtonTabletStyle = 2132017524;
        public static int BbCourseAnnouncementsItemContentTextStyle = 2132017525;
        public static int BbCourseAnnouncementsItemTitleTextStyle = 2132017526;
        public static int BbCourseAnnouncementsTextBaseStyle = 2132017527;
    }
}
