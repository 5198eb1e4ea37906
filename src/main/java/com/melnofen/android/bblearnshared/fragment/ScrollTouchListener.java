/*
 * When the finger lifts, calls startScrollTask on the fragment's scroll view; it returns false so
 * the touch is never consumed and the scroll view still handles it.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener
        implements View.OnTouchListener
{
    public final SiblingScrollFragment fragment;

    public ScrollTouchListener(SiblingScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.mScrollView.startScrollTask();
        }
        return false;
    }
}
