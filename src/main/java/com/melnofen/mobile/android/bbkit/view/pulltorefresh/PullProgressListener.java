/*
 * Receives progress-view events for BbKitPullToRefreshLayout, records finished animation cycles in
 * its state and forwards refresh triggers to its scroll listener.
 */
package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.BbKitPullToRefreshProgressView;

public final class PullProgressListener implements BbKitPullToRefreshProgressView.PullListener {
    public final BbKitPullToRefreshLayout layout;

    public PullProgressListener(BbKitPullToRefreshLayout pullToRefreshLayout) {
        this.layout = pullToRefreshLayout;
    }

    @Override
    public void onOneCycleCompleted() {
        // The flag is set before the pending dismiss is replayed, so dismissPullToRefreshLoading
        // takes its completing branch instead of deferring again.
        layout.cycleCompleted = true;
        if (layout.dismissPending) {
            layout.dismissPending = false;
            layout.dismissPullToRefreshLoading();
        }
    }

    @Override
    public void onRefreshTriggered() {
        BbKitPullToRefreshLayout.PullToRefreshScrollListener scrollListener = layout.scrollListener;
        if (scrollListener != null) {
            scrollListener.onPulledToRefresh();
        }
    }
}
