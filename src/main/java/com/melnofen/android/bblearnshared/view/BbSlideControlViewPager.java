package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melnofen.android.BbKit.view.BbViewPager;

/**
 * This ViewPager class supports to disable slide/swipe/touch to switch tabs
 */
public class BbSlideControlViewPager extends BbViewPager {
    /**
     * When false, the pager neither intercepts nor handles touches, so swipes cannot change pages.
     * Returning false leaves the events to other views.
     */
    public boolean slidingEnabled = true;

    public BbSlideControlViewPager(Context context) {
        super(context);
    }

    public BbSlideControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    /*
     * Extend this method in order to disable sliding touch event
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.slidingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.slidingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /*
     * This method turns on/off the sliding feature
     *
     * @param value whether sliding is enabled
     */
    public void setSlidingEnabled(boolean value) {
        this.slidingEnabled = value;
    }
}
