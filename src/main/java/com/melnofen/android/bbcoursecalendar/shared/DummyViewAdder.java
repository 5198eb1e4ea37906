/*
 * Posted as a runnable, this builds a blank full-width view whose height is the absolute value of
 * the given height. It stores that view on the fragment as its filler view and appends it to the
 * given group.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class DummyViewAdder implements Runnable {
    public final SiblingScrollFragment fragment;
    public final int height;
    public final ViewGroup group;

    public DummyViewAdder(SiblingScrollFragment fragment, int height, ViewGroup group) {
        this.fragment = fragment;
        this.height = height;
        this.group = group;
    }

    @Override
    public void run() {
        // The new view is built with the activity as its context, so nothing is added once the
        // fragment has no activity.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.mDummyView = new View(fragment.getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.abs(height));
        fragment.mDummyView.setLayoutParams(params);
        group.addView(fragment.mDummyView);
    }
}
