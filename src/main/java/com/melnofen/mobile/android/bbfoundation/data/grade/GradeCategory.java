package com.melnofen.mobile.android.bbfoundation.data.grade;

/**
 * Category of a graded item, which picks its icon. The first nine follow the SDK's
 * GradeCategoryType values in order; UNSUPPORTED is any other.
 */
public enum GradeCategory {
    TEST,
    ASSIGNMENT,
    SURVEY,
    EXAM,
    HOMEWORK,
    PRESENTATION,
    QUIZ,
    DISCUSSION,
    CUSTOM_ASSESSMENT,
    UNSUPPORTED
}
