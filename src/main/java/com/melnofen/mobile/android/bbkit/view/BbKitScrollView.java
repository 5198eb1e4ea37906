/*
 * A ScrollView that forwards scroll changes to a listener, lets touch scrolling be switched off
 * and detects when scrolling stops by polling. startScrollTask records the scroll position and
 * posts scrollTask to run after 100 ms. checkForStopped compares the current position with the
 * recorded one. If it has not moved, it notifies the stopped listener; otherwise it records the
 * new position and posts again.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import unnamed.ChoiceAnimationRunnable;

public class BbKitScrollView extends ScrollView {
    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public BbKitScrollView(Context context) {
        this(context, null);
    }

    public BbKitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollStoppedListener scrollStoppedListener;
    public OnScrollChangedListener scrollChangedListener;
    public ChoiceAnimationRunnable scrollTask;

    public final int scrollDelay = 100;
    public int lastScrollY;

    public boolean scrollable = true;

    public void checkForStopped() {
        int newScrollY = getScrollY();
        // Only the vertical position is compared. Once the position holds for one interval, the
        // listener fires and nothing more is posted.
        if (lastScrollY - newScrollY == 0) {
            if (scrollStoppedListener != null) {
                scrollStoppedListener.onScrollStopped();
            }
            return;
        }
        lastScrollY = getScrollY();

        postDelayed(getScrollTask(), scrollDelay);
    }

    public Runnable getScrollTask() {
        // Created lazily and then reused, so the same Runnable is posted each time and
        // removeCallbacks with it can cancel a pending check.
        if (scrollTask == null) {
            scrollTask = new ChoiceAnimationRunnable(19, this);
        }

        return scrollTask;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // With scrolling disabled, children keep touch events that ScrollView would otherwise take
        // over for scrolling.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move events are refused while scrolling is disabled; other actions,
                // such as up and cancel, still reach ScrollView.
                return scrollable && super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.scrollStoppedListener = listener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void startScrollTask() {
        lastScrollY = getScrollY();
        postDelayed(getScrollTask(), scrollDelay);
    }

}
