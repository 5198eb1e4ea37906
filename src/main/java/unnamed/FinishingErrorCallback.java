/*
 * Error-handler callback that finishes the assessment detail fragment when the handler reports a
 * finish, then returns the adapter's own handleFinish result so the default outcome still holds.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;

public final class FinishingErrorCallback extends SpecialErrorHandler.CallbackAdapter {
    public final AssessmentDetailFragment fragment;

    public FinishingErrorCallback(final AssessmentDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean handleFinish() {
        fragment.finish();
        return super.handleFinish();
    }
}
