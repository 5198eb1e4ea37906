/*
 * Gathers the constants shared by the course discussion screens: one request code, string keys for
 * parameters passed between components, component names and two result codes. The class holds no
 * state and no methods, so callers only read these values. Several keys carry the same text as
 * constants in CourseDiscussionsComponent, so either constant names the same entry.
 */
package com.melnofen.android.coursediscussions;

public class CourseDiscussionModuleList {
    public static final int REQUEST_CODE_COURSE_DISCUSSION = 101;
    /**
     * Same text as CourseDiscussionsComponent.KEY_COURSE_ID, so a value put under one constant is
     * read back under the other.
     */
    public static final String COMPONENT_PARAMETER_COURSE_ID = "course_id";
    public static final String COMPONENT_PARAMETER_GROUP_ID = "group_id";
    public static final String COMPONENT_PARAMETER_IS_GROUP = "is_group";
    public static final String COMPONENT_PARAMETER_TITLE = "title";
    public static final String COMPONENT_PARAMETER_IS_GRADED_GROUP = "is_graded_group";

    /**
     * A component name rather than a parameter key, like COMPONENT_NAME_DISCUSSION_GROUP below.
     */
    public static final String COMPONENT_NAME_DISCUSSION_THREAD = "course_discussion_response_thread";
    public static final String REQUIRED_PARAMETER_POST_ID = "post_id";
    /**
     * Same text as CourseDiscussionsComponent.KEY_IS_ORGANIZATION.
     */
    public static final String COMPONENT_PARAMETER_IS_ORGANIZATION = "is_organization";

    public static final String COMPONENT_NAME_DISCUSSION_GROUP = "course_discussion_group";
    public static final String COMPONENT_PARAMETER_ASSIGNED_GROUP_ID = "assigned_group_id";

    public static final String COMPONENT_PARAMETER_THREAD_ID = "thread_id";
    public static final String COMPONENT_PARAMETER_IS_GRADED_THREAD = "is_graded_thread";
    public static final String REQUIRED_PARAMETER_IS_PRESERVE_GRADE = "is_preserve_grade";
    public static final String REQUIRED_PARAMETER_DELETE_DATA = "delete_data";
    public static final String COMPONENT_PARAMETER_THREAD_CONTENT_ID = "thread_content_id";
    public static final String COMPONENT_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String COMPONENT_PARAMETER_CONTENT_TYPE = "content_type";
    public static final String COMPONENT_PARAMETER_IS_CREATE_DISCUSSION = "is_create_discussion";
    /**
     * The key text is allows_anonymous, with an s the constant name lacks, so use the constant
     * rather than retyping the text.
     */
    public static final String COMPONENT_PARAMETER_ALLOW_ANONYMOUS = "allows_anonymous";
    /**
     * The keys needs_reload_data and reload_data below are distinct, so one is not found under the
     * other.
     */
    public static final String COMPONENT_PARAMETER_NEEDS_RELOAD_DATA = "needs_reload_data";
    public static final String REQUIRED_PARAMETER_SHOULD_RELOAD = "reload_data";

    /**
     * Same text as CourseDiscussionsComponent.KEY_COURSE_ROLE_MEMBERSHIP.
     */
    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String KEY_NAVIGATE_TO_THREAD = "navigate_to_thread";

    /**
     * The two result codes are adjacent values, 0xf003 and 0xf004, so they differ from each other
     * and from REQUEST_CODE_COURSE_DISCUSSION (101).
     */
    public static final int RESULT_CODE_SETTINGS_DELETE = 0xf003;
    public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xf004;
}
