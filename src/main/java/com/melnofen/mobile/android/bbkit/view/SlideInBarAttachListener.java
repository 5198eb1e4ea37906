/*
 * Holds a slide-in bar in the attach-state listener slot; it declares no callbacks of its own.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class SlideInBarAttachListener implements AttachStateListener {
    public final BbKitSlideInBar bar;

    public SlideInBarAttachListener(BbKitSlideInBar bar) {
        this.bar = bar;
    }
}
