/*
 * Collects string constants for stream navigation parameters and component names, plus one helper
 * that builds the route to the feedback component. toFeedbackUri starts from
 * ComponentURI.obtain(), appends a single path segment built from
 * StreamComponent.COMPONENT_NAME_FEEDBACK ("feedback"), and builds the result as a string. The
 * class holds no state, and every member is static.
 */
package com.melnofen.android.bblearnstream;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

public class StreamModuleList {

    @NonNull
    public static String toFeedbackUri() {
        // Only one path segment is appended and no parameters are added, so callers that need
        // arguments must attach them to the route themselves.
        return ComponentURI.obtain().append
                (ComponentURI.PathSegment.obtain
                        (StreamComponent.COMPONENT_NAME_FEEDBACK).build()).build();
    }

    public static final String COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    /**
     * PARAM_COURSE_ID, PARAM_COURSE_NAME and PARAM_IS_ORGANIZATION share their text with
     * StreamComponent's KEY_COURSE_ID, KEY_COURSE_NAME and COMPONENT_PARAMETER_IS_ORGANIZATION, so
     * values written under one are read under the other.
     */
    public static final String PARAM_COURSE_ID = "course_id";
    public static final String PARAM_COMPONENT_NAME_REQ = "component_name_req";
    public static final String PARAM_COURSE_NAME = "course_name";
    public static final String PARAM_COURSE_COLOR = "course_color";
    public static final String PARAM_IS_ORGANIZATION = "is_organization";
    public static final String PARAM_COURSE_WORK_ID = "coursework_id";
    public static final String PARAM_COURSE_WORK_NAME = "coursework_name";

    // dashboard/stream route
    public static final String PARAM_FROM_DASHBOARD = "from_dashboard";
    public static final String PARAM_FROM_STREAM = "from_stream";

    /**
     * Unlike the snake_case keys around it, this value is camelCase "announcementId", and keys
     * match exactly, so it must be used as written.
     */
    public static final String PARAM_ANNOUNCEMENT_ID = "announcementId";
    public static final String PARAM_IS_ALERT = "is_alert";
    public static final String PARAM_ANNOUNCEMENT_AVATAR = "system_admin_avatar";
    public static final String PARAM_ANNOUNCEMENT_CONTENT = "system_admin_content";
    public static final String PARAM_ANNOUNCEMENT_NAME = "system_admin_name";
    public static final String PARAM_ANNOUNCEMENT_TITLE = "system_admin_title";
    public static final String PARAM_ANNOUNCEMENT_POSTED_TIME = "system_admin_posted_time";
    public static final String PARAM_ANNOUNCEMENT_CONTENT_CACHE_KEY = "system_admin_content_cache_key";
    /**
     * This is a single space character with length 1, not an empty string.
     */
    public static final String STREAM_ITEM_SPACE = " ";

    public static final String COMPONENT_NAME_COURSE_ANNOUNCEMENT_PREVIEW = "course_announcement_create";
    public static final String IS_PREVIEW = "is_preview";
    public static final String PARAM_ANNOUNCEMENT_ALERT = "ALERT";
    public static final String PARAM_ANNOUNCEMENT_OVERDUE = "OVERDUE";
    public static final String EXTRA_RWD_URL = "rwd_url";

    // Possible Pages to Open up Navigation with
    public static final String COMPONENT_COURSE_CONTENT = "course_content";
    public static final String COMPONENT_NAME_COURSE_ANNOUNCEMENT = "course_announcements";
    public static final String COMPONENT_NAME_COURSE_OVERVIEW = "course_overview";
    public static final String COMPONENT_NAME_ASSESSMENT_DETAIL = "assessment_detail";
    public static final String COMPONENT_NAME_SYSTEM_ADMIN = "stream_systemadmin";

}
