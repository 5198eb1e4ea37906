package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class CourseOverviewRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final CourseOverviewFragment fragment;

    public CourseOverviewRefreshListener(CourseOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPulledToRefresh() {
        // Passes a finished pull gesture to the fragment's static pull-to-refresh helper; this listener
        // holds no other state.
        CourseOverviewFragment.startPullToRefresh(fragment);
    }
}
