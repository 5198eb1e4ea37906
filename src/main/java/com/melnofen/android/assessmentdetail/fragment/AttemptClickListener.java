/*
 * Handles a tap on an attempt row. With an attempt count of 1 it picks a URL and starts it for a
 * result. The URL is a SCORM launch URL, a responsive submission URL for a student in an RWD
 * course, or the plain submission URL. Any other count opens the attempts page. Unsupported SCO
 * content shows a dialog instead, and an empty URL does nothing.
 */
package com.melnofen.android.assessmentdetail.fragment;

import android.view.View;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Click listener of an attempt: an attemptCount of 1 opens the attempt, other counts open the
 * attempts page.
 */
public final class AttemptClickListener implements View.OnClickListener {

    public final AssessmentDetailFragment fragment;
    public final int attemptCount;
    public final Attempt attempt;

    public AttemptClickListener(AssessmentDetailFragment fragment, int attemptCount, Attempt attempt) {
        this.fragment = fragment;
        this.attemptCount = attemptCount;
        this.attempt = attempt;
    }

    @Override
    public final void onClick(View v) {
        // Only an attemptCount of 1 opens a single attempt. Any other value goes to the attempts
        // page.
        if (this.attemptCount == 1) {
            String url;
            // SCORM content ignores the attempt and builds its URL from the detail and the init
            // parameters.
            if (AssessmentUtil.isScorm(fragment.getPresenter().mAssessmentDetail)) {

                if(AssessmentUtil.isUnsupportedSco(fragment.getPresenter().mAssessmentDetail)) {

                    fragment.showUnsupportedDialog(fragment.getPresenter().mAssessmentInitParameter.getCourseId(),fragment.getPresenter().mAssessmentInitParameter.getCourseworkId());

                    // Return here so no URL is opened for an unsupported SCO.
                    return;
                }

                url = AssessmentUtil.getScormUrl(fragment.getPresenter().mAssessmentDetail, fragment.getPresenter().mAssessmentInitParameter);
            } else {
                if (CommonUtil.isStudentRwd(fragment.getPresenter().getAssessmentInitParameter().getCourseId())) {
                    // The responsive path is given the attempt together with Boolean.TRUE.
                    url = fragment.getPresenter().getSubmissionUrlResponsive(attempt, Boolean.TRUE);
                } else {
                    url = fragment.getPresenter().getSubmissionUrl(attempt);
                }
            }
            // A null or empty URL ends the tap silently.
            if (StringUtil.isEmpty(url)) {
                return;
            }

            // REQUEST_CODE_START_SUBMISSION_UNSUPPORT opens a file view, REQUEST_CODE_START_SUBMISSION
            // opens the submission
            fragment.startComponentForResult(url,
                    url.contains("file_view") ? AssessmentSubmission.REQUEST_CODE_START_SUBMISSION_UNSUPPORT : AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);

        } else {
            fragment.openAttemptsPage();
        }
    }
}
