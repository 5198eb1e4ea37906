package com.melnofen.android.bbcourse.timeline.data;

import androidx.annotation.NonNull;

/**
 * Thrown when a course timeline request fails; it carries the code and its message.
 */
public class CourseTimelineException extends Exception {
    public final CourseTimelineErrorCode errorCode;

    public CourseTimelineException(@NonNull CourseTimelineErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        this.errorCode = errorCode;
    }

    public CourseTimelineErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorCode.getErrorMessage();
    }
}
