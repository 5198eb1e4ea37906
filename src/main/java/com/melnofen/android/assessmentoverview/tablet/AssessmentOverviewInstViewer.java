package com.melnofen.android.assessmentoverview.tablet;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

/**
 * The assessment overview on tablets: the submissions table, from which grading starts.
 */
public interface AssessmentOverviewInstViewer extends AssessmentOverviewBaseViewer {

    void startGrading(List<SubmissionItem> submissions, SubmissionItem target, GradeStatus gradeStatus);

    void startToPost();
}
