/*
 * A retry action for an offline message view: retry asks the assessment detail fragment's
 * presenter to fetch its data again, passing null as the argument.
 */
package unnamed;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class RetryFragmentAction implements OfflineMsgViewer.RetryAction {
    public final AssessmentDetailFragment fragment;

    public RetryFragmentAction(AssessmentDetailFragment assessmentDetailFragment) {
        this.fragment = assessmentDetailFragment;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        this.fragment.mPresenter.fetchData(null);
    }
}
