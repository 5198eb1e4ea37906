/*
 * Frame layout that is clickable from construction and, while visible, tells any caller that it
 * can scroll vertically.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BbCanScrollLayout extends FrameLayout {

    public BbCanScrollLayout(Context context) {
        this(context, null);
    }

    public BbCanScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbCanScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Being clickable, it keeps taps its children do not handle instead of letting them pass
        // to views behind it.
        setClickable(true);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // While visible it answers true for either direction; otherwise the FrameLayout answer
        // applies.
        if (getVisibility() == VISIBLE) {
            return true;
        }

        return super.canScrollVertically(direction);
    }
}
