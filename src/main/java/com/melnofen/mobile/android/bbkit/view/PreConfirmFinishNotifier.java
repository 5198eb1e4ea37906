/*
 * Starts the check-mark animation only once the pre-confirm frames have finished, so the two play
 * back to back on the same indicator.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * When the pre-confirm frames have played, the indicator plays the check mark.
 */
public final class PreConfirmFinishNotifier implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator indicator;

    public PreConfirmFinishNotifier(BbKitLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationFinished() {
        // The apply step must come before start, so that start acts on the drawable now in place.
        BbKitLoadingIndicator.applyDrawable(indicator, indicator.confirmDrawable);
        indicator.mCurDrawable.start();
    }
}
