package com.melnofen.android.bbstudent;

public final class R {
    public static final class color {
        public static int student_disk_full_error_translucent_bg = 2131100802;
        public static int student_splash_bg = 2131100803;
        public static int global_divider = 2131100121;
        public static int global_secondary = 2131100122;
        public static int global_tertiary = 2131100123;
        public static int global_white = 2131100124;
        public static int iconic_orange = 2131100134;
    }
    public static final class drawable {
        public static int ic_bbassist = 2131232068;
        public static int ic_launcher_background = 2131232150;
        public static int ic_launcher_foreground = 2131232151;
        public static int ic_more_menu_about = 2131232160;
        public static int ic_more_menu_help = 2131232161;
        public static int ic_splash_background = 2131232174;
        public static int ic_splash_foreground = 2131232175;
        public static int splash_background = 2131232445;
        public static int student_courses_hc_light = 2131232468;
        public static int student_grades_hc_light = 2131232469;
        public static int student_ic_bbassist = 2131232470;
        public static int student_ic_institution = 2131232471;
        public static int student_ic_menu_calendar = 2131232472;
        public static int student_ic_menu_course = 2131232473;
        public static int student_ic_menu_grades = 2131232474;
        public static int student_ic_menu_organization = 2131232475;
        public static int student_ic_menu_stream = 2131232476;
        public static int student_planner_dark_default = 2131232477;
        public static int student_profile_user = 2131232478;
        public static int data_picker_list_item_text_color = 2131232206;
        public static int ic_drawer_calendar = 2131232517;
        public static int ic_drawer_grades = 2131232518;
        public static int ic_drawer_mycourses = 2131232519;
        public static int ic_drawer_planner = 2131232520;
        public static int ic_drawer_white = 2131232521;
        public static int ic_stat_notify_bb_logo = 2131232535;
        public static int icon_nav_bar_guided_apt = 2131232537;
        public static int icon_notification = 2131232538;
        public static int temp_student_ftue_slideshow_slide_1 = 2131232824;
        public static int temp_student_ftue_slideshow_slide_2 = 2131232825;
        public static int temp_student_ftue_slideshow_slide_3 = 2131232826;
        public static int temp_student_ftue_slideshow_slide_4 = 2131232827;
        public static int temp_student_ftue_slideshow_slide_5 = 2131232828;
    }
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
        public static int ic_splash = 2131755010;
        public static int ic_splash_round = 2131755011;
    }
    public static final class string {
        public static int app_name = 2131951645;
        public static int bbstudent_app_description = 2131954080;
        public static int bbstudent_course_card_instructor_name = 2131954081;
        public static int bbstudent_course_card_title_all_terms = 2131954082;
        public static int bbstudent_course_card_title_complete = 2131954083;
        public static int bbstudent_course_card_title_current = 2131954084;
        public static int bbstudent_course_card_title_upcoming = 2131954085;
        public static int bbstudent_course_instructor_display_name_format = 2131954086;
        public static int bbstudent_course_overview_assistant = 2131954087;
        public static int bbstudent_course_overview_grader = 2131954088;
        public static int bbstudent_course_overview_ins = 2131954089;
        public static int bbstudent_course_overview_leader = 2131954090;
        public static int bbstudent_course_overview_marker = 2131954091;
        public static int bbstudent_course_overview_ta = 2131954092;
        public static int bbstudent_disk_full_error_dialog_msg = 2131954093;
        public static int bbstudent_disk_full_error_dialog_ok_btn = 2131954094;
        public static int bbstudent_disk_full_error_dialog_title = 2131954095;
        public static int bbstudent_file_not_supported = 2131954096;
        public static int bbstudent_force_logout_dialog_button = 2131954097;
        public static int bbstudent_force_logout_dialog_content = 2131954098;
        public static int bbstudent_force_logout_dialog_title = 2131954099;
        public static int bbstudent_gcm_notification_name = 2131954100;
        public static int bbstudent_grade_subtile_final = 2131954101;
        public static int bbstudent_grade_subtile_final_grade = 2131954102;
        public static int bbstudent_grade_subtile_no_grade = 2131954103;
        public static int bbstudent_grade_subtile_running_tally = 2131954104;
        public static int bbstudent_grade_subtile_running_tally_participation = 2131954105;
        public static int bbstudent_grade_subtile_unofficial_final = 2131954106;
        public static int bbstudent_grade_subtile_unofficial_final_grade = 2131954107;
        public static int bbstudent_grade_subtitle_no_grade_organization = 2131954108;
        public static int bbstudent_grade_title_class_average = 2131954109;
        public static int bbstudent_grade_title_class_average_organization = 2131954110;
        public static int bbstudent_grade_title_current_grade = 2131954111;
        public static int bbstudent_grade_title_current_mark = 2131954112;
        public static int bbstudent_grade_title_currently_passing = 2131954113;
        public static int bbstudent_grade_title_median_class_grade = 2131954114;
        public static int bbstudent_grade_title_median_class_grade_organization = 2131954115;
        public static int bbstudent_grade_title_zero_grade = 2131954116;
        public static int bbstudent_menu_assist = 2131954117;
        public static int bbstudent_menu_calendar = 2131954118;
        public static int bbstudent_menu_course = 2131954119;
        public static int bbstudent_menu_discovery = 2131954120;
        public static int bbstudent_menu_grades = 2131954121;
        public static int bbstudent_menu_institution = 2131954122;
        public static int bbstudent_menu_institution_page = 2131954123;
        public static int bbstudent_menu_logout = 2131954124;
        public static int bbstudent_menu_message = 2131954125;
        public static int bbstudent_menu_more = 2131954126;
        public static int bbstudent_menu_organization = 2131954127;
        public static int bbstudent_menu_profile = 2131954128;
        public static int bbstudent_menu_setting = 2131954129;
        public static int bbstudent_menu_settings = 2131954130;
        public static int bbstudent_menu_stream = 2131954131;
        public static int bbstudent_menu_tools = 2131954132;
        public static int bbstudent_scheme_bbstudent = 2131954133;
        public static int bbstudent_scheme_blackboard = 2131954134;
        public static int bbstudent_settings_about = 2131954135;
        public static int bbstudent_settings_biometric_login = 2131954136;
        public static int bbstudent_settings_discovery_information = 2131954137;
        public static int bbstudent_settings_email_notifications = 2131954138;
        public static int bbstudent_settings_face_id = 2131954139;
        public static int bbstudent_settings_feedback = 2131954140;
        public static int bbstudent_settings_general = 2131954141;
        public static int bbstudent_settings_help = 2131954142;
        public static int bbstudent_settings_institutional_policy = 2131954143;
        public static int bbstudent_settings_language = 2131954144;
        public static int bbstudent_settings_linked_accounts = 2131954145;
        public static int bbstudent_settings_logout = 2131954146;
        public static int bbstudent_settings_notification = 2131954147;
        public static int bbstudent_settings_offline_content = 2131954148;
        public static int bbstudent_settings_privacy = 2131954149;
        public static int bbstudent_settings_privacy_policy = 2131954150;
        public static int bbstudent_settings_profile_privacy = 2131954151;
        public static int bbstudent_settings_push_notifications = 2131954152;
        public static int bbstudent_settings_stream_notifications = 2131954153;
        public static int bbstudent_settings_terms_of_use = 2131954154;
        public static int bbstudent_settings_touch_id = 2131954155;
        public static int bbstudent_ua_pattern = 2131954156;
        public static int bbstudent_update_available_dialog_button = 2131954157;
        public static int bbstudent_update_available_dialog_content = 2131954158;
        public static int bbstudent_update_available_dialog_title = 2131954159;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131954192;
        public static int com_google_firebase_crashlytics_version_control_info = 2131954193;
        public static int default_web_client_id = 2131954228;
        public static int firebase_database_url = 2131954247;
        public static int gcm_defaultSenderId = 2131954248;
        public static int google_api_key = 2131954252;
        public static int google_app_id = 2131954253;
        public static int google_crash_reporting_api_key = 2131954254;
        public static int google_storage_bucket = 2131954255;
        public static int project_id = 2131954410;
        public static int android_bbstudent_current_branch_name = 2131952357;
        public static int android_bbstudent_current_commit_hash = 2131952358;
        public static int navigationdrawer_item_caption_calendar = 2131954971;
        public static int navigationdrawer_item_caption_demo_data_picker = 2131954972;
        public static int navigationdrawer_item_caption_grades = 2131954973;
        public static int navigationdrawer_item_caption_my_courses = 2131954974;
        public static int navigationdrawer_item_caption_profile = 2131954975;
        public static int navigationdrawer_item_caption_programs = 2131954976;
        public static int navigationdrawer_item_caption_stream = 2131954977;
        public static int planner_title = 2131955009;
    }
    public static final class style {
        public static int DiskFullErrorTheme = 2132017653;
        public static int SplashTheme = 2132017808;
        public static int StudentTheme = 2132017820;
        public static int Theme_App_Starting = 2132017945;
    }
    public static final class xml {
        public static int file_paths = 2132148224;
        public static int network_security_config = 2132148226;
    }

    public static final class array {
        public static int student_ftue_slideshow_screen_title = 2130903073;
        public static int student_ftue_video_release_description = 2130903074;
        public static int student_ftue_video_release_name = 2130903075;

        public array() {
        }
    }

    public static final class id {
        public static int cursor = 2131364473;
        public static int data_picker_container = 2131364479;
        public static int data_picker_demo_animation_view = 2131364480;
        public static int data_picker_demo_translate_view = 2131364481;
        public static int screen = 2131365055;
        public static int screen_container = 2131365056;
        public static int text = 2131365223;

        public id() {
        }
    }

    public static final class layout {
        public static int data_picker_item_list_layout = 2131559236;
        public static int drill_down_demo_layout = 2131559254;

        public layout() {
        }
    }

    public static final class raw {
        public static int ftue_01 = 2131886084;
        public static int ftue_02 = 2131886085;

        public raw() {
        }
    }
}
