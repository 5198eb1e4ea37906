/*
 * A LinearLayout that can keep the pressed and activated states, and generic focused motion
 * events, from reaching its children. A bit mask set through setFlag chooses which ones, and each
 * dispatch override checks its own bit before deferring to LinearLayout.
 */
package com.melnofen.android.bblearncourses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * This class is a LinearLayout which can stop specific states from being dispatched to its children.
 */
public class BarrierStatusLinearLayout extends LinearLayout {

    /**
     * Bits combine with OR; FLAT_DISABLE_ALL is 0x7, the union of 0x1, 0x2 and 0x4.
     */
    public static final int FLAT_DISABLE_NONE = 0x0;
    public static final int FLAT_DISABLE_PRESSED   = 0x1;
    public static final int FLAT_DISABLE_ACTIVATED     = 0x1<<1;
    public static final int FLAT_DISABLE_FOCUSED   = 0x1<<2;
    public static final int FLAT_DISABLE_ALL       = 0x7;

    private int flags;

    public BarrierStatusLinearLayout(Context context) {
        super(context);

        this.flags = FLAT_DISABLE_NONE;
    }
    public BarrierStatusLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);

        this.flags = FLAT_DISABLE_NONE;
    }

    /**
     * Replaces the whole mask rather than adding to it, so pass every wanted bit at once, e.g.
     * FLAT_DISABLE_PRESSED | FLAT_DISABLE_FOCUSED gives 0x5.
     */
    public void setFlag(int flag){
        this.flags = flag;
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if ((this.flags & FLAT_DISABLE_PRESSED)==0) {
            super.dispatchSetPressed(pressed);
        }
    }
    @Override
    public void dispatchSetActivated(boolean activated) {
        if ((this.flags & FLAT_DISABLE_ACTIVATED)==0) {
            super.dispatchSetActivated(activated);
        }
    }
    @Override
    protected boolean dispatchGenericFocusedEvent(MotionEvent ev) {
        // While the focused bit is set, the event is reported as not handled and never reaches the
        // children.
        return ((this.flags & FLAT_DISABLE_FOCUSED)==0)?super.dispatchGenericFocusedEvent(ev):false;
    }
}
