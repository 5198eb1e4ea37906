package com.melnofen.android.assessmentoverview.data;

/**
 * Whether grades are posted per student or per submission. Stored by ordinal (see
 * AssessmentOverview's parcel), so keep the order.
 */
public enum PostGradeStrategy {
    BASE_ON_USER,
    BASE_ON_SUBMISSION
}
