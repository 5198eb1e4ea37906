package com.melnofen.android.bbcoursecalendar.shared;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for sibling scroll fragment.
 */
public final class SiblingTouchListener implements View.OnTouchListener {

    private final SiblingScrollFragment fragment;

    public SiblingTouchListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Start the scroll task once the finger leaves the screen.
            fragment.mScrollView.startScrollTask();
        }
        // Returns false so the scroll view still gets the touch and scrolls as usual.
        return false;
    }
}
