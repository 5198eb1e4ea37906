package com.melnofen.mobile.android.bbfoundation.exception;

/**
 * Common errors.
 */
public enum CommonError {
    // General error occurred.
    GENERAL("General"),
    // Network is inaccessible.
    NETWORK("Network"),
    // Server error occurred.
    SERVER("Server"),
    // B2 is unavailable.
    B2_UNAVAILABLE("B2Unavailable"),
    // User session has expired.
    SESSION_EXPIRED("SessionExpired"),
    // Authorization failure
    FORBIDDEN("Forbidden"),
    // Device is offline.
    OFFLINE("Offline"),
    // The item is privately accessible.
    PRIVATE_ACCESSIBLE("PrivateAccessible"),
    // The content item is deleted.
    CONTENT_DELETED("ContentDeleted"),
    // The message thread is unavailable, used for Discussion.
    DISCUSSION_THREAD_UNAVAILABLE("DiscussionThreadUnavailable"),
    // The forum is unavailable, used for Discussion.
    DISCUSSION_FORUM_UNAVAILABLE("DiscussionForumUnavailable"),
    // The forum is deleted, used for Discussion.
    DISCUSSION_FORUM_DELETED("DiscussionForumDeleted"),
    // The message thread is deleted, used for Discussion.
    DISCUSSION_THREAD_DELETED("DiscussionThreadDeleted"),
    // The message is not found, used for Discussion.
    MESSAGE_NOT_FOUND("MessageNotFound"),
    // The completed course.
    COMPLETED_COURSE("CompletedCourse"),

    // The tool setting is disabled.
    TOOL_SETTING_DISABLED("ToolSettingDisabled")
    ;


    /**
     * The value string is what fromValue matches against.
     */
    CommonError(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. "SessionExpired" gives SESSION_EXPIRED, while
     * "sessionexpired", an unknown string or null all give null.
     */
    public static CommonError fromValue(String value) {
        for (CommonError error : CommonError.values()) {
            if (error.value.equals(value)) {
                return error;
            }
        }

        return null;
    }

    /**
     * Assigned only by the constructor, once per constant.
     */
    private String value;
}
