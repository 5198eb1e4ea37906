/*
 * Forwards the scroll view's stop event to the fragment, passing the fragment's own scroll view to
 * onScrollFinished.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public final class ScrollStopFinishListener implements BbKitScrollView.OnScrollStoppedListener {
    public final SiblingScrollFragment fragment;
    public ScrollStopFinishListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStopped() {
        fragment.onScrollFinished(fragment.mScrollView);
    }
}
