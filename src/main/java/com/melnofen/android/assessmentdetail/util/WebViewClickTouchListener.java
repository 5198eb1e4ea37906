package com.melnofen.android.assessmentdetail.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a click when a touch is released without having moved.
 */

public final class WebViewClickTouchListener implements View.OnTouchListener {

    public int touchState;
    public final AssessmentWebViewUtil.WebViewOnClickListener listener;

    public WebViewClickTouchListener(AssessmentWebViewUtil.WebViewOnClickListener listener) {
        this.listener = listener;
        touchState = TouchState.IDLE;
    }

    /**
     * Always returns false, so the view still scrolls, zooms and receives taps. This listener only
     * observes events.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            // A DOWN arriving before the previous gesture returned to IDLE marks the gesture
            // canceled.
            case MotionEvent.ACTION_DOWN:
                if (touchState == TouchState.IDLE) {
                    touchState = TouchState.PRESSED;
                } else {
                    touchState = TouchState.CANCELED;
                }

                break;
            // Movement after a press counts as moving. Movement from IDLE or CANCELED stays
            // canceled.
            case MotionEvent.ACTION_MOVE:
                if (touchState == TouchState.PRESSED || touchState == TouchState.MOVING) {
                    touchState = TouchState.MOVING;
                } else {
                    touchState = TouchState.CANCELED;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An UP after a press without movement fires onClick and resets to IDLE. A moved
                // or canceled gesture only resets.
                if (touchState == TouchState.PRESSED) {
                    touchState = TouchState.IDLE;
                    if (listener != null) {
                        listener.onClick();
                    }
                } else if (touchState == TouchState.MOVING) {
                    touchState = TouchState.IDLE;
                } else {
                    touchState = TouchState.IDLE;
                }
                break;

            // ACTION_CANCEL ends the gesture with no UP to follow, so it resets to IDLE.
            case MotionEvent.ACTION_CANCEL:
                touchState = TouchState.IDLE;
                break;

            // Secondary-pointer actions mark the gesture canceled.
            default:
                touchState = TouchState.CANCELED;
                break;
        }

        return false;
    }

    /**
     * Touch states.
     */
    @interface TouchState {
        int IDLE = 0;
        int PRESSED = 1;
        int MOVING = 2;
        int CANCELED = 3;
    }
}
