/*
 * Row kinds of the submission list, whose ordinals double as view-type numbers.
 */
package com.melnofen.android.bblearnassessments.adapter;

public enum AssessmentsSubmissionResultAdapter$AssignmentsSubmissionItemViewType {
    CONSTANT_DIVIDER,
    ASSESSMENT_CONTROL_VIEW,
    ASSIGNMENT_QUESTION_VIEW
}
