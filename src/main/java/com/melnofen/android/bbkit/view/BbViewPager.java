package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The kit's view pager: the pages of the course and term carousels. Its listeners are
 * {@link ViewPager.OnPageChangeListener}s, also reachable as BbViewPager.OnPageChangeListener.
 */
public class BbViewPager extends ViewPager {

    public BbViewPager(Context context) {
        super(context);
    }

    public BbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
