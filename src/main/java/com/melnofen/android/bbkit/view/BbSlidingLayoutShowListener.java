package com.melnofen.android.bbkit.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener used for showing a {@code BbSlidingLayout}
 */
public final class BbSlidingLayoutShowListener implements Animation.AnimationListener {

    public final BbSlidingLayout slidingLayout;

    /**
     * Instantiates a new Bb sliding layout show listener.
     *
     * @param slidingLayout the sliding layout that is using this listener
     */
    public BbSlidingLayoutShowListener(BbSlidingLayout slidingLayout) {
        this.slidingLayout = slidingLayout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Made visible at start because hiding leaves it GONE. The listener is notified once the
        // view is visible.
        slidingLayout.setVisibility(View.VISIBLE);
        if (slidingLayout.listener != null) {
            slidingLayout.listener.onSlideInStart();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // State becomes SHOWING and the layout becomes clickable only after the animation ends.
        slidingLayout.mState = BbSlidingLayout.SlidingState.SHOWING;
        slidingLayout.setClickable(true);
        // The alpha view fades in over 200 ms and is enabled only when shouldAlpha is set and the
        // view exists.
        if (slidingLayout.shouldAlpha && !slidingLayout.isAlphaViewMissing()) {
            slidingLayout.alphaView.animate().alpha(1.0f).setDuration(200);
            slidingLayout.alphaView.setEnabled(true);
        }
        if (slidingLayout.listener != null) {
            slidingLayout.listener.onSlideInFinish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
