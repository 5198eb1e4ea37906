/*
 * A LinearLayout that can stop pressed state, activated state, and generic focused motion events
 * from passing to its children, as chosen by a bitmask. Each dispatch override checks its own bit
 * in flags and calls the LinearLayout behaviour only when that bit is clear.
 */
package com.melnofen.android.bbcourse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Linear layout that allows you to disable dispatchSetPressed(),
 * dispatchSetActivated() and dispatchGenericFocusedEvent().
 * Combine flags with the bitwise or operator, e.g.
 * {@code FLAT_DISABLE_PRESSED | FLAT_DISABLE_ACTIVATED}, and pass them to
 * {@link #setFlag(int)}.
 */
public class BarrierStatusLinearLayout extends LinearLayout {
    public static final int FLAT_DISABLE_NONE = 0;
    public static final int FLAT_DISABLE_PRESSED = 1 << 0;
    public static final int FLAT_DISABLE_ACTIVATED = 1 << 1;
    public static final int FLAT_DISABLE_FOCUSED = 1 << 2;
    public static final int FLAT_DISABLE_ALL = FLAT_DISABLE_PRESSED | FLAT_DISABLE_ACTIVATED | FLAT_DISABLE_FOCUSED;

    /**
     * Starts with no bits set, so the layout acts like a plain LinearLayout until setFlag is
     * called.
     */
    public int flags = FLAT_DISABLE_NONE;

    public BarrierStatusLinearLayout(Context context) {
        super(context);
    }

    public BarrierStatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchGenericFocusedEvent(MotionEvent ev) {
        // When the focused bit is set, the event is not passed on and is reported as not handled.
        if ((flags & FLAT_DISABLE_FOCUSED) == 0) {
            return super.dispatchGenericFocusedEvent(ev);
        }
        return false;
    }

    @Override
    public void dispatchSetActivated(boolean activated) {
        // Only propagation to the children is skipped; the layout's own activated state is still
        // set by setActivated.
        if ((flags & FLAT_DISABLE_ACTIVATED) == 0) {
            super.dispatchSetActivated(activated);
        }
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        if ((flags & FLAT_DISABLE_PRESSED) == 0) {
            super.dispatchSetPressed(pressed);
        }
    }

    /**
     * Replaces the whole mask rather than adding to it; for example, setFlag(FLAT_DISABLE_PRESSED)
     * after FLAT_DISABLE_ALL re-enables the activated and focused dispatch.
     */
    public void setFlag(int flag) {
        flags = flag;
    }
}
