/*
 * Forwards every scroll change to SiblingFragment.onScrolled, ignoring the callback's coordinates
 * and reading the fragment's own scroll view position instead.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.widget.ScrollView;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public final class ScrollChangedListener
        implements BbKitScrollView.OnScrollChangedListener
{
    public final SiblingScrollFragment fragment;

    public ScrollChangedListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollview, int x, int y, int oldX, int oldY) {
        fragment.onScrolled(fragment.mScrollView.getScrollY());
    }
}
