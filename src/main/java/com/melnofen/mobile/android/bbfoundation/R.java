package com.melnofen.mobile.android.bbfoundation;

/** Application-specific resources. */
public final class R {

    /**
     * Bool constants.
     */
    public static final class bool
    {
        /**
         * Boolean flag to identify if the layout is right-to-left.
         */
        public static int    bbfoundation_is_rtl   = 2131034114;

        /**
         * Boolean flag to identify if the app is running on tablet devices
         */
        public static int    bbfoundation_is_tablet   = 2131034115;
    }

    public static final class plurals
    {
        /**
         * Attribute label for attempt left in attempt terms.
         */
        public static int    bbfoundation_assessment_attribute_util_label_attempt_left   = 2131820586;
        /**
         * Numbered-day interval meeting pattern for course schedule.
         */
        public static int    bbfoundation_course_schedule_util_meets_interval_days   = 2131820587;
        /**
         * Numbered-month interval meeting pattern for course schedule.
         */
        public static int    bbfoundation_course_schedule_util_meets_interval_months   = 2131820588;
        /**
         * Numbered-week interval meeting pattern for course schedule.
         */
        public static int    bbfoundation_course_schedule_util_meets_interval_weeks   = 2131820589;
        /**
         * String resource for hour ago.
         */
        public static int    bbfoundation_date_format_util_hour_ago   = 2131820590;
        /**
         * String resource for hour later.
         */
        public static int    bbfoundation_date_format_util_hour_later   = 2131820591;
        /**
         * String resource for minute ago.
         */
        public static int    bbfoundation_date_format_util_minute_ago   = 2131820592;
        /**
         * String resource for minute later.
         */
        public static int    bbfoundation_date_format_util_minute_later   = 2131820593;
        /**
         * String resource for second ago.
         */
        public static int    bbfoundation_date_format_util_second_ago   = 2131820594;
        /**
         * String resource for second later.
         */
        public static int    bbfoundation_date_format_util_second_later   = 2131820595;
        /**
         * Folder attribute sub text for items.
         */
        public static int    bbfoundation_folder_attribute_util_item   = 2131820596;
        /**
         * Folder attribute sub text for over due items.
         */
        public static int    bbfoundation_folder_attribute_util_over_due_item   = 2131820597;
    }

    /**
     * Raw constants.
     */
    public static final class raw
    {
        /**
         * Raw resource for the CA certificate.
         */
        public static int bbfoundation_ca_cert = 2131886080;
    }

    /**
     * String constants.
     */
    public static final class string
    {
        /**
         * String resource id for add to favorites accessibility.
         */
        public static int    bbfoundation_add_to_favorites_ax   = 2131953036;
        /**
         * Attribute label for commented status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_commented   = 2131953037;
        /**
         * Attribute label for draft saved status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_draft_saved   = 2131953038;
        /**
         * Attribute label for missed status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_missed   = 2131953039;
        /**
         * Attribute label for new status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_new   = 2131953040;
        /**
         * Attribute label for over due status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_over_due   = 2131953041;
        /**
         * Attribute label for submitted status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_submitted   = 2131953042;
        /**
         * Attribute label for submitted late status.
         */
        public static int    bbfoundation_assessment_attribute_util_label_submitted_late   = 2131953043;
        /**
         * String identifier for unlimited attempts in case of assessments.
         */
        public static int    bbfoundation_assessment_attribute_util_unlimited_attempt   = 2131953044;
        /**
         * String to identify "new".
         */
        public static int    bbfoundation_attribute_new   = 2131953045;
        /**
         * String to identify "today".
         */
        public static int    bbfoundation_attribute_today   = 2131953046;
        /**
         * String to identify "today" in small letters.
         */
        public static int    bbfoundation_attribute_today_small_letter   = 2131953047;
        /**
         * String to identify "tomorrow".
         */
        public static int    bbfoundation_attribute_tomorrow   = 2131953048;
        /**
         * String to form attribute sub-text.
         */
        public static int    bbfoundation_attribute_util_connector   = 2131953049;
        /**
         * Attribute label for due date.
         */
        public static int    bbfoundation_attribute_util_due_date   = 2131953050;
        /**
         * Attribute label for over due.
         */
        public static int    bbfoundation_attribute_util_label_overdue   = 2131953051;
        /**
         * Attribute label for modified.
         */
        public static int    bbfoundation_attribute_util_modified   = 2131953052;
        /**
         * Attribute label for posted.
         */
        public static int    bbfoundation_attribute_util_posted   = 2131953053;
        /**
         * Attribute label for viewed.
         */
        public static int    bbfoundation_attribute_util_viewed   = 2131953054;
        /**
         * String to identify "yesterday".
         */
        public static int    bbfoundation_attribute_yesterday   = 2131953055;
        /**
         * String to identify "yesterday" in small letters.
         */
        public static int    bbfoundation_attribute_yesterday_small_letter   = 2131953056;
        /**
         * Location accessibility string in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_location_ax   = 2131953057;
        /**
         * Meets everyday.
         */
        public static int    bbfoundation_course_schedule_util_meets_daily   = 2131953058;
        /**
         * Meets monthly.
         */
        public static int    bbfoundation_course_schedule_util_meets_monthly   = 2131953059;
        /**
         * Meets monthly with day.
         */
        public static int    bbfoundation_course_schedule_util_meets_monthly_with_day   = 2131953060;
        /**
         * Meets weekly.
         */
        public static int    bbfoundation_course_schedule_util_meets_weekly   = 2131953061;
        /**
         * String resource identifier for multiple locations.
         */
        public static int    bbfoundation_course_schedule_util_multiple_locations   = 2131953062;
        /**
         * String resource identifier for multiple times.
         */
        public static int    bbfoundation_course_schedule_util_multiple_times   = 2131953063;
        /**
         * String resource for time in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_time   = 2131953064;
        /**
         * Time accessibility string in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_time_ax   = 2131953065;
        /**
         * Time name accessibility string in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_time_name_ax   = 2131953066;
        /**
         * String resource for separator in time display.
         */
        public static int    bbfoundation_course_schedule_util_time_separator   = 2131953067;
        /**
         * Weekday consecutive string in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_weekday_consecutive   = 2131953068;
        /**
         * Weekday consecutive accessibility in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_weekday_consecutive_ax   = 2131953069;
        /**
         * String resource for weekday time component in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_weekday_time   = 2131953070;
        /**
         * Accessibility string resource for weekday time component in course schedule.
         */
        public static int    bbfoundation_course_schedule_util_weekday_time_ax   = 2131953071;
        /**
         * Date time string resource for displaying date time together.
         */
        public static int    bbfoundation_date_format_util_date_time   = 2131953072;
        /**
         * Date time accessibility string resource for displaying date time together.
         */
        public static int    bbfoundation_date_format_util_date_time_ax   = 2131953073;
        /**
         * String resource for moments ago.
         */
        public static int    bbfoundation_date_format_util_moments_ago   = 2131953074;
        /**
         * Calendar tiny friday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_friday   = 2131953075;
        /**
         * Calendar tiny monday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_monday   = 2131953076;
        /**
         * Calendar tiny saturday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_saturday   = 2131953077;
        /**
         * Calendar tiny sunday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_sunday   = 2131953078;
        /**
         * Calendar tiny thursday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_thursday   = 2131953079;
        /**
         * Calendar tiny tuesday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_tuesday   = 2131953080;
        /**
         * Calendar tiny wednesday.
         */
        public static int    bbfoundation_date_util_calendar_tiny_wednesday   = 2131953081;
        /**
         * Folder attribute sub text for due today.
         */
        public static int    bbfoundation_folder_attribute_util_due_today   = 2131953082;
        /**
         * Folder attribute sub text for due tomorrow.
         */
        public static int    bbfoundation_folder_attribute_util_due_tomorrow   = 2131953083;
        /**
         * Attribute status for attribute comment added.
         */
        public static int    bbfoundation_grade_discussion_attribute_comment_added   = 2131953084;
        /**
         * Attribute status for attribute comment late.
         */
        public static int    bbfoundation_grade_discussion_attribute_comment_late   = 2131953085;
        /**
         * Attribute status for attribute comment missed.
         */
        public static int    bbfoundation_grade_discussion_attribute_comment_missed   = 2131953086;
        /**
         * Attribute status for attribute comment not available.
         */
        public static int    bbfoundation_grade_discussion_attribute_comment_not_available   = 2131953087;
        /**
         * Attribute status for attribute comment will be available.
         */
        public static int    bbfoundation_grade_discussion_attribute_comment_will_be_available   = 2131953088;
        /**
         * String resource for number to grade.
         */
        public static int    bbfoundation_number_format_to_grade   = 2131953089;
        /**
         * Display name format for the profile.
         */
        public static int    bbfoundation_profile_display_name_format   = 2131953090;
        /**
         * String resource id for remove from favorites accessibility.
         */
        public static int    bbfoundation_remove_from_favorites_ax   = 2131953091;
        /**
         * URL span error message when no activity is found.
         */
        public static int    bbfoundation_url_span_no_activity_found   = 2131953092;
    }

}
