/*
 * A RecyclerView set up for loading more items as the user scrolls. init installs a
 * LinearLayoutManager and a LazyLoadScrollListener bound to this view. Callers register one
 * LoadMoreScrollListener and a threshold, which are kept in public fields that the bound scroll
 * listener can reach.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BbKitLazyLoadRecyclerView extends RecyclerView {
    /**
     * Defaults to 1 until set through setLoadMoreThreshold or the two-argument
     * addLoadMoreScrollListener.
     */
    public int loadMoreThreshold = 1;
    public LoadMoreScrollListener loadMoreListener;
    public final static int DEFAULT_INDEX = 0;
    public LinearLayoutManager layoutManager;

    public BbKitLazyLoadRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BbKitLazyLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BbKitLazyLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // A LinearLayoutManager built from a context alone lays items out vertically.
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        addOnScrollListener(new LazyLoadScrollListener(this));
    }

    /**
     * Replaces any earlier listener, since only one is held, and leaves the threshold unchanged.
     */
    public void addLoadMoreScrollListener(LoadMoreScrollListener loadMoreScrollListener) {
        loadMoreListener = loadMoreScrollListener;
    }

    public void addLoadMoreScrollListener(int threshold, LoadMoreScrollListener loadMoreScrollListener) {
        loadMoreListener = loadMoreScrollListener;
        loadMoreThreshold = threshold;
    }

    public void setLoadMoreThreshold(int threshold) {
        this.loadMoreThreshold = threshold;
    }

    public interface LoadMoreScrollListener {
        void onScrollEndReached();
    }
}
