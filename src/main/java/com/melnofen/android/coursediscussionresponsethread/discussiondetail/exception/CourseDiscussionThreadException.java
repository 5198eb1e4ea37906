/*
 * Checked exception that carries a CourseDiscussionThreadErrorCode, so callers can branch on the
 * kind of failure rather than on the message; the only code defined is DISCUSSION_UNAVAILABLE.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionThreadException extends Exception {

    public final CourseDiscussionThreadErrorCode errorCode;

    /**
     * Leaves the exception message null; use the two-argument form to add text.
     */
    public CourseDiscussionThreadException(CourseDiscussionThreadErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public CourseDiscussionThreadException(@NonNull CourseDiscussionThreadErrorCode errorCode, @Nullable String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CourseDiscussionThreadErrorCode getCode() {
        return this.errorCode;
    }

    public static enum CourseDiscussionThreadErrorCode {
        DISCUSSION_UNAVAILABLE
    }
}
