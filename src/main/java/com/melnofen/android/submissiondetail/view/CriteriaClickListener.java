/*
 * Opens the grading criteria of one submission when clicked, by passing its criteria id to the
 * header view's listeners; the click does nothing when those listeners are null.
 */
package com.melnofen.android.submissiondetail.view;

import android.view.View;

import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

public final class CriteriaClickListener implements View.OnClickListener {

    public final AssessmentGradedHeaderView gradedHeaderView;
    public final Submission submission;

    public CriteriaClickListener(AssessmentGradedHeaderView gradedHeaderView, Submission submission) {
        this.gradedHeaderView = gradedHeaderView;
        this.submission = submission;
    }

    @Override
    public final void onClick(View v) {
        if(gradedHeaderView.mAssessmentSubmissionViewListeners != null) {
            gradedHeaderView.mAssessmentSubmissionViewListeners.openCriteria(submission.getGradeCriteriaId());
        }
    }
}
