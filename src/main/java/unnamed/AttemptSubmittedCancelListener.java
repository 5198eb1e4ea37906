package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * No on "attempt already submitted": the dialog closes and the layer finishes as failed, so the
 * pager refetches the course work.
 */
public final class AttemptSubmittedCancelListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public AttemptSubmittedCancelListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeButtonClick() {
        fragment.mSubmissionResultDialog.dismiss();
        fragment.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_FAILED.ordinal(), null);
    }
}
