/*
 * Scrolls a sibling page by the rest of its header strip; for example, a strip half of 40 at
 * scrollY 60 scrolls by 80 - 60 = 20.
 */
package com.melnofen.android.bblearnshared.fragment;

public final class SmoothScrollRunnable
        implements Runnable
{
    public final SiblingFragment fragment;

    public SmoothScrollRunnable(SiblingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.smoothScrollBy(2 * fragment.mStripHeightHalf - fragment.getScrollY());
    }
}
