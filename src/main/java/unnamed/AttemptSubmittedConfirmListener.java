package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.Constants;

/**
 * Confirm on "attempt already submitted": the dialog closes and a new attempt starts, with the
 * header's attempt number raised by one.
 */
public final class AttemptSubmittedConfirmListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public AttemptSubmittedConfirmListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mSubmissionResultDialog.dismiss();
        fragment.mNewAttempFound = true;
        fragment.updateTitle();
        fragment.startSubmission(Constants.SubmissionStatus.NEW);
    }
}
