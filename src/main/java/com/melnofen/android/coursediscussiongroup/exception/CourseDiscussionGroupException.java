/*
 * Checked exception that tags a failure with a CourseDiscussionGroupErrorCode, so callers can
 * branch on getCode() rather than on message text; the enum defines one value,
 * DISCUSSION_UNAVAILABLE.
 */
package com.melnofen.android.coursediscussiongroup.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionGroupException extends Exception {
    public final CourseDiscussionGroupErrorCode errorCode ;

    /**
     * The message stays null here, since the no-argument Exception constructor runs implicitly.
     */
    public CourseDiscussionGroupException(CourseDiscussionGroupErrorCode code) {
        this.errorCode = code;
    }

    public CourseDiscussionGroupException(@NonNull CourseDiscussionGroupErrorCode code, @Nullable String message) {
        super(message);
        this.errorCode = code;
    }

    public CourseDiscussionGroupErrorCode getCode() {
        return errorCode;
    }

    public enum CourseDiscussionGroupErrorCode {
        DISCUSSION_UNAVAILABLE
    }

}
