/*
 * Tracks whether its dropdown is open by treating a click as opening and a later window focus gain
 * as closing, and reports both to one OnSpinnerEventsListener. The opened flag links the two:
 * performClick sets it, and a focus gain fires the close event and clears the flag only while it
 * is set.
 */
package com.melnofen.android.bbmultiattachment.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports to a listener when its dropdown is opened and closed.
 */
public class MultiAttachSpinner extends AppCompatSpinner {

    public MultiAttachSpinner(Context context) {
        super(context);
    }

    public MultiAttachSpinner(Context context, int mode) {
        super(context, mode);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyle, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyle, mode, popupTheme);
    }

    public interface OnSpinnerEventsListener {

        void onSpinnerOpened(final AppCompatSpinner spinner);

        void onSpinnerClosed(final AppCompatSpinner spinner);
    }

    public OnSpinnerEventsListener eventsListener;

    /**
     * Set by performClick and cleared by performClosedEvent; a focus gain while it is false is
     * ignored.
     */
    public boolean opened = false;

    public boolean hasBeenOpened() {
        return opened;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A focus gain while opened is taken to mean the dropdown has closed; a focus loss does
        // nothing.
        if (hasBeenOpened() && hasFocus) {
            performClosedEvent();
        }
    }

    @Override
    public boolean performClick() {
        // register that the Spinner was opened so we know when it gets closed
        opened = true;
        // The listener is told before super.performClick runs, so it hears of the opening before
        // the popup is shown.
        if (eventsListener != null) {
            eventsListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    /**
     * Public, so callers can also end the open state directly. Clearing opened first means a later
     * focus gain does not report a second close.
     */
    public void performClosedEvent() {
        opened = false;
        if (eventsListener != null) {
            eventsListener.onSpinnerClosed(this);
        }
    }

    public void setSpinnerEventsListener(
            OnSpinnerEventsListener onSpinnerEventsListener) {
        eventsListener = onSpinnerEventsListener;
    }

}
