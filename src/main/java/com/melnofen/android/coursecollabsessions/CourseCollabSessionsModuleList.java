/*
 * Module-wide string constants: component names, parameter names, and the keys of the map that the
 * presenter's openRwdPage passes to startComponent for the content attachment viewer.
 */
package com.melnofen.android.coursecollabsessions;

public class CourseCollabSessionsModuleList {
    public static final String COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME = "content_attachment_viewer";
    public static final String COMPONENT_NAME_COLLAB = "collab";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    public static final String ORGANIZATION_TIMELINE_COMPONENT = "organization_timeline";
    public static final String OPTIONAL_PARAM_TOKEN = "token";
    public static final String OPTIONAL_PARAM_INVITE_TOKEN = "inviteToken";
    public static final String REQUIRED_PARAM_TYPE = "type";
    public static final String REQUIRED_PARAM_HOST = "host";
    public static final String KEY_TITLE = "title";
    /**
     * Read with KEY_TITLE and EXTRA_IS_RWD_PAGE; the presenter stores the flag as the string form
     * of Boolean.TRUE.
     */
    public static final String KEY_RWD_URL = "rwd_url";
    public static final String EXTRA_IS_RWD_PAGE = "is_rwd_page";
}
