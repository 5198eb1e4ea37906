package com.melnofen.android.bbassessmentgrading.library.data;

/**
 * What one block of a submission under grading holds: text, a file, or the submission's web
 * content (a non-mixed submission). Parcelled by ordinal (see SubmissionBlock), so keep the order.
 */
public enum SubmissionBlockType {
    TEXT,
    ATTACHMENT,
    WEB
}
