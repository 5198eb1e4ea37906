/*
 * Handles the negative button of the assessment password dialog: it dismisses the dialog and ends
 * the fragment with the ordinal of ASSESSMENTS_UPDATE_CANCEL and no extra data.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * Cancel in the password dialog: the dialog closes and the layer finishes as cancelled.
 */
public final class PasswordCancelListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public PasswordCancelListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeButtonClick() {
        fragment.mTakePasswordDialog.dismiss();
        // The result code is the enum's ordinal, so reordering FeatureResultStatus changes the
        // value the caller receives.
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal(), null);
    }
}
