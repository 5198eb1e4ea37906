/*
 * Holds the shared string keys for arguments, bundles, fragment results and editor parameters that
 * the announcement create screens pass to each other, plus a few fixed values that are not keys.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class CourseAnnouncementCreateConstants {

    public final static String ANNOUNCEMENT_ID = "announcementId";

    /**
     * COURSE_ID and KEY_COURSE_ID hold the same string, so a value written under one is read back
     * under the other.
     */
    public final static String COURSE_ID = "course_id";
    public final static String BB_EDITOR_COMPONENT = "bbeditor";
    public final static String EDIT_ANNOUNCEMENT = "edit_announcement";

    /**
     * A CSS block rather than a key: placed ahead of announcement HTML, it shows images inline,
     * caps their width at the container's width and keeps height auto so the aspect ratio is
     * preserved.
     */
    public static final String HTML_IMAGE_MAX_WIDTH = "<style>img{display: inline;height: auto;max-width: 100%;}</style>";

    /**
     * These keys each use their own constant name as the string value, so no two of them can
     * clash.
     */
    public final static String NEW_ANNOUNCEMENT_DIALOG_CANCEL = "NEW_ANNOUNCEMENT_DIALOG_CANCEL";
    public final static String NEW_ANNOUNCEMENT_SUBJECT = "NEW_ANNOUNCEMENT_SUBJECT";
    public final static String NEW_ANNOUNCEMENT_COMMENT = "NEW_ANNOUNCEMENT_COMMENT";
    public final static String NEW_ANNOUNCEMENT_SEND_EMAIL = "NEW_ANNOUNCEMENT_SEND_EMAIL";
    public final static String NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER = "NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER";
    public final static String NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL = "NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL";
    public final static String NEW_ANNOUNCEMENT_DIALOG_SUBMIT = "NEW_ANNOUNCEMENT_DIALOG_SUBMIT";
    public final static String NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS = "NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS";
    public final static String NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR = "NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR";
    public final static String NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL = "NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL";
    public final static String NEW_ANNOUNCEMENT_INSTRUCTOR_NAME = "NEW_ANNOUNCEMENT_INSTRUCTOR_NAME";
    /**
     * An int code, not a bundle key; hex 0xA is 10.
     */
    public static final int NEW_ANNOUNCEMENT_EDITOR_CALLBACK = 0xA;
    public static final String NEW_ANNOUNCEMENT = "NEW_ANNOUNCEMENT";
    /**
     * A boolean value, not a key.
     */
    public static final boolean NEW_ANNOUNCEMENT_IS_REFRESHED = true;

    public final static String PARAM_COURSE_COLOR = "course_color";
    public final static String PARAM_COMPONENT = "component";
    public final static String PARAM_COMPONENT_NAME_REQ = "component_name_req";
    public final static String PARAM_STREAM_COMPONENT = "stream";
    public final static String PARAM_COURSE_NAME = "course_name";
    public final static String PARAM_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    public static final String PARAM_IS_ALERT = "is_alert";
    public static final String PARAM_IS_DRAFT = "is_draft";
    public static final String PARAM_IS_EDITABLE = "is_editable";

    //Params used for bbeditor
    public final static String BB_EDITOR_XSRFTOKEN = "BB_XSRFTOKEN";
    /**
     * The value of BB_EDITOR_XSRFTOKEN above is "BB_XSRFTOKEN", not its constant name, so
     * searching by the string needs that exact text.
     */
    public final static String BB_EDITOR_TITLE = "BB_EDITOR_TITLE";
    public final static String BB_EDITOR_COMMENT = "BB_EDITOR_COMMENT";
    public final static String BB_EDITOR_PLACE_HOLDER = "BB_EDITOR_PLACE_HOLDER";
    public final static String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
    public final static String IS_PREVIEW = "is_preview";

    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";
    public static final String IS_STUDENT = "is_student";
    public static final String IS_COURSE_COMPLETE = "is_course_complete";
    public static final String ANNOUNCEMENT_RETURN_TAG = "ANNOUNCEMENT_RETURN_TAG";

    public static final String KEY_CONTENT_ID = "content_id";
    public static final String PARAM_ANNOUNCEMENT = "announcement";
    /**
     * The PARAM_ANNOUNCEMENT_ keys below all use the "system_admin_" prefix in their values.
     */
    public static final String PARAM_ANNOUNCEMENT_TITLE = "system_admin_title";
    public static final String PARAM_ANNOUNCEMENT_NAME = "system_admin_name";
    public static final String PARAM_ANNOUNCEMENT_AVATAR = "system_admin_avatar";
    public static final String PARAM_ANNOUNCEMENT_POSTED_TIME = "system_admin_posted_time";
    public static final String PARAM_ANNOUNCEMENT_CONTENT = "system_admin_content";

    public static final String PARAM_ANNOUNCEMENT_CONTENT_CACHE_KEY = "system_admin_content_cache_key";

    /**
     * KEY_CONTENT and RESULT_KEY_ANNOUNCEMENT_CONTENT are the two keys the content fragment uses
     * when it hands its text back.
     */
    public final static String KEY_CONTENT = "content";
    public static final String KEY_TITLE = "title";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String URL_VIEW_KEY = "view_url";

    public static final String RESULT_KEY_ANNOUNCEMENT_CONTENT = "result_announcement_content";
}
