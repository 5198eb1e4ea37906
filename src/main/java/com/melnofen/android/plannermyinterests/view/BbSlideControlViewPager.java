/*
 * A ViewPager whose finger swiping can be switched on and off at runtime with setSlidingEnabled.
 * Only touch handling is gated, so page changes made from code still go through.
 */
package com.melnofen.android.plannermyinterests.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BbSlideControlViewPager extends ViewPager {
    private boolean slidingEnabled = true;

    public BbSlideControlViewPager(Context context) {
        super(context);
    }

    public BbSlideControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public boolean isSlidingEnabled() {
        return this.slidingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When sliding is disabled, both touch hooks return false. The pager then never intercepts
        // a drag from its children and never consumes an event, so touches fall through to other
        // views.
        return this.slidingEnabled? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.slidingEnabled? super.onInterceptTouchEvent(ev) : false;
    }
}
