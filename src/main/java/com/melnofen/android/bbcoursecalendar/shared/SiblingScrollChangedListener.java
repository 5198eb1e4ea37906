/*
 * Forwards every scroll change of a BbKitScrollView to the fragment's onScrolled. It passes the
 * scroll view's current scroll Y, read from the fragment, instead of the callback's y argument.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.widget.ScrollView;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

/**
 * Scrolling listener for sibling scroll fragment.
 */
public final class SiblingScrollChangedListener implements BbKitScrollView.OnScrollChangedListener {

    private final SiblingScrollFragment fragment;

    public SiblingScrollChangedListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged(ScrollView iScrollView, int x, int y, int oldX, int oldY) {
        fragment.onScrolled(fragment.mScrollView.getScrollY());
    }
}
