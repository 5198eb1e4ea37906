/*
 * Negative-button callback for the fragment's forced-completion dialog. A click closes that dialog
 * and then ends the fragment with the cancel result code and no result data.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * No in the forced-completion dialog: the dialog closes and the layer finishes as cancelled.
 */
public final class ForcedCompletionNoListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public ForcedCompletionNoListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeButtonClick() {
        // The dialog is read from the fragment when the button is clicked, not stored here, so it
        // must be set on the fragment before the click.
        fragment.mForcedCompletionDialog.dismiss();
        // The result code is the ordinal of ASSESSMENTS_UPDATE_CANCEL, and null is passed as the
        // data.
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal(), null);
    }
}
