package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * Status of one attempt, with the codes of the core's submission status.
 */
public enum AttemptStatus {
    NEW(0),
    DRAFT(1),
    SUBMITTED(2),
    GRADED(3);

    private final int value;

    AttemptStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An unknown code gives null.
     */
    public static AttemptStatus fromValue(int value) {
        for (AttemptStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
