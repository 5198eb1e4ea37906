package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * What the detail screen's main button does: preview, start or continue an attempt, show an
 * upload in progress (saving, submitting) or a failed one (retry), or nothing when no attempt is
 * left.
 */
public enum AssessmentOperationMode {
    PREVIEW,
    START,
    CONTINUE,
    SAVING,
    SUBMITTING,
    RETRY_SAVE,
    RETRY_SUBMIT,
    NO_ATTEMPT_LEFT
}
