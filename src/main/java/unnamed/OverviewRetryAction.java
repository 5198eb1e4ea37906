/*
 * Retry action for an offline message: it reloads the course overview by calling the presenter's
 * loadOverview with false. Each retry tap starts one such call.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;

public final class OverviewRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseOverviewFragmentPresenter presenter;

    public OverviewRetryAction(CourseOverviewFragmentPresenter courseOverviewFragmentPresenter) {
        this.presenter = courseOverviewFragmentPresenter;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        this.presenter.loadOverview(false);
    }
}
