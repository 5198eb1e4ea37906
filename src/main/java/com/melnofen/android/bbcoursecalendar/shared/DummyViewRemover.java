/*
 * Posted as a runnable, this takes the fragment's filler view out of the given view when that view
 * is a group, and clears the fragment's reference so the next layout pass counts no filler. Mode 0
 * and every other mode run the same steps.
 */
package com.melnofen.android.bbcoursecalendar.shared;

import android.view.View;
import android.view.ViewGroup;

public final class DummyViewRemover implements Runnable {
    public final int mode;
    public final SiblingScrollFragment fragment;
    public final View view;

    public DummyViewRemover(SiblingScrollFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // With no filler recorded there is nothing to remove, so repeated removals do
                    // nothing.
                    if (fragment.mDummyView != null) {
                        group.removeView(fragment.mDummyView);
                        fragment.mDummyView = null;
                    }
                }
                return;
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    if (fragment.mDummyView != null) {
                        group.removeView(fragment.mDummyView);
                        fragment.mDummyView = null;
                    }
                }
                return;
        }
    }
}
