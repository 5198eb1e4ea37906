package com.melnofen.android.assessmentoverview.data;

/**
 * Marks on a submission, kept together as bit flags in SubmissionItem's state (see
 * AssessmentOverviewUtil.hasState).
 */
public enum SubmissionState {
    INVALID(0),
    LATE(1),
    OVERRIDE(1 << 1),
    EXEMPT(1 << 2);

    private final int value;

    SubmissionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
