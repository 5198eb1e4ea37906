/*
 * Notifies the pull-to-refresh layout's scroll listener whenever SmoothRefreshLayout reports a
 * status change.
 */
package com.melnofen.mobile.android.bbkit.view.pulltorefresh;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;

public final class ScrollChangeListener implements SmoothRefreshLayout.OnStatusChangedListener {
    public final BbKitPullToRefreshLayout layout;

    public ScrollChangeListener(BbKitPullToRefreshLayout pullToRefreshLayout) {
        this.layout = pullToRefreshLayout;
    }

    @Override
    public void onStatusChanged(byte oldValue, byte newValue) {
        BbKitPullToRefreshLayout.PullToRefreshScrollListener scrollListener = layout.scrollListener;
        if (scrollListener != null) {
            scrollListener.onScrollChange();
        }
    }
}
