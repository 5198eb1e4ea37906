package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

/**
 * An answer to a question. It carries the type id of the question kind it answers (11, 12, 13).
 */
public abstract class Response extends AssessmentBuildType {
}
