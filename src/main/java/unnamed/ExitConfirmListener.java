/*
 * Handles the positive button of the fragment's exit dialog in a fixed order: dismiss the dialog,
 * cancel autosave, then finish with the cancel status and null data.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * Confirm in the leave dialog: the dialog closes and the layer finishes as cancelled.
 */
public final class ExitConfirmListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public ExitConfirmListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mExitConfirmDialog.dismiss();
        fragment.cancelAutoSave();
        // The result code is the enum constant's ordinal, so reordering FeatureResultStatus
        // changes the number that is sent.
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal(), null);
    }
}
