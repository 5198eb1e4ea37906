/*
 * Positive-button callback for the fragment's forced-completion dialog. A click closes the dialog
 * and then begins a fresh submission on the fragment.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.Constants;

/**
 * Yes in the forced-completion dialog: the dialog closes and the new attempt starts.
 */
public final class ForcedCompletionYesListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public ForcedCompletionYesListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        // The dialog is taken from the fragment when the button is clicked.
        fragment.mForcedCompletionDialog.dismiss();
        // The status passed is NEW, so a new submission is started rather than an existing one
        // being continued.
        fragment.startSubmission(Constants.SubmissionStatus.NEW);
    }
}
