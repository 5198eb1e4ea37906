package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

/**
 * One block of a question's body. The type id says which subclass it is: 1 text, 2 file
 * (see AssessmentSubmissionGsonBuilderHelper.BlockAdapter).
 */
public abstract class Block extends AssessmentBuildType {

    // Type id. Do NOT change once assign.
    public static final int BLOCK_TYPE_TEXT = 1;
    public static final int BLOCK_TYPE_FILE = 2;
}
