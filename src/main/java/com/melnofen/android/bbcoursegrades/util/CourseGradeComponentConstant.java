/*
 * String keys shared by the course grades code. They are component names for assessment details,
 * discussion groups and threads, file views and journals, each followed by the parameter keys that
 * go with it. General parameter keys, a course role membership key and an organization flag key
 * come last.
 */
package com.melnofen.android.bbcoursegrades.util;

public class CourseGradeComponentConstant {
    /**
     * The coursework id and name keys below belong to this component.
     */
    public static final String COMPONENT_ASSESSMENT_DETAIL = "assessment_detail";
    public static final String COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_ID = "coursework_id";
    public static final String COMPONENT_ASSESSMENT_DETAIL_COURSEWORK_NAME = "coursework_name";

    public static final String COMPONENT_DISCUSSION_GROUP = "course_discussion_group";
    public static final String COMPONENT_DISCUSSION_GROUP_GROUP_ID = "group_id";
    public static final String COMPONENT_DISCUSSION_GROUP_IS_GRADED = "is_graded_group";
    public static final String COMPONENT_DISCUSSION_IS_GROUP = "is_group";

    /**
     * A response thread is addressed by its content id, group id and thread id, plus a flag saying
     * whether it is a graded thread.
     */
    public static final String COMPONENT_DISCUSSION_THREAD = "course_discussion_response_thread";
    public static final String COMPONENT_DISCUSSION_THREAD_CONTENT_ID = "thread_content_id";
    /**
     * This has the same value as COMPONENT_DISCUSSION_GROUP_GROUP_ID, so group and thread
     * parameters carry the group id under one key.
     */
    public static final String COMPONENT_DISCUSSION_THREAD_GROUP_ID = "group_id";
    public static final String COMPONENT_DISCUSSION_THREAD_ID = "thread_id";
    public static final String COMPONENT_DISCUSSION_THREAD_IS_GRADED_THREAD = "is_graded_thread";

    /**
     * The file view component takes the view URL, file name and content type.
     */
    public static final String COMPONENT_FILE_VIEW = "file_view";
    public static final String COMPONENT_FILE_VIEW_VIEW_URL = "view_url";
    public static final String COMPONENT_FILE_VIEW_FILE_NAME = "file_name";
    public static final String COMPONENT_FILE_VIEW_CONTENT_TYPE = "content_type";

    public static final String COMPONENT_JOURNAL = "coursejournal";

    /**
     * These general keys are not tied to a single component and can appear alongside any of the
     * keys above.
     */
    public static final String COMPONENT_PARAMETER_GENERAL_CONTENT_ID = "content_id";
    public static final String COMPONENT_PARAMETER_GENERAL_COLUMN_ID = "column_id";
    public static final String COMPONENT_PARAMETER_GENERAL_COURSE_ID = "course_id";
    public static final String COMPONENT_PARAMETER_GENERAL_TITLE = "title";

    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";
}
