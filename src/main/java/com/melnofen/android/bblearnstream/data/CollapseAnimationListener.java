/*
 * Finishes a collapse started by StreamItemWithExpander.toggleExpandedView. When the shrink
 * animation ends, it sets the expander's expanded view to GONE and clears toggledOpen, so the
 * collapsed state is recorded only after the animation completes.
 */
package com.melnofen.android.bblearnstream.data;

import android.view.View;
import android.view.animation.Animation;

// Hides the expanded view once the collapse animation has finished
public final class CollapseAnimationListener implements Animation.AnimationListener {

    public final StreamItemWithExpander expander;

    public CollapseAnimationListener(StreamItemWithExpander expander) {
        this.expander = expander;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view is hidden here rather than when the collapse starts, because it must stay
        // visible while it shrinks.
        expander.mExpandedView.setVisibility(View.GONE);
        expander.toggledOpen = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
