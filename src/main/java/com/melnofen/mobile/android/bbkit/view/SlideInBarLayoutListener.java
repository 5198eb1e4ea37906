/*
 * Holds a slide-in bar in the layout listener slot; it declares no callbacks of its own.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class SlideInBarLayoutListener implements LayoutListener {
    public final BbKitSlideInBar bar;

    public SlideInBarLayoutListener(BbKitSlideInBar bar) {
        this.bar = bar;
    }
}
