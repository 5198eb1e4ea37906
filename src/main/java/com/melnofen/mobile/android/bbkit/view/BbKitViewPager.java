/*
 * A ViewPager subclass that adds no behaviour of its own; both constructors pass their arguments
 * straight to ViewPager.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

@Deprecated
public class BbKitViewPager extends ViewPager {

    public BbKitViewPager(Context context) {
        super(context);
    }

    public BbKitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
