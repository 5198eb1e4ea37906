/*
 * Runnable that clears the fragment's static item-click lock and enables the fragment's selected
 * view again, in that order.
 */
package com.melnofen.android.coursecollabsessions;

public final class ReenableSelectedViewTask implements Runnable {
    public final CourseCollabSessionsFragment fragment;

    public ReenableSelectedViewTask(CourseCollabSessionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CourseCollabSessionsFragment.isItemClickLocked = false;
        this.fragment.mSelectedView.setEnabled(true);
    }
}
