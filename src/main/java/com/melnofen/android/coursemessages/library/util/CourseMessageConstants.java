/*
 * Constants shared by the course messages code: role codes for users, a click duration, component
 * name strings (one tags telemetry in MessagesUtil), and the ProcessLoading enum with DELETE and
 * UN_READ.
 */
package com.melnofen.android.coursemessages.library.util;

public class CourseMessageConstants {

    /**
     * Roles are compared as plain strings; each code is a single letter except the facilitator
     * one.
     */
    public static final String USER_ROLE_STUDENT = "S";
    public static final String USER_ROLE_INSTRUCTOR = "P";
    public static final String USER_ROLE_GUEST = "U";
    public static final String USER_ROLE_GRADER = "G";
    public static final String USER_ROLE_COURSE_BUILDER = "B";
    public static final String USER_ROLE_TEACHING_ASSISTANT = "T";
    public static final String USER_ROLE_COURSE_FACILITATOR = "BB_FACILITATOR";
    public static final long SINGLE_CLICK_DURATION = 600;
    public static final String COURSE_MESSAGES_COMPONENT = "course_messages";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    public static final String COURSE_OVERVIEW_COMPONENT = "course_overview";

    public enum ProcessLoading {
        DELETE, UN_READ;
    }

}
