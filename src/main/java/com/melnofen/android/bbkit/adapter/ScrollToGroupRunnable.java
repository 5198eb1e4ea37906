/*
 * Scrolls the list so the header of the group that just expanded sits at the top. It converts the
 * group position to a packed position and then to a flat list position.
 */
package com.melnofen.android.BbKit.adapter;

import android.widget.ExpandableListView;

import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;

class ScrollToGroupRunnable implements Runnable {
    private final ExpandAnimatorListener listener;

    ScrollToGroupRunnable(ExpandAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BbAnimatedExpandableListView mListView = this.listener.adapter.mListView;
        mListView.smoothScrollToPositionFromTop(mListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(this.listener.groupPosition)), 0);
    }
}
