/*
 * Blocks touches to the whole subtree while locked. onInterceptTouchEvent claims every event for
 * this layout, and onTouchEvent then reports it handled, so no event reaches the children or
 * passes back to the parents. When unlocked, both methods fall back to FrameLayout's behavior.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, while locked by lockEvent, takes every touch event itself so none reaches
 * its children, until unLockEvent is called.
 */
public class BbLockEventLayout extends FrameLayout {

    private boolean mLocked;

    public BbLockEventLayout(Context context) {
        this(context, null);
    }

    public BbLockEventLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbLockEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void lockEvent() {
        mLocked = true;
    }

    public void unLockEvent() {
        mLocked = false;
    }

    public boolean isLocked() {
        return mLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the rest of the gesture to this layout's onTouchEvent, and a child
        // already being touched receives a cancel event.
        return mLocked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mLocked || super.onTouchEvent(event);
    }
}
