/*
 * Kinds of detail items. value() returns the ordinal, so DUE is 0 and PROCTORED_ASSESSMENT is 13,
 * and inserting or reordering constants renumbers every later one.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public enum DetailItemType {
    DUE,
    ATTEMPTS,
    NO_LATE_SUBMISSIONS,
    MAXIMUM_POINTS,
    LATE_SUBMISSIONS_ACCEPTED,
    TIMED_ASSESSMENT,
    FORCE_COMPLETED,
    GRADING_CRITERIA,
    LEARNED_OUTCOMES,
    VISIBLE_TO_STUDENTS,
    NOT_AVAILABLE_TO_STUDENTS,
    HIDDEN_FROM_STUDENTS,
    ACCESS_CODE_REQUIRED,
    PROCTORED_ASSESSMENT
    ;

    public int value()
    {
        return ordinal();
    }
}
