/*
 * Reacts to the confirmation dialog shown before the bottom button starts a submission. When the
 * access code field is shown, the primary tap checks the access code. Otherwise it starts the
 * submission, unless the due date or new-attempt rules call for the not-on-list dialog first. It
 * shares mAllowSubmission with SubmissionCountdownTimer, which also writes that flag.
 */
package com.melnofen.android.assessmentdetail.fragment;

import android.view.View;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Listener of the dialog shown before starting the submission from the bottom button.
 */
public final class BottomButtonDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final AssessmentDetailFragment fragment;
    public final String url;
    /**
     * Both taps dismiss this stored dialog, not the one passed to the callback.
     */
    public final BbKitAlertDialog dialog;

    public BottomButtonDialogListener(AssessmentDetailFragment fragment, String url, BbKitAlertDialog dialog) {
        this.fragment = fragment;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        if (fragment.accessCodeLayout.getVisibility() == View.VISIBLE) {
            fragment.checkAccessCode(true);
        } else {
            // Re-enable the bottom button before choosing the next step.
            fragment.setBottomButtonEnabled(true);

            // without due date accommodation, an enforced due date or prohibited new attempts need confirmation first
            if (!fragment.getPresenter().mAssessmentDetail.enableDueDateAccommodation() && (fragment.getPresenter().mAssessmentDetail.IsDueDateEnforced() || (fragment.getPresenter().mAssessmentDetail.IsProhibitNewAttempts() && fragment.getPresenter().mOperationMode != AssessmentOperationMode.CONTINUE))
                    && CommonUtil.isStudent() && !fragment.getPresenter().mAllowSubmission && CommonUtil.isUltra(fragment.getPresenter().mAssessmentInitParameter.getCourseId())) {
                // Example: no due date accommodation, the due date is enforced, a student in an
                // Ultra course, and mAllowSubmission is false. The not-on-list dialog shows and
                // the flag turns true. The next primary tap then fails the !mAllowSubmission test
                // and starts the submission, unless the countdown timer has reset the flag.
                fragment.showNotOnListDialog();

                fragment.getPresenter().mAllowSubmission = true;
            } else {
                if (fragment.accessCodeLayout.getVisibility() == View.VISIBLE) {
                    fragment.accessCodeEditText.setText("");
                }
                fragment.startComponentForResult(url, AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);
            }

        }
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog dialog) {
        // Cancelling only re-enables the button; nothing starts.
        fragment.setBottomButtonEnabled(true);
        this.dialog.dismiss();
    }
}
