/*
 * Checked exception that pairs an optional message with a CourseDiscussionsErrorCode, readable
 * through the public final field or getCode(); the nested enum defines one code.
 */
package com.melnofen.android.coursediscussions.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionsException extends Exception {
    public final CourseDiscussionsErrorCode errorCode;

    /**
     * Leaves the message null; unlike the two-argument constructor, the code is not annotated
     * non-null.
     */
    public CourseDiscussionsException(CourseDiscussionsErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public CourseDiscussionsException(@NonNull CourseDiscussionsErrorCode errorCode, @Nullable String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CourseDiscussionsErrorCode getCode() {
        return this.errorCode;
    }

    public enum CourseDiscussionsErrorCode {
        DISCUSSION_UNAVAILABLE,
    }
}
