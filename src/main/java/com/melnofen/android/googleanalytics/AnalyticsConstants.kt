/*
 * Holds the fixed strings that the analytics code reports: event names, parameter keys and
 * parameter values. Many of them are grouped into enums, each with one text property that carries
 * the reported string. Most enums take their text from a constant declared above, so that constant
 * is the single place the reported value is set. ProfileSectionType, the settings toggle and list
 * enums, and CourseType hold literals instead. No logic runs here, and an enum entry's name, its
 * ordinal and its reported text are independent of one another.
 */
package com.melnofen.android.googleanalytics

import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType

/**
 * Every member is a const val, which Kotlin inlines as a compile-time String wherever it is read.
 * Changing a value therefore changes what is reported at every use, and earlier data recorded
 * under the old string will no longer match.
 */
object AnalyticsConstants {
    /**
     * Content type texts; AnalyticsContentType wraps each one in exactly one entry, for example
     * PLATFORM_EVENT_CONTENT_TYPE_TEXT in PLATFORM.
     */
    const val LOGIN_CONTENT_TYPE_TEXT = "login"
    const val BUTTON_CONTENT_TYPE_TEXT = "button"
    const val SCREEN_CONTENT_TYPE_TEXT = "screen"
    const val LINK_CONTENT_TYPE_TEXT = "link"
    const val USER_ROLE_CONTENT_TYPE_TEXT = "user_role"
    const val EXCEPTIONAL_EVENT_CONTENT_TYPE_TEXT = "exceptional_event"
    const val DIALOG_OK_CONTENT_TYPE_TEXT = "dialog_ok"
    const val DIALOG_CANCEL_CONTENT_TYPE_TEXT = "dialog_cancel"
    const val LIST_ITEM_CONTENT_TYPE_TEXT = "list_item"
    const val PLATFORM_EVENT_CONTENT_TYPE_TEXT = "platform_event"

    /**
     * Trigger texts wrapped by StreamEventTrigger. A constant's name and its text do not always
     * match word for word: CLICK_MULTIPLE_STREAM_EVENT_TRIGGER is "click_course_item_multiple".
     */
    const val CLICK_STREAM_EVENT_TRIGGER = "click"
    const val DELETE_STREAM_EVENT_TRIGGER = "delete"
    const val ITEM_HEADER_CLICK_STREAM_EVENT_TRIGGER = "item_header_click"
    const val TOGGLE_STREAM_EVENT_TRIGGER = "toggle"
    const val PROMPT_NEGATIVE_STREAM_EVENT_TRIGGER = "click_review_prompt_negative"
    const val PROMPT_POSITIVE_EVENT_TRIGGER = "click_review_prompt_positive"
    const val DELETE_PROMPT_STREAM_EVENT_TRIGGER = "delete_review_prompt"
    const val CLICK_MULTIPLE_STREAM_EVENT_TRIGGER = "click_course_item_multiple"

    /**
     * Navigation texts read by NavigationItemType. The reported string is the value, not the entry
     * name, so COURSES reports "course_timeline".
     */
    const val COURSES_NAVIGATION_ITEM_NAME = "course_timeline"
    const val GRADES_NAVIGATION_ITEM_NAME = "grades"
    const val CALENDAR_NAVIGATION_ITEM_NAME = "course_calendar"

    /**
     * INSTITUTION_NAVIGATION_ITEM_NAME backs two NavigationItemType entries below, so the reported
     * text alone cannot tell those two apart.
     */
    const val STREAM_NAVIGATION_ITEM_NAME = "stream"
    const val ORGANISATION_NAVIGATION_ITEM_NAME = "organization_timeline"
    const val INSTITUTION_NAVIGATION_ITEM_NAME = "institution"
    const val TOOLS_NAVIGATION_ITEM_NAME = "tools"
    const val SETTINGS_NAVIGATION_ITEM_NAME = "settings"
    const val PROFILE_NAVIGATION_ITEM_NAME = "profile"
    const val ABOUT_NAVIGATION_ITEM_NAME = "about"
    const val HELP_NAVIGATION_ITEM_NAME = "help"
    const val ASSIST_NAVIGATION_ITEM_NAME = "assist"
    const val MESSAGE_NAVIGATION_ITEM_NAME = "course_message"
    const val LOGOUT_NAVIGATION_ITEM_NAME = "logout"

    /**
     * Item type texts read by StreamItemType.
     */
    const val CALENDAR_STREAM_ITEM_TYPE = "calendar"
    const val ANNOUNCEMENT_STREAM_ITEM_TYPE = "announcement"
    const val HEADER_CLICK_STREAM_ITEM_TYPE = "header_click"

    /**
     * Settings texts that SettingsItemType pairs with a numeric index.
     */
    const val EMAIL_NOTIFICATION_SETTINGS_ITEM_TYPE = "email_notification"
    const val LANGUAGE_SETTINGS_ITEM_TYPE = "language"
    const val PRIVACY_SETTINGS_ITEM_TYPE = "privacy"
    const val PUSH_NOTIFICATION_SETTINGS_ITEM_TYPE = "push_notification"
    const val STREAM_NOTIFICATION_SETTINGS_ITEM_TYPE = "stream_notification"
    const val TOUCH_ID_SETTINGS_ITEM_TYPE = "touch_id"
    const val OFFLINE_CONTENT_SETTINGS_ITEM_TYPE = "offline_content"

    // Event names
    const val SETTINGS_ITEM_SELECTED_EVENT = "settings_item_selected"
    const val SETTINGS_TOGGLE_CHANGED_EVENT = "settings_toggle_changed"

    /**
     * Event names. Several values differ from their constant names: EVENT_KEY_UNEXPECTED_LOGOUT is
     * "session_timeout_logout" and EVENT_KEY_PROFILE_ACCESS is "profile_updated". Search reported
     * data by the value, not the name.
     */
    const val EVENT_KEY_LANDING_PAGE_ACCESS = "landing_page_access"
    const val EVENT_KEY_INITIAL_SCHOOL_SELECTION = "initial_school_selection"
    const val EVENT_KEY_SCHOOL_SELECTION = "school_selection"
    const val EVENT_KEY_LOGIN_ACTION = "login_action"
    const val EVENT_KEY_LOGIN_TYPE = "login_type"
    const val EVENT_KEY_USER_LOGGED_IN = "user_logged_in"
    const val EVENT_KEY_UNEXPECTED_LOGOUT = "session_timeout_logout"
    const val EVENT_KEY_DASHBOARD_ACCESS = "dashboard_access"
    const val EVENT_KEY_PROFILE_ACCESS = "profile_updated"
    const val EVENT_KEY_MORE_MENU_ACCESS = "more_menu_access"
    const val EVENT_KEY_ACCESS_ROLE_ACCESS = "role_access"
    const val EVENT_KEY_ACCESS_ACTIVITY_ITEM = "stream_item_access"
    const val EVENT_KEY_DISMISS_ACTIVITY_ITEM = "stream_item_dismiss"
    const val EVENT_KEY_BASE_NAVIGATION_ACCESS = "base_navigation_access"
    const val EVENT_KEY_COURSE_ITEM_ACCESS = "course_item_access"
    const val EVENT_KEY_CALENDAR_ITEM_CREATED = "calendar_item_created"
    const val EVENT_KEY_CALENDAR_ITEM_UPDATED = "calendar_item_updated"
    const val EVENT_KEY_GRADE_ITEM_ACCESS = "grade_item_access"
    const val EVENT_KEY_CALENDAR_ITEM_ACCESS = "calendar_item_access"
    const val EVENT_KEY_STREAM_OPENED = "stream_access"
    const val EVENT_KEY_OFFLINE_CONTENT_OPENED = "offline_content_opened"
    const val EVENT_KEY_MESSAGE_ITEM_ACCESS = "message_item_access"
    const val EVENT_KEY_SETTINGS_ITEM_ACCESS = "settings_item_access"
    const val EVENT_KEY_MORE_ITEM_ACCESS = "more_item_access"
    const val EVENT_KEY_FORGOT_PASSWORD_CLICKED = "forgot_password_clicked"
    const val EVENT_KEY_WEBVIEW_EMPTY_URL = "webview_empty_url_detected"

    /**
     * One feedback event plus item keys for its cancel and send buttons.
     */
    const val EVENT_FEEDBACK_ACCESS = "feedback_access"
    const val ITEM_KEY_FEEDBACK_BUTTON_CANCEL = "feedback_button_cancel"
    const val ITEM_KEY_FEEDBACK_BUTTON_SEND = "feedback_button_send"

    /**
     * Three offline content events plus item keys for the cancel and update buttons.
     */
    const val EVENT_OFFLINE_CONTENT_SELECT_CANCEL = "offline_content_select_cancel"
    const val EVENT_OFFLINE_CONTENT_SELECT_UPDATE = "offline_content_select_update"
    const val EVENT_OFFLINE_CONTENT_ITEMS_UPDATE = "offline_content_items_update"
    const val ITEM_KEY_OFFLINE_CONTENT_BUTTON_CANCEL = "offline_content_button_cancel"
    const val ITEM_KEY_OFFLINE_CONTENT_BUTTON_UPDATE = "offline_content_button_update"

    const val EVENT_UNSUPPORTED_ITEM_CLICK_EVENT = "unsupported_item_click_event"
    const val EVENT_UNSUPPORTED_LTI_ITEM_CLICK_EVENT = "unsupported_LTI_item_click_event"
    const val EVENT_EMPTY_FOLDER_CLICK_EVENT = "empty_folder_click_event"

    /**
     * Error type texts whose wording matches the unsupported item and empty folder click events
     * just above.
     */
    const val ERROR_TYPE_UNSUPPORTED_ITEM = "unsupported_item"
    const val ERROR_TYPE_EMPTY_FOLDER = "empty_folder"

    /**
     * Three page size texts: one for 4 KB, one for 16 KB, and one shared by every other size.
     */
    const val EVENT_KEY_ANDROID_4KB_PAGE = "4kb_page_size"
    const val EVENT_KEY_ANDROID_16KB_PAGE = "16kb_page_size"
    const val EVENT_KEY_ANDROID_OTHER_PAGE = "other_page_size"

    /**
     * Calendar item texts read by CalendarItemType.
     */
    const val PARAM_ITEM_TYPE_CALENDAR_DUE = "calendar_due"
    const val PARAM_ITEM_TYPE_CALENDAR_SCHEDULE = "calendar_schedule"

    const val PARAM_MAP_KEY_LOGIN_TIMESTAMP = "login_timestamp"
    const val PARAM_MAP_KEY_INSTITUTION_NAME = "institution_name"
    const val PARAM_MAP_KEY_PRIMARY_INSTITUTION_ROLE = "primary_institution_role"
    const val PARAM_MAP_KEY_SECONDARY_INSTITUTION_ROLE_PREFIX = "secondary_institution_role"
    const val PARAM_MAP_KEY_PRIMARY_SYSTEM_ROLE = "primary_system_role"
    const val PARAM_MAP_KEY_SECONDARY_SYSTEM_ROLE_PREFIX = "secondary_system_role"
    const val PARAM_MAP_KEY_USER_ROLE = "user_role"

    /**
     * Despite the PARAM_MAP_KEY prefix, LoginAccessType reads the first five of these as reported
     * values. For example, BIOMETRIC_NATIVE_LOGIN_ACCESS reports "native_bio".
     */
    const val PARAM_MAP_KEY_FTW_LOGIN_ACCESS = "ftw_normal"
    const val PARAM_MAP_KEY_NATIVE_LOGIN_ACCESS = "native_normal"
    const val PARAM_MAP_KEY_FTW_SSO_LOGIN_ACCESS = "ftw_sso"
    const val PARAM_MAP_KEY_BIOMETRIC_FTW_LOGIN_ACCESS = "ftw_bio"
    const val PARAM_MAP_KEY_BIOMETRIC_NATIVE_LOGIN_ACCESS = "native_bio"
    const val PARAM_MAP_KEY_ANDROID_PAGE_SIZE = "android_page_size"
    const val PARAM_MAP_KEY_OFFLINE_ERROR_TYPE = "offline_error_type"
    const val PARAM_MAP_KEY_FILE_NAME = "file_name"

    /**
     * The key texts are far shorter than the constant names; PARAM_MAP_KEY_BASE_NAVIGATION_ACCESS,
     * for instance, is "nav_item".
     */
    const val PARAM_MAP_KEY_BASE_NAVIGATION_ACCESS = "nav_item"
    const val PARAM_MAP_KEY_PROFILE_SECTION = "profile_section"
    const val PARAM_MAP_KEY_SETTINGS_ITEM_ACCESS = "settings_item"
    const val PARAM_MAP_KEY_ACTION = "action"
    const val PARAM_MAP_KEY_UPDATE_STATUS = "update_status"

    /**
     * Keys for content type, item id, item type and event name entries.
     */
    const val BUNDLE_KEY_CONTENT_TYPE = "content_type"
    const val BUNDLE_KEY_ITEM_ID = "item_id"
    const val BUNDLE_KEY_ITEM_TYPE = "item_type"
    const val BUNDLE_KEY_EVENT_NAME = "event_name"

    // Settings event
    const val TOGGLE_STATE_KEY = "toggle_state"
    /**
     * TOGGLE_NAME_KEY and ITEM_NAME_KEY hold the same text. A map or bundle given both therefore
     * keeps only one value, the one put last.
     */
    const val TOGGLE_NAME_KEY = "toggle_name"
    const val ITEM_NAME_KEY = "toggle_name"

    /**
     * ORIGINAL_COURSE_TYPE and ULTRA_COURSE_TYPE differ from the CourseType texts "original" and
     * "ultra". CourseType does not read these constants, so changing one set leaves the other
     * untouched.
     */
    const val PARAM_MAP_KEY_COURSE_TYPE = "course_type"
    const val ORIGINAL_COURSE_TYPE = "original_course_access"
    const val ULTRA_COURSE_TYPE = "ultra_course_access"

    /**
     * Each entry carries the content type text reported for it. Reading name instead of
     * contentTypeText would report "DIALOG_OK" rather than "dialog_ok".
     */
    enum class AnalyticsContentType(val contentTypeText: String) {
        LOGIN(LOGIN_CONTENT_TYPE_TEXT),
        BUTTON(BUTTON_CONTENT_TYPE_TEXT),
        SCREEN(SCREEN_CONTENT_TYPE_TEXT),
        LINK(LINK_CONTENT_TYPE_TEXT),
        LIST_ITEM(LIST_ITEM_CONTENT_TYPE_TEXT),
        DIALOG_OK(DIALOG_OK_CONTENT_TYPE_TEXT),
        DIALOG_CANCEL(DIALOG_CANCEL_CONTENT_TYPE_TEXT),
        USER_ROLE(USER_ROLE_CONTENT_TYPE_TEXT),
        EXCEPTIONAL_EVENT(EXCEPTIONAL_EVENT_CONTENT_TYPE_TEXT),
        PLATFORM(PLATFORM_EVENT_CONTENT_TYPE_TEXT)
    }

    /**
     * [navigationItemTypeText] contains the text for GA.
     */
    enum class NavigationItemType(
        val navigationItemTypeText: String,
        val peekScriptType: PeekScriptType? = null
    ) {
        /**
         * peekScriptType defaults to null. Only INSTITUTION, INSTITUTION_ADMIN and TOOLS set one,
         * so code reading it must handle null for every other entry.
         */
        COURSES(COURSES_NAVIGATION_ITEM_NAME),
        GRADES(GRADES_NAVIGATION_ITEM_NAME),
        CALENDAR(CALENDAR_NAVIGATION_ITEM_NAME),

        STREAM(STREAM_NAVIGATION_ITEM_NAME),
        /**
         * Both of these entries report "institution", and only peekScriptType separates them. A
         * search of entries by text that stops at the first match returns INSTITUTION, because it
         * is declared first.
         */
        INSTITUTION(INSTITUTION_NAVIGATION_ITEM_NAME, PeekScriptType.OPEN_INSTITUTION_PAGE),
        INSTITUTION_ADMIN(INSTITUTION_NAVIGATION_ITEM_NAME, PeekScriptType.OPEN_ADMIN_INSTITUTION_PAGE),
        ORGANISATION(ORGANISATION_NAVIGATION_ITEM_NAME),
        TOOLS(TOOLS_NAVIGATION_ITEM_NAME, PeekScriptType.OPEN_TOOLS),
        SETTINGS(SETTINGS_NAVIGATION_ITEM_NAME),
        PROFILE(PROFILE_NAVIGATION_ITEM_NAME),
        ABOUT(ABOUT_NAVIGATION_ITEM_NAME),
        HELP_CENTER(HELP_NAVIGATION_ITEM_NAME),
        ASSIST(ASSIST_NAVIGATION_ITEM_NAME),
        COURSE_MESSAGES(MESSAGE_NAVIGATION_ITEM_NAME),
        /**
         * The reported text is "logout", not the entry name.
         */
        NORMAL_LOGOUT(LOGOUT_NAVIGATION_ITEM_NAME),
    }

    /**
     * CALENDAR_SCHEDULE is declared first, so its ordinal is 0 and CALENDAR_DUE's is 1; the
     * reported text comes from itemTypeString.
     */
    enum class CalendarItemType(val itemTypeString: String) {
        CALENDAR_SCHEDULE(PARAM_ITEM_TYPE_CALENDAR_SCHEDULE),
        CALENDAR_DUE(PARAM_ITEM_TYPE_CALENDAR_DUE)
    }

    /**
     * Wraps the three stream item texts in declaration order.
     */
    enum class StreamItemType(val itemTypeString: String) {
        CALENDAR(CALENDAR_STREAM_ITEM_TYPE),
        ANNOUNCEMENT(ANNOUNCEMENT_STREAM_ITEM_TYPE),
        HEADER_CLICK(HEADER_CLICK_STREAM_ITEM_TYPE)
    }

    /**
     * index is independent of declaration order: PUSH_NOTIFICATION has ordinal 6 but index 0, and
     * OFFLINE_CONTENT has ordinal 0 but index 1. The indices are unique and leave 2, 4 and 5
     * unused. Code matching on index must use these numbers, not ordinal, and adding an entry
     * needs an index no other entry holds.
     */
    enum class SettingsItemType(val index: Int, val itemTypeString: String) {
        OFFLINE_CONTENT(1, OFFLINE_CONTENT_SETTINGS_ITEM_TYPE),
        LANGUAGE(6, LANGUAGE_SETTINGS_ITEM_TYPE),
        PRIVACY(7, PRIVACY_SETTINGS_ITEM_TYPE),
        TOUCH_ID(3, TOUCH_ID_SETTINGS_ITEM_TYPE),
        STREAM_NOTIFICATION(8, STREAM_NOTIFICATION_SETTINGS_ITEM_TYPE),
        EMAIL_NOTIFICATION(9, EMAIL_NOTIFICATION_SETTINGS_ITEM_TYPE),
        PUSH_NOTIFICATION(0, PUSH_NOTIFICATION_SETTINGS_ITEM_TYPE)
    }

    /**
     * Texts come from the five login access constants above, one entry per constant.
     */
    enum class LoginAccessType(val loginAccessTypeText: String) {
        FTW_LOGIN_ACCESS(PARAM_MAP_KEY_FTW_LOGIN_ACCESS),
        NATIVE_LOGIN_ACCESS(PARAM_MAP_KEY_NATIVE_LOGIN_ACCESS),
        FTW_SSO_LOGIN_ACCESS(PARAM_MAP_KEY_FTW_SSO_LOGIN_ACCESS),
        BIOMETRIC_FTW_LOGIN_ACCESS(PARAM_MAP_KEY_BIOMETRIC_FTW_LOGIN_ACCESS),
        BIOMETRIC_NATIVE_LOGIN_ACCESS(PARAM_MAP_KEY_BIOMETRIC_NATIVE_LOGIN_ACCESS)
    }

    /**
     * The review prompt triggers share this enum with the ordinary stream triggers, so every one
     * of them is read through streamEventTriggerText.
     */
    enum class StreamEventTrigger(val streamEventTriggerText: String) {
        STREAM_EVENT_CLICK(CLICK_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_DELETE(DELETE_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_ITEM_HEADER_CLICK(ITEM_HEADER_CLICK_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_TOGGLE(TOGGLE_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_CLICK_REVIEW_PROMPT_NEGATIVE(PROMPT_NEGATIVE_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_CLICK_REVIEW_PROMPT_POSITIVE(PROMPT_POSITIVE_EVENT_TRIGGER),
        STREAM_EVENT_DELETE_REVIEW_PROMPT(DELETE_PROMPT_STREAM_EVENT_TRIGGER),
        STREAM_EVENT_CLICK_COURSE_ITEM_MULTIPLE(CLICK_MULTIPLE_STREAM_EVENT_TRIGGER)
    }

    /**
     * Literal section texts, with no matching constants above, so a change here is made only in
     * this enum.
     */
    enum class ProfileSectionType(val sectionType: String) {
        BASIC_INFORMATION("basic_information"),
        PASSWORD("password"),
        PRONUNCIATION("pronunciation"),
        ADD_PRONOUN("add_pronoun"),
        ADDITIONAL_NAME("additional_name"),
        ADDITIONAL_INFORMATION("additional_information"),
        CONTACT_INFORMATION("contact_information"),
        JOB_INFORMATION("job_information")
    }

    /**
     * Literal toggle names read through value. Each is reported together with one
     * SettingsToggleState text.
     */
    enum class SettingsToggleName(val value: String) {
        WIFI_ONLY("wifi_only"),
        AUTO_SYNC("auto_sync"),
        ENABLE_BIOMETRIC_LOGIN("enable_biometric_login"),
        PUSH_NEW_CONTENT_AND_DISCUSSIONS("push_new_content_and_discussions"),
        PUSH_NEW_DISCUSSION_RESPONSES("push_new_discussion_responses"),
        PUSH_NEW_GRADES_AND_FEEDBACK("push_new_grades_and_feedback"),
        PUSH_ADDITIONAL_DUE_DATE_REMINDERS("push_additional_due_date_reminders")
    }

    /**
     * Two states only, so each toggle change reports either "enabled" or "disabled".
     */
    enum class SettingsToggleState(val value: String) {
        ENABLED("enabled"),
        DISABLED("disabled")
    }

    /**
     * Literal list item texts. Privacy has three choices, email notification two, and discussion
     * response two; each item is reported by its value.
     */
    enum class SettingsListItemKey(val value: String) {
        DELETE_OFFLINE_CONTENT("delete_offline_content"),
        LANGUAGE_UPDATED("language_updated"),
        PRIVACY_ADMINISTRATORS_AND_INSTRUCTORS("privacy_administrators_and_instructors"),
        PRIVACY_ANYONE_IN_MY_COURSES("privacy_anyone_in_my_courses"),
        PRIVACY_ANYONE_ON_PLATFORM("privacy_anyone_on_platform"),
        EMAIL_NOTIFICATION_RIGHT_AWAY("email_me_right_away"),
        EMAIL_NOTIFICATION_ONCE_A_DAY("email_me_once_a_day"),
        DISCUSSION_RESPONSE_FROM_INSTRUCTOR_ONLY("discussion_response_from_instructor_only"),
        DISCUSSION_RESPONSE_FROM_EVERYONE("discussion_response_from_everyone")
    }

    /**
     * "original" and "ultra" are read through courseTypeString; these are shorter than the
     * *_COURSE_TYPE constants above.
     */
    enum class CourseType(val courseTypeString: String) {
        ORIGINAL("original"),
        ULTRA("ultra")
    }
}
