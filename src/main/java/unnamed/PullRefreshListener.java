package unnamed;

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class PullRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final StreamFragmentWithLoading fragment;

    public PullRefreshListener(StreamFragmentWithLoading fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPulledToRefresh() {
        // Whether to refresh is left to StreamFragmentWithLoading.refreshIfIdle. This listener
        // keeps no state.
        StreamFragmentWithLoading.refreshIfIdle(fragment);
    }
}
