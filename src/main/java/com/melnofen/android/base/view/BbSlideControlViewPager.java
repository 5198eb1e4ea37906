/*
 * ViewPager whose swiping can be switched off: while slidingEnabled is false, both touch
 * interception and touch handling return false without reaching the pager, so gestures no longer
 * change pages.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BbSlideControlViewPager extends ViewPager {
    public boolean slidingEnabled = true;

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
        return slidingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the events to child views instead of starting a page drag.
        if(slidingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(slidingEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
