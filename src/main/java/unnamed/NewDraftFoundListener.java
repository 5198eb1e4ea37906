package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;

/**
 * OK on "a newer draft was found": the dialog closes and the newer draft the response carries is
 * loaded in place of the local one.
 */
public final class NewDraftFoundListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final SubmissionResponse response;

    public NewDraftFoundListener(AssessmentsSubmissionResultsBaseFragment fragment, SubmissionResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mSubmissionResultDialog.dismiss();
        fragment.handleUpdateSubmissionByIdSuccess(response.getSubmissionBean());
    }
}
