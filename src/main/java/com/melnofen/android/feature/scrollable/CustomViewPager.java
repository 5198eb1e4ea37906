/*
 * ViewPager whose swiping can be switched off at runtime with setPagingEnabled; both constructors
 * start it enabled.
 */
package com.melnofen.android.feature.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        this.pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, the pager neither intercepts nor consumes touches, so its children and
        // its parents still receive them.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean isEnalbed) {
        this.pagingEnabled = isEnalbed;
    }
}
