/*
 * Collects the component names and argument keys this module uses to start other screens and to
 * pass or read their parameters. The values are plain strings matched by the navigation layer. A
 * changed value therefore no longer matches any code still using the old string.
 */
package com.melnofen.android.coursecontent;

public class ModuleList {

    /**
     * This and COMPONENT_CONTENT_VIEWER_NAME share the value "file_view", so both start the same
     * component.
     */
    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
    /**
     * Holds the same string, "title", as TITLE_KEY and CourseContentComponent.KEY_TITLE.
     */
    public static final String EXTRA_FILE_VIEW_TITLE = "title";
    public static final String EXTRA_FILE_VIEW_NAME = "file_name";
    /**
     * Same string as the literal the tablet fragment puts into its activity result when offline is
     * disabled.
     */
    public static final String KEY_NEED_REFRESH = "need_refresh";
    /**
     * Same value as CourseContentComponent.KEY_IS_ORGANIZATION, so maps built with either key line
     * up.
     */
    public static final String KEY_IS_ORGANIZATION = "is_organization";
    public static final String KEY_RWD_URL = "rwd_url";

    public static final String COMPONENT_CONTENT_VIEWER_NAME = "file_view";

    public static final String COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME = "content_attachment_viewer";

    public static final String COMPONENT_JOURNAL_NAME = "coursejournal";


    public static final String COMPONENT_DISCUSSION_GROUP = "course_discussion_group";

    public static final String FRAMESET = "FRAMESET";
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";
    public static final String KEY_FILE_VIEW_EXTENSION = "file_extension";

    public static final String COMPONENT_COURSE_ANNOUNCEMENTS = "course_announcements";
    public static final String COMPONENT_COURSE_ASSESSMENTS = "course_assessments";
    public static final String COMPONENT_COURSE_GRADES = "course_grades";
    public static final String COMPONENT_DISCUSSION_BOARD = "course_discussions";
    public static final String COMPONENT_COLLAB_SESSIONS = "course_collab_sessions";

    public static final String KEY_IS_BBPAGE = "is_bbpage";
    public static final String KEY_IS_ITEM = "is_item";
    public static final String KEY_COURSE_CONTENT_DISCUSSION = "course_content_discussion";
    public static final String KEY_DISCUSSION_GROUP_ID = "group_id";
    public static final String KEY_DISCUSSION_GROUP_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_GROUP = "is_graded_group";
    public static final String KEY_DISCUSSION_GROUP_IS_GRADED_THREAD = "is_graded_thread";
    public static final String KEY_DISCUSSION_THREAD_ID = "thread_id";
    public static final String KEY_DISCUSSION_THREAD_CONTENT_ID = "thread_content_id";
    public static final String COMPONENT_DISCUSSION_RESPONSE_THREAD_NAME = "course_discussion_response_thread";

    /**
     * These keys hold the same strings as CourseContentComponent's course_id, need_load_detail,
     * content_id, title and content_type keys.
     */
    public static String COURSE_ID_KEY = "course_id";
    public static String NEED_LOAD_DETAIL = "need_load_detail";
    public static String CONTENT_ID_KEY = "content_id";
    public static String TITLE_KEY = "title";
    public static String URL_VIEW_KEY = "view_url";
    public static String CONTENT_TYPE_KEY = "content_type";

    public static final String KEY_SHOW_SETTINGS = "key_show_settings";
    public static final String EXTRA_SETTINGS_SUPPORT = "EXTRA_SETTINGS_SUPPORT";

    public static final String EXTRA_COURSE_NAME = "courseName";

    public static final String EXTRA_DOC_URL = "docUrl";
    public static final String EXTRA_FILE_NAME = "fileName";

    public static final String COMPONENT_COURSEWORK_NAME = "coursework_name";
    /**
     * Same string as CourseContentComponent.ContentSettings.COURSE_WORK_ID.
     */
    public static final String COMPONENT_COURSEWORK_ID = "coursework_id";
    /**
     * Same value as CourseContentComponent.COMPONENT_NAME.
     */
    public static String COMPONENT_COURSE_CONTENT = "course_content";

    public static final String COMPONENT_ASSESSMENTS_DETAIL_NAME = "assessment_detail";

    /**
     * The tablet fragment opens this component for Ultra courses and clears the task while doing
     * so.
     */
    public static final String COMPONENT_CONTENT_SELECT = "offline_content_select";
}
