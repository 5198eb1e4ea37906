/*
 * Pulling the course discussions list down resets the presenter's paging to its default limit and
 * offset, then fetches the fragment's course discussions again, passing true.
 */
package unnamed;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

/**
 * Pulling the discussions list down loads it again from its first page.
 */
public final class PullRefreshListener3 extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final CourseDiscussionsFragment fragment;

    public PullRefreshListener3(CourseDiscussionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPulledToRefresh() {
        // The reset comes before the fetch so the fetch starts from the default limit and offset
        // rather than where earlier loads stopped.
        fragment.getPresenter().setLimitOffset(fragment.getPresenter().defaultLimit, fragment.getPresenter().defaultOffset);
        fragment.getPresenter().getCourseDiscussion(fragment.courseId, true);
    }
}
