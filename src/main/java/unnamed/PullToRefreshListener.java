/*
 * Pulling the discussion group list down hands the reload to the fragment's presenter, calling
 * getCourseDiscussionGroup with true as its only argument.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

/**
 * Pulling the discussion group down loads it again, as a pull-to-refresh load.
 */
public final class PullToRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final CourseDiscussionGroupFragment fragment;

    public PullToRefreshListener(CourseDiscussionGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's presenter field is cast on every pull, so it must hold a
     * CourseDiscussionGroupPresenter by then or a ClassCastException is thrown.
     */
    @Override
    public final void onPulledToRefresh() {
        ((CourseDiscussionGroupPresenter) fragment.mPresenter).getCourseDiscussionGroup(true);
    }
}
