/*
 * Pull-to-refresh callback bound to either a stream fragment or a message fragment. Each
 * constructor sets one and leaves the other null, and onPulledToRefresh branches on which is
 * present.
 */
package unnamed;

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class PullRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final StreamFragmentWithLoading fragment;
    public final ComponentFragment messageFragment;

    public PullRefreshListener(StreamFragmentWithLoading fragment) {
        super();
        this.fragment = fragment;
        this.messageFragment = null;
    }

    /** An Ultra conversation: pulling loads its messages again. */
    public PullRefreshListener(ComponentFragment messageFragment) {
        super();
        this.fragment = null;
        this.messageFragment = messageFragment;
    }

    @Override
    public final void onPulledToRefresh() {
        // mPresenter is cast to CourseMessageUltraPresenter, so any other presenter type throws
        // ClassCastException. true is passed to getCourseMessageDetails.
        if (messageFragment != null) {
            ((CourseMessageUltraPresenter) messageFragment.mPresenter).getCourseMessageDetails(true);
            return;
        }
        StreamFragmentWithLoading.refreshIfIdle(fragment);
    }
}
