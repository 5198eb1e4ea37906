package com.melnofen.android.bbcourse.timeline.data;

/**
 * Failures of the course timeline's own requests, each with the message shown for it.
 */
public enum CourseTimelineErrorCode {
    CourseTimelineErrorCodeUpdateFailure("Failed to update the course list. Please try again.");

    public final String errorMessage;

    CourseTimelineErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
