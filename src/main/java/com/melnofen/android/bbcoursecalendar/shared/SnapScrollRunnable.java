/*
 * Smoothly scrolls a sibling fragment to exactly twice mStripHeightHalf by passing the remaining
 * distance. For example, with a half of 48 and scroll Y 60, it scrolls by 96 - 60 = 36.
 */
package com.melnofen.android.bbcoursecalendar.shared;

/**
 * SnapScrollRunnable to snap scroll Y.
 */

public final class SnapScrollRunnable implements Runnable {

    private final SiblingFragment fragment;

    /**
     * Construction
     *
     * @param fragment
     *            SiblingFragment
     */
    public SnapScrollRunnable(SiblingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.smoothScrollBy
                (fragment.mStripHeightHalf * 2 - fragment.getScrollY());
    }
}
