package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

/**
 * OK on "the draft belongs to a new attempt": the dialog closes, the header's attempt number rises
 * by one, and the new attempt is created from the old draft (the local one when there is one).
 */
public final class DraftInNewAttemptListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final SubmissionResponse response;

    public DraftInNewAttemptListener(AssessmentsSubmissionResultsBaseFragment fragment, SubmissionResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mSubmissionResultDialog.dismiss();
        fragment.mNewAttempFound = true;
        fragment.updateTitle();
        SubmissionBean oldSubmission = response.getLocalSubmissionBean() != null
                ? response.getLocalSubmissionBean() : response.getDraftSubmissionInNewAttemptBean();
        fragment.mAssessmentsService.createSubmissionByIdAndOldSubmission(fragment.mCreateWithOldSubmissionCallback.getId(),
                fragment.mCourseId, fragment.mCourseWorkBean.getId(), fragment.mCourseOutlineType, oldSubmission, "");
        fragment.showLoadingView();
    }
}
