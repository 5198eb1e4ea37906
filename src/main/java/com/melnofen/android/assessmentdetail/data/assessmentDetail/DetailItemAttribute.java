package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.android.assessmentdetail.data.AssessmentBuildType;

/**
 * Base of the values a detail row carries. The type id says which subclass it is, so that a stored
 * detail can be read back (see AssessmentDetailGsonBuilderHelper).
 */
public class DetailItemAttribute extends AssessmentBuildType {

    // Type id. Do NOT change once assign.
    public static final int DETAIL_ATTRIBUTE_DUE = 1;
    public static final int DETAIL_ATTRIBUTE_ATTEMPT = 2;
    public static final int DETAIL_ATTRIBUTE_CRITERIA = 3;
    public static final int DETAIL_ATTRIBUTE_OUTCOME = 4;
    public static final int DETAIL_ATTRIBUTE_TIMED = 5;
    public static final int DETAIL_ATTRIBUTE_GRADE = 6;
}
