/*
 * RecyclerView-based vertical scrollable fragment. initCustomView builds the adapter, chooses a
 * linear or two-column grid layout manager from mLayoutManagerType, and gives the adapter a
 * transparent spacer as its header row, so items start below the scrollable bar. A height change
 * reaches the spacer through onHeaderPlaceHolderHeightChanged, which is followed by a full adapter
 * refresh. A filter selection int is also stored and returned unchanged.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableRecyclerView;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

import unnamed.GridSpanSizeLookup;

/**
 * A vertical scrollable fragment backed by a RecyclerView that uses either a linear or a
 * two-column grid layout.
 */
public abstract class VerticalRecyclerViewFragment<P extends BbPresenter, A extends VerticalRecyclerViewBaseAdapter>
        extends VerticalScrollableObservableFragment<P, ObservableRecyclerView> {

    /*
     * Default layout manager is LINEAR LayoutManager
     * If you need to configure it to GRID Layout Manager,
     * please override {@link #getRecyclerViewLayoutManager()} in your RecyclerView Fragment class.
     *
     */
    public enum LayoutManagerType {
        LINEAR, GRID
    }

    /**
     * This field is read only in getRecyclerViewLayoutManager, so a change must be made before
     * initCustomView to take effect.
     */
    protected LayoutManagerType mLayoutManagerType = LayoutManagerType.LINEAR;

    protected A mAdapter;
    public View placeHolderView;
    public int filterSelection;

    public abstract A createAdapter();

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_recycler_view;
    }

    public int getCurrentFilterSelection() {
        return filterSelection;
    }

    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        if (mLayoutManagerType == LayoutManagerType.LINEAR) {
            return new LinearLayoutManager(getActivity());
        } else {

            // Two columns are fixed here, and every other type than LINEAR takes this branch.
            int spanCount = 2;
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(layoutManager));

            return layoutManager;
        }
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        mAdapter = createAdapter();
        getContentView().setLayoutManager(getRecyclerViewLayoutManager());
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip measuring itself again on each change.
        getContentView().setHasFixedSize(true);
        getContentView().setAdapter(mAdapter);
        // If an override returns null, setHeaderView turns the adapter's header row off, and a
        // later height change then only refreshes the adapter.
        placeHolderView = initPlaceHolderView();
        // No change notice is sent here. The header row is counted once layout reads getItemCount.
        mAdapter.setHeaderView(placeHolderView);
    }

    @Nullable
    public View initPlaceHolderView() {
        View view = new View(getActivity());
        view.setBackgroundResource(R.color.transparent);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // A bar height of 0 keeps WRAP_CONTENT from the params above.
        if (getScrollableBarHeight() != 0) {
            view.getLayoutParams().height = getScrollableBarHeight();
        }
        return view;
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int heightExtra) {
        super.onHeaderPlaceHolderHeightChanged(heightExtra);
        //update the height
        if (placeHolderView != null) {
            placeHolderView.getLayoutParams().height = heightExtra;
        }
        // The refresh rebinds and lays out the rows so that the changed params take effect.
        // mAdapter must already exist.
        mAdapter.notifyDataSetChanged();
    }

    public void setCurrentFilterSelection(int filterSelection) {
        this.filterSelection = filterSelection;
    }

}
