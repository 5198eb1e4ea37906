package com.melnofen.mobile.android.bbfoundation.bbcourse;

/**
 * Whether a course shows in the Original or the Ultra course view; the values are the SDK's
 * CourseViewType values, and ordinals equal values.
 */
public enum CourseViewType {
    ORIGINAL_COURSE_VIEW(0),
    ULTRA_COURSE_VIEW(1);

    private final int value;

    CourseViewType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
