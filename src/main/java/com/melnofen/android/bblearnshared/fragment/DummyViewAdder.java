/*
 * Posted runnable that appends a blank full-width view of the given height to a container and
 * records it in the fragment's mDummyView. It does nothing once the fragment has no activity.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class DummyViewAdder
        implements Runnable {
    public final int height;
    public final ViewGroup container;
    public final SiblingScrollFragment fragment;

    public DummyViewAdder(SiblingScrollFragment fragment, int height, ViewGroup container) {
        this.fragment = fragment;
        this.height = height;
        this.container = container;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.mDummyView = new View(fragment.getActivity());
        // Math.abs is needed because the caller passes a negative gap; for example, -30 becomes a
        // 30-pixel view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.abs(height));
        fragment.mDummyView.setLayoutParams(params);
        container.addView(fragment.mDummyView);
    }
}
