package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingViewPagerFragment;

/**
 * Retry of the grading pager's offline message: the submission page on screen loads again.
 */
public final class AssessmentGradingRetryAction implements OfflineMsgViewer.RetryAction {
    public final AssessmentGradingViewPagerFragment fragment;

    public AssessmentGradingRetryAction(AssessmentGradingViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        AssessmentGradingViewPagerFragment.refreshGradingPage(fragment,
                AssessmentGradingViewPagerFragment.viewPagerOf(fragment).getCurrentItem());
    }
}
