/*
 * List-based vertical scrollable fragment. It supplies a fixed list layout, builds the adapter
 * from createAdapter, and adds a transparent header row that reserves space above the list items.
 * The row starts at the scrollable bar height, or keeps WRAP_CONTENT when that height is 0. After
 * that it takes whatever height onHeaderPlaceHolderHeightChanged passes.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableListView;

public abstract class VerticalListViewFragment<P extends BbPresenter, A extends BaseAdapter>
        extends VerticalScrollableObservableFragment<P, ObservableListView> {

    protected A mAdapter;
    public View placeHolderView;

    public abstract A createAdapter();

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_list_view;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        mAdapter = createAdapter();
        placeHolderView = new View(getActivity());
        placeHolderView.setBackgroundResource(R.color.transparent);
        placeHolderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (getScrollableBarHeight() != 0) {
            placeHolderView.getLayoutParams().height = getScrollableBarHeight();
        }

        // The spacer is kept out of accessibility navigation because it has nothing to announce.
        placeHolderView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The header is added before setAdapter, which ListView requires on platform versions
        // before API 19.
        getContentView().addHeaderView(placeHolderView);
        getContentView().setAdapter(mAdapter);
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int heightExtra) {
        super.onHeaderPlaceHolderHeightChanged(heightExtra);
        //update the height
        placeHolderView.getLayoutParams().height = heightExtra;
        // Only the params object changed, so the notify makes the list lay out again with the new
        // header height. placeHolderView must already exist, which means initCustomView must have
        // run.
        mAdapter.notifyDataSetChanged();
    }
}
