/*
 * ScrollView that can turn off touch scrolling and report scroll changes and the moment scrolling
 * stops. After startScrollTask, it polls getScrollY every scrollStopDelay ms through one reused
 * Runnable until two readings match, and then notifies the stopped listener.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class BbScrollView extends ScrollView {

    /**
     * When false, touches are neither intercepted nor used for scrolling, so child views receive
     * them.
     */
    public boolean scrollable;
    public Runnable scrollTask;
    /**
     * Poll interval in milliseconds for postDelayed.
     */
    public int scrollStopDelay;
    public int lastScrollY;

    public OnScrollChangedListener scrollChangedListener;
    public OnScrollStoppedListener scrollStoppedListener;

    public BbScrollView(Context context) {
        this(context, null);
    }

    public BbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollable = true;
        scrollStopDelay = 100;
    }

    /**
     * Notifies the stopped listener if the scroll position has not changed since the last
     * check, otherwise checks again after the delay.
     */
    public void checkForStopped() {
        int scrollY = getScrollY();
        // Example: lastScrollY 200 and scrollY 200 mean the view has stopped. If scrollY is 250,
        // 250 is stored and the check runs again after the delay.
        if (lastScrollY - scrollY == 0) {
            // stopped
            if (scrollStoppedListener != null) {
                scrollStoppedListener.onScrollStopped();
            }
        } else {
            // not stopped
            lastScrollY = getScrollY();
            postDelayed(getScrollTask(), scrollStopDelay);
        }
    }

    /**
     * Get scroll task
     *
     * @return the task that checks whether scrolling has stopped
     */
    public Runnable getScrollTask() {
        // Created once and reused, so every poll posts the same Runnable instance.
        if (scrollTask == null) {
            scrollTask = new Runnable() {
                @Override
                public void run() {
                    checkForStopped();
                }
            };
        }
        return scrollTask;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called before the superclass handles the change.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only down and move events are blocked when scrolling is off. Up and cancel still
                // reach the superclass, so a gesture that already began can end.
                return scrollable && super.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        scrollChangedListener = onScrollChangedListener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener scrollStoppedListener) {
        this.scrollStoppedListener = scrollStoppedListener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Start scroll task
     */
    public void startScrollTask() {
        // Records the starting position, so the first check compares against it.
        int position = this.getScrollY();

        this.lastScrollY = position;
        this.postDelayed(getScrollTask(), scrollStopDelay);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }
}
