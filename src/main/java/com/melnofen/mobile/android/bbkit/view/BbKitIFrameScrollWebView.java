/*
 * A WebView that keeps its ancestor from taking over touches during a gesture. Touch down
 * disallows interception. Touch up, or a vertical over-scroll that hits an edge, allows it again,
 * so an enclosing scroll container can continue once the page can scroll no further. These
 * requests go to viewParent when one was set, otherwise to the direct parent.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BbKitIFrameScrollWebView extends WebView {
    /**
     * Optional view to receive the interception requests; when null, getParent() is used.
     */
    public ViewParent viewParent;

    public BbKitIFrameScrollWebView(Context context) {
        super(context);
    }

    public BbKitIFrameScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitIFrameScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedY means the vertical scroll reached its top or bottom limit.
        if(clampedY) {
            // Vertical scroll hit an edge: let the parent intercept touches again
            if (null == viewParent) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        // Keep the parent from intercepting touches while a gesture is in progress
        switch (action) {
            // Each gesture starts by blocking interception, so the web content gets the whole
            // drag.
            case MotionEvent.ACTION_DOWN:
                if (null == viewParent) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (null == viewParent) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Passing null returns to using the direct parent.
     */
    public void setViewParent(@Nullable ViewParent viewParent) {
        this.viewParent = viewParent;
    }
}
