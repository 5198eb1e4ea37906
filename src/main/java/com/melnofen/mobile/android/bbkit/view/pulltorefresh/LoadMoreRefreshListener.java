/*
 * Adapts SmoothRefreshLayout's refresh callbacks for BbKitPullToRefreshLayout by forwarding
 * load-more events to its scroll listener.
 */
package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;

public final class LoadMoreRefreshListener implements SmoothRefreshLayout.OnRefreshListener  {
    public final BbKitPullToRefreshLayout layout;

    public LoadMoreRefreshListener(BbKitPullToRefreshLayout pullToRefreshLayout) {
        this.layout = pullToRefreshLayout;
    }

    @Override
    public void onLoadingMore() {
        // The listener is read at call time, so one set after inflation still gets the event; with
        // none set, the event is dropped.
        BbKitPullToRefreshLayout.PullToRefreshScrollListener scrollListener = layout.scrollListener;
        if (scrollListener != null) {
            scrollListener.onScrollEndReached();
        }
    }

    @Override
    public void onRefreshing() {}
}
