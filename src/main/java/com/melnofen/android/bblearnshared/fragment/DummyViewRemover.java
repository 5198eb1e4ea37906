/*
 * Posted runnable that detaches the fragment's current dummy view from the given view when that
 * view is a ViewGroup, then clears mDummyView so a new one can be added.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.view.View;
import android.view.ViewGroup;

public final class DummyViewRemover
        implements Runnable
{
    public final int mode;
    public final SiblingScrollFragment fragment;
    public final View view;

    public DummyViewRemover(SiblingScrollFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    private void removeDummyView() {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (fragment.mDummyView != null) {
                group.removeView(fragment.mDummyView);
                fragment.mDummyView = null;
            }
        }
    }

    @Override
    public final void run() {
        // Both mode values take the same path and remove the dummy view.
        switch (mode) {
            case 0:
                removeDummyView();
                break;
            default:
                removeDummyView();
                break;
        }
    }
}
