package com.melnofen.mobile.android.bbkit.view;

import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class LazyLoadScrollListener extends RecyclerView.OnScrollListener {
    public final BbKitLazyLoadRecyclerView lazyLoadRecyclerView;

    public LazyLoadScrollListener(BbKitLazyLoadRecyclerView recyclerView) {
        super();
        this.lazyLoadRecyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView,int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        BbKitLazyLoadRecyclerView lazyLoadRecyclerView = this.lazyLoadRecyclerView;
        // Without a layout manager, scrolling only logs an error.
        if (lazyLoadRecyclerView.layoutManager == null) {
            int defaultIndex = BbKitLazyLoadRecyclerView.DEFAULT_INDEX;
            LogInstrumentation.e("com.melnofen.mobile.android.bbkit.view.BbKitLazyLoadRecyclerView", "LayoutManager for RecyclerView is null");
        } else {
            int itemCount = lazyLoadRecyclerView.layoutManager.getItemCount();
            // Fires when the last visible position reaches or passes itemCount minus
            // loadMoreThreshold. With 50 items and a threshold of 5, that is position 45 or
            // later. Each scroll event while at or past that position fires again, so
            // onScrollEndReached must tolerate repeated calls.
            if (lazyLoadRecyclerView.layoutManager.findLastVisibleItemPosition() >= itemCount -  lazyLoadRecyclerView.loadMoreThreshold) {
                BbKitLazyLoadRecyclerView.LoadMoreScrollListener moreScrollListener =  lazyLoadRecyclerView.loadMoreListener;
                if (moreScrollListener != null) {
                    moreScrollListener.onScrollEndReached();
                } else {
                    int defaultIndex = BbKitLazyLoadRecyclerView.DEFAULT_INDEX;
                    LogInstrumentation.e("com.melnofen.mobile.android.bbkit.view.BbKitLazyLoadRecyclerView", "LoadMoreScrollListener is not attached with recyclerView");
                }
            }

        }
    }
}
