package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

/**
 * One part of a submission's body. The type id says which subclass it is: 1 text, 2 file,
 * 3 question (see AssessmentSubmissionGsonBuilderHelper.SectionAdapter).
 */
public abstract class Section extends AssessmentBuildType {

    // Type id. Do NOT change once assign.
    public static final int SECTION_TYPE_TEXT = 1;
    public static final int SECTION_TYPE_FILE = 2;
    public static final int SECTION_TYPE_QUESTION = 3;
}
