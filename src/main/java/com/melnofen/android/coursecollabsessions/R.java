package com.melnofen.android.coursecollabsessions;

public final class R {

    public static final class color {
        public static int course_collab_sessions_subtitle_color_selector = 2131099937;
        public static int course_collab_sessions_title_color_selector = 2131099938;
    }

    public static final class dimen {
        public static int course_collab_date_picker_height = 2131166518;
        public static int course_collab_date_picker_parent_height = 2131166519;
        public static int course_collab_date_picker_width = 2131166520;
        public static int course_collab_dimens_14dp = 2131166521;
        public static int course_collab_dimens_16dp = 2131166522;
        public static int course_collab_dimens_1dp = 2131166523;
        public static int course_collab_dimens_4dp = 2131166524;
        public static int course_collab_dimens_8dp = 2131166525;
        public static int course_collab_dimens_text_14sp = 2131166526;
        public static int course_collab_sessions_course_room_divider_height = 2131166527;
        public static int course_collab_sessions_margin = 2131166528;
        public static int course_collab_sessions_margin_end = 2131166529;
        public static int course_collab_sessions_other_session_divider_height = 2131166530;
        public static int course_collab_sessions_other_session_start_padding = 2131166531;
        public static int course_collab_sessions_section_header_filter_font_size = 2131166532;
        public static int course_collab_sessions_section_header_filter_height = 2131166533;
        public static int course_collab_sessions_section_header_font_size = 2131166534;
        public static int course_collab_sessions_section_header_height = 2131166535;
        public static int course_collab_sessions_section_header_start_padding = 2131166536;
        public static int course_collab_sessions_setting_option_padding = 2131166537;
        public static int course_collab_sessions_setting_option_size = 2131166538;
    }

    public static final class drawable {
        public static int course_collab_down_side_arrow = 2131231780;
        public static int course_collab_sessions_bg_dark_grey = 2131231781;
        public static int course_collab_sessions_bg_drak_grey_line = 2131231782;
        public static int course_collab_sessions_bg_goast_grey = 2131231783;
        public static int course_collab_sessions_calendar = 2131231784;
        public static int course_collab_sessions_course_room_closed = 2131231785;
        public static int course_collab_sessions_course_room_closed_default = 2131231786;
        public static int course_collab_sessions_course_room_closed_press = 2131231787;
        public static int course_collab_sessions_course_room_item_divider = 2131231788;
        public static int course_collab_sessions_course_room_open_default = 2131231789;
        public static int course_collab_sessions_course_room_open_press = 2131231790;
        public static int course_collab_sessions_course_room_opened = 2131231791;
        public static int course_collab_sessions_default = 2131231792;
        public static int course_collab_sessions_empty_full_divider = 2131231793;
        public static int course_collab_sessions_other_session_divider = 2131231794;
        public static int course_collab_sessions_other_session_full_divider = 2131231795;
        public static int course_collab_sessions_rounded_rectangle = 2131231796;
        public static int course_collab_sessions_section_header_divider = 2131231797;
        public static int course_collab_sessions_vertical_dots = 2131231798;
        public static int course_collab_sessions_vertical_dots_default = 2131231799;
        public static int course_collab_sessions_vertical_dots_press = 2131231800;
        public static int course_collab_sessions_video = 2131231801;
    }

    public static final class id {
        public static int action_cancel = 2131361873;
        public static int action_previous_sessions = 2131361885;
        public static int action_save_guest_link_url = 2131361886;
        public static int action_session_cancel = 2131361887;
        public static int action_sessions_in_range = 2131361888;
        public static int action_upcoming_sessions = 2131361890;
        public static int collabOtherSectionFilter = 2131362465;
        public static int end_date_tv = 2131362744;
        public static int join_room = 2131363145;
        public static int ll_end_date_picker = 2131363241;
        public static int ll_start_date_picker = 2131363258;
        public static int manage_sessions = 2131363295;
        public static int picker_end_view = 2131363469;
        public static int picker_start_view = 2131363470;
        public static int recycler_view = 2131363775;
        public static int rl_session_range_picker = 2131363809;
        public static int second_view = 2131363884;
        public static int start_date_tv = 2131364000;
        public static int start_view = 2131364001;
        public static int tv_join_room = 2131364250;
        public static int tv_section_filter = 2131364307;
        public static int tv_section_header = 2131364308;
        public static int tv_to = 2131364332;
    }

    public static final class layout {
        public static int course_collab_seesions_room_option = 2131558827;
        public static int course_collab_sessions_fragment = 2131558828;
        public static int course_collab_sessions_section_header_item = 2131558829;
        public static int course_collab_sessions_setting_option = 2131558830;
    }

    public static final class menu {
        public static int course_collab_sessions_filter_options = 2131689477;
        public static int course_collab_sessions_setting_options = 2131689478;
    }

    public static final class string {
        public static int bb_course_collab_sessions_course_room_available_subtitle = 2131951718;
        public static int bb_course_collab_sessions_course_room_enter_now = 2131951719;
        public static int bb_course_collab_sessions_course_room_join_now = 2131951720;
        public static int bb_course_collab_sessions_course_room_join_subtitle = 2131951721;
        public static int bb_course_collab_sessions_course_room_lock_subtitle = 2131951722;
        public static int bb_course_collab_sessions_course_room_title = 2131951723;
        public static int bb_course_collab_sessions_date_error = 2131951724;
        public static int bb_course_collab_sessions_filter_range_end_date = 2131951725;
        public static int bb_course_collab_sessions_filter_range_start_date = 2131951726;
        public static int bb_course_collab_sessions_filter_range_to = 2131951727;
        public static int bb_course_collab_sessions_get_launch_info_error = 2131951728;
        public static int bb_course_collab_sessions_manage_sessions = 2131951729;
        public static int bb_course_collab_sessions_other_session_action_cancel = 2131951730;
        public static int bb_course_collab_sessions_other_session_action_copy_guest_link = 2131951731;
        public static int bb_course_collab_sessions_other_session_end_subtitle = 2131951732;
        public static int bb_course_collab_sessions_other_session_no_end_subtitle = 2131951733;
        public static int bb_course_collab_sessions_other_session_section_header = 2131951734;
        public static int bb_course_collab_sessions_other_session_start_subtitle = 2131951735;
        public static int bb_course_collab_sessions_previous = 2131951736;
        public static int bb_course_collab_sessions_range = 2131951737;
        public static int bb_course_collab_sessions_session_item_more_action_ax = 2131951738;
        public static int bb_course_collab_sessions_snackbar_message = 2131951739;
        public static int bb_course_collab_sessions_title = 2131951740;
        public static int bb_course_collab_sessions_upcoming = 2131951741;
        public static int bb_course_collab_sessions_view_recordings_subtitle = 2131951742;
        public static int bb_course_collab_sessions_view_recordings_title = 2131951743;
    }

    public static final class style {
        public static int BbCourseCollabSessionsDatePicker = 2132017531;
        public static int BbCourseCollabSessionsPopupMenu = 2132017532;
        public static int BbCourseCollabSessionsSettingOption = 2132017533;
        public static int PushNotificationSettingSwitch = 2132017723;
    }
}
