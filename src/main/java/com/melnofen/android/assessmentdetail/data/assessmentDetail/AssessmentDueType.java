/*
 * Eight due-date states, named by whether new attempts are prohibited and by time limit or overdue
 * status, plus a state for no due date.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public enum AssessmentDueType {
    PROHIBITTED_TIME_LIMIT_CHANGED,
    PROHIBITTED_TIME_LIMIT_NOT_CHANGED,
    PROHIBITTED_NO_TIME_LIMIT,
    PROHIBITTED_OVER_DUE,
    NON_PROHIBITTED_TIME_LIMIT,
    NON_PROHIBITTED_NO_TIME_LIMIT,
    NON_PROHIBITTED_OVER_DUE,
    NO_DUE_DATE;

}
