package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.Constants;

/**
 * Submit in the confirm dialog: the dialog closes, autosave stops and the submission is queued for
 * upload.
 */
public final class SubmitConfirmListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public SubmitConfirmListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mSubmitConfirmDialog.dismiss();
        fragment.cancelAutoSave();
        fragment.uploadSubmissionInBackground(Constants.CourseWorkOperation.SUBMIT);
    }
}
