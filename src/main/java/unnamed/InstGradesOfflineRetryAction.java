package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;

/**
 * Back online, the instructor grades terms are loaded again from the network, with the loading
 * view shown.
 */
public final class InstGradesOfflineRetryAction implements OfflineMsgViewer.RetryAction {
    public final InstGradesViewPagerFragment fragment;

    public InstGradesOfflineRetryAction(InstGradesViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        ((InstGradesViewPagerPresenter) fragment.getPresenter()).loadTerms(false, true);
    }
}
