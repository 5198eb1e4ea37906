/*
 * When the scroll view stops, calls onScrollFinished with the scroll view itself, and any snap
 * runnable is then posted on that view.
 */
package com.melnofen.android.bblearnshared.fragment;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public final class ScrollStoppedListener
        implements BbKitScrollView.OnScrollStoppedListener
{
    public final SiblingScrollFragment fragment;

    public ScrollStoppedListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStopped() {
        fragment.onScrollFinished(fragment.mScrollView);
    }
}
