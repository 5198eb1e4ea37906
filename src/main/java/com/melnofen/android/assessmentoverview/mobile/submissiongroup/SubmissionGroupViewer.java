package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;

/**
 * The submissions of one grade status (a submission group) on phones, with the post button under
 * them.
 */
public interface SubmissionGroupViewer extends AssessmentOverviewBaseViewer {

    void showSubmissionGroup(SubmissionGroup submissionGroup, boolean toPost);

    void showEmptyPage();

    void showBottomButton(String title);
}
