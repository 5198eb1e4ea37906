package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * OK on "no attempt remains": the dialog closes and the layer finishes as failed, so the pager
 * refetches the course work.
 */
public final class NoAttemptRemainListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public NoAttemptRemainListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick() {
        fragment.mSubmissionResultDialog.dismiss();
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_FAILED.ordinal(), null);
    }
}
