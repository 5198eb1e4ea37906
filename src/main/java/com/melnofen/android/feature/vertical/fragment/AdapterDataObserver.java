/*
 * On any adapter data change, pushes the fragment's current scrollable bar height into the
 * adapter, then posts a follow-up action to the pager so it runs on the UI thread after this
 * callback returns.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.database.DataSetObserver;

import unnamed.ActionRunnable;

public final class AdapterDataObserver extends DataSetObserver {
    public final VerticalViewPagerFragment fragment;

    public AdapterDataObserver(VerticalViewPagerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        fragment.mAdapter.updateCurrentVerticalScrollableParentHeight(fragment.getScrollableBarHeight());
        fragment.mViewPager.post(new ActionRunnable(26, fragment));
    }
}
