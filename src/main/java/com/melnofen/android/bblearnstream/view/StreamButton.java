/*
 * Wraps a styled text view so that accessibility services present it as a standard button, while
 * the base view keeps handling its text and styling.
 */
package com.melnofen.android.bblearnstream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * A text-based button.
 */
public class StreamButton extends BbKitTextView {
    public StreamButton(Context context) {
        super(context);
    }

    public StreamButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning the platform Button class name makes screen readers announce this text view as a
     * button.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }
}
