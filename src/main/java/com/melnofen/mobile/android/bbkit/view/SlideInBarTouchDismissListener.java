/*
 * Touch handler on the full-height layout of a dismissable bar: any touch sends a click event for
 * accessibility, clears both touch listeners and dismisses the bar.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class SlideInBarTouchDismissListener implements View.OnTouchListener {
    public final BbKitSlideInBar bar;

    public SlideInBarTouchDismissListener(BbKitSlideInBar bar) {
        this.bar = bar;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Sending TYPE_VIEW_CLICKED lets accessibility services report the touch as a click.
        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        BbKitSlideInBar bar = SlideInBarTouchDismissListener.this.bar;
        bar.layout.setOnTouchListener(null);
        bar.layout.contentView.setOnTouchListener(null);
        SlideInBarTouchDismissListener.this.bar.dismiss();
        // Returns false, so the touch is left unconsumed, unlike the content-view listener.
        return false;
    }
}
