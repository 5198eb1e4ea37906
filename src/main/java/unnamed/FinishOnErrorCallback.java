/*
 * Error-handler callback that finishes the assessment submission fragment when a finish is
 * requested.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

public final class FinishOnErrorCallback extends SpecialErrorHandler.CallbackAdapter {
    public final AssessmentSubmissionFragment fragment;

    public FinishOnErrorCallback(AssessmentSubmissionFragment assessmentSubmissionFragment) {
        this.fragment = assessmentSubmissionFragment;
    }

    @Override
    public final boolean handleFinish() {
        // The fragment is finished first, and then the adapter's default result is returned
        // unchanged.
        this.fragment.finish();
        return super.handleFinish();
    }
}
