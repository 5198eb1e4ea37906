/*
 * A text view from the kit library that reports its class to accessibility services as Button, so
 * screen readers announce it as a button.
 */
package com.melnofen.android.plannermyinterests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class SurpriseTextView extends BbKitTextView {
    public SurpriseTextView(Context context) {
        super(context);
    }

    public SurpriseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurpriseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Only the class name given to accessibility changes; drawing and touch handling stay as
        // inherited.
        return Button.class.getName();
    }
}
