/*
 * Starts the error-mark animation only once the pre-error frames have finished, so the two play
 * back to back on the same indicator.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * When the pre-error frames have played, the indicator plays the error mark.
 */
public final class PreErrorAnimationFinishListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator indicator;

    public PreErrorAnimationFinishListener(BbKitLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationFinished() {
        // The apply step must come before start, so that start acts on the drawable now in place.
        BbKitLoadingIndicator.applyDrawable(indicator, indicator.errorDrawable);
        indicator.mCurDrawable.start();
    }
}
