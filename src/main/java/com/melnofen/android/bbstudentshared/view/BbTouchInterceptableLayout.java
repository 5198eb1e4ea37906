/*
 * Lets an outside listener take over touch events before the children of this FrameLayout see
 * them. When no listener is set, or it declines, the normal FrameLayout rule decides.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Gives a hook that lets a listener decide whether touch events are intercepted before they reach child views.
 */
public class BbTouchInterceptableLayout extends FrameLayout {

    private InterceptTouchListener interceptTouchListener;

    public BbTouchInterceptableLayout(Context context) {
        super(context);
    }

    public BbTouchInterceptableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbTouchInterceptableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptListener) {
        interceptTouchListener = interceptListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            // A true answer keeps the event from the children. Each later event of that gesture
            // then comes to this view's own onTouchEvent, and the listener is not asked again.
            if (interceptTouchListener.onInterceptTouchEventDelegate()) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptTouchListener {
        boolean onInterceptTouchEventDelegate();
    }
}
