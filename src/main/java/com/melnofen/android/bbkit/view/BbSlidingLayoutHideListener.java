package com.melnofen.android.bbkit.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener used for hiding a {@code BbSlidingLayout}
 */
public final class BbSlidingLayoutHideListener implements Animation.AnimationListener {

    public final BbSlidingLayout slidingLayout;

    /**
     * Instantiates a new Bb sliding layout hide listener.
     *
     * @param slidingLayout the sliding layout that is using this listener
     */
    public BbSlidingLayoutHideListener(BbSlidingLayout slidingLayout) {
        this.slidingLayout = slidingLayout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The alpha view is disabled and fades out over 100 ms as soon as hiding begins.
        if (slidingLayout.shouldAlpha && !slidingLayout.isAlphaViewMissing()) {
            slidingLayout.alphaView.animate().alpha(0).setDuration(100);
            slidingLayout.alphaView.setEnabled(false);
        }
        if (slidingLayout.listener != null) {
            slidingLayout.listener.onSlideOutStart();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // State becomes HIDDEN only at the end. The view is then GONE and not clickable before
        // onSlideOutFinish runs.
        slidingLayout.mState = BbSlidingLayout.SlidingState.HIDDEN;
        slidingLayout.setVisibility(View.GONE);
        slidingLayout.setClickable(false);
        if (slidingLayout.listener != null) {
            slidingLayout.listener.onSlideOutFinish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
