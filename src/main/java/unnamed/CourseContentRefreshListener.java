/*
 * Pull-to-refresh listener that, when a pull gesture completes, starts a content load on the
 * fragment it was built with through a static fragment helper.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class CourseContentRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {

    public final CourseContentFragment fragment;

    public CourseContentRefreshListener(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPulledToRefresh() {
        CourseContentFragment.startLoadingContent(this.fragment);
    }
}
