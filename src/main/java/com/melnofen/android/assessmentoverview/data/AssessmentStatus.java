package com.melnofen.android.assessmentoverview.data;

/**
 * Where an assessment's grades stand: no submission to grade yet, grades waiting to be posted, or
 * all posted. Stored by ordinal (see AssessmentOverview's parcel), so keep the order.
 */
public enum AssessmentStatus {
    NO_SUBMISSION,
    UN_POSTED_ALL,
    POSTED_ALL
}
