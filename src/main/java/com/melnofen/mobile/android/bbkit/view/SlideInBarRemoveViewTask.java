/*
 * Runnable that detaches the bar's layout from its current parent and does nothing when there is
 * no layout or the parent is not a ViewGroup.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class SlideInBarRemoveViewTask implements Runnable {
    public final BbKitSlideInBar bar;

    public SlideInBarRemoveViewTask(BbKitSlideInBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        BbKitSlideInBar bar = this.bar;
        if(bar.layout != null) {
            ViewParent parent = bar.layout.getParent();
            // Uses the layout's actual parent rather than bar.parentView, so removal works
            // wherever the layout was added.
            if(parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(bar.layout);
            }
        }
    }
}
