/*
 * Holds the string keys shared by the due-dates screens: bundle parameter names for course, group
 * and coursework, and the component names used to open assessment, discussion, file and journal
 * screens.
 */
package com.melnofen.android.bblearncalendar;

public class DueDatesModuleList {
    /**
     * These keys must match the names the receiving screens read, since a mismatch silently yields
     * a missing argument.
     */
    public final static String PARAM_COURSE_NAME = "course_name";
    public static final String PARAM_IS_GROUP = "is_group";
    public static final String PARAM_COURSE_WORK_ID = "coursework_id";
    public static final String PARAM_COURSE_WORK_NAME = "coursework_name";
    public static final String PARAM_GROUP_ID = "group_id";
    public static final String PARAM_COURSE_ID = "course_id";
    public static final String PARAM_IS_ORGANIZATION = "is_organization";


    /**
     * Component names identify the target screen to open from a calendar item; the values are
     * lookup keys, not display text.
     */
    public final static String COMPONENT_NAME_ASSESSMENT_DETAIL = "assessment_detail";
    public final static String COMPONENT_NAME_DISCUSSION_THREAD = "course_discussion_response_thread";
    public final static String COMPONENT_NAME_DISCUSSION_GROUP = "course_discussion_group";
    public final static String COMPONENT_NAME_FILE_VIEW = "file_view";
    public final static String COMPONENT_JOURNAL = "coursejournal";

    public final static String PARAM_THREAD_ID = "thread_id";
    public final static String PARAM_TITLE = "title";
    public final static String KEY_CONTENT_TYPE = "content_type";
    public final static String PARAM_VIEW_URL = "view_url";
    public final static String PARAM_THREAD_CONTENT_ID = "thread_content_id";
}
