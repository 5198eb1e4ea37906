/*
 * Content-view touch handler for a dismissable bar: the first touch clears both touch listeners,
 * dismisses the bar and consumes the event.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.MotionEvent;
import android.view.View;

public final class SlideInBarTouchConsumeListener implements View.OnTouchListener {
    public final BbKitSlideInBar bar;

    public SlideInBarTouchConsumeListener(BbKitSlideInBar bar) {
        this.bar = bar;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BbKitSlideInBar bar = SlideInBarTouchConsumeListener.this.bar;
        // Clearing both listeners first stops later events in the same gesture from calling
        // dismiss again.
        bar.layout.setOnTouchListener(null);
        bar.layout.contentView.setOnTouchListener(null);
        SlideInBarTouchConsumeListener.this.bar.dismiss();
        // Returning true marks the touch as handled by the content view.
        return true;
    }
}
