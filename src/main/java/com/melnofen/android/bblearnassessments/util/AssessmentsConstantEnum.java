package com.melnofen.android.bblearnassessments.util;

/**
 * Enums of the assessments screens. A submission block's type is stored as the ordinal of
 * SubmissionBlockType: TEXT and ATTACHMENT keep the codes of the model's own block types (0 and 1),
 * EMPTY marks the placeholder block that shows the file picker row.
 */
public class AssessmentsConstantEnum {
    public enum SubmissionBlockType {
        TEXT,
        ATTACHMENT,
        EMPTY
    }
}
