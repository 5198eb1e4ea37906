package com.melnofen.android.courseassessments;

/**
 * The part of a course's assessments list a row belongs to: needing the instructor's attention
 * (to grade or to post), posted, not yet submitted, or not supported in the app.
 */
public enum CourseAssessmentsSection {
    NEED_ATTENTION,
    POSTED,
    NO_SUBMISSION,
    UNSUPPORTED
}
