/*
 * Handles the positive button of the assessment password dialog. The typed password is stored on
 * the fragment, input is disabled and the loading view starts. The submission status then picks
 * the service call, and each call carries the id of the matching password callback. Statuses other
 * than NEW and DRAFT do nothing once the loading view has started.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.Constants;

/**
 * OK in the password dialog: the fields lock, the loading animation runs and the attempt is
 * created (NEW) or continued (DRAFT) with the password; the answer reaches the password callbacks.
 */
public final class PasswordOkListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final Constants.SubmissionStatus status;

    public PasswordOkListener(AssessmentsSubmissionResultsBaseFragment fragment, Constants.SubmissionStatus status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onPositiveButtonClick() {
        // Stored on the fragment first; both service calls read it from there.
        fragment.mPassword = fragment.mPasswordEditText.getText().toString();
        fragment.setPasswordFieldsEnabled(false);
        fragment.mPasswordLoadingView.loading();
        switch (status) {
            case NEW:
                fragment.mAssessmentsService.createSubmissionById(fragment.mCreateWithPasswordCallback.getId(), fragment.mCourseId,
                        fragment.mCourseWorkBean.getId(), fragment.mCourseOutlineType, fragment.mPassword);
                break;
            case DRAFT:
                // A draft with an unsynced submission is never force-completed; otherwise the
                // course work's own force-complete flag is used.
                fragment.mIsForceComplete = (fragment.mCourseWorkBean.getUnsyncedSubmission() != null) ? false : fragment.mCourseWorkBean.isForceComplete();
                fragment.mAssessmentsService.continueSubmissionById(fragment.mContinueWithPasswordCallback.getId(), fragment.mCourseId,
                        fragment.mCourseWorkBean.getId(), fragment.mCourseOutlineType, fragment.mSubmissionId, fragment.mPassword,
                        fragment.mIsForceComplete);
                break;
            default:
                break;
        }
    }
}
