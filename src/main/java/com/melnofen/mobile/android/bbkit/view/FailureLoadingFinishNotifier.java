package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Shows the last frame of the error drawable and reports a failed finish
 * to the loading callback, if one is set.
 */
public final class FailureLoadingFinishNotifier implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbKitLoadingIndicator loadingIndicator;

    public FailureLoadingFinishNotifier(BbKitLoadingIndicator loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void onAnimationFinished() {
        // The error drawable's last frame stays shown even when no callback is set.
        BbKitLoadingIndicator.showLastFrame(loadingIndicator, loadingIndicator.errorDrawable);
        if (loadingIndicator.loadingCallback != null) {
            // false marks failure; the success notifier passes true instead.
            loadingIndicator.loadingCallback.onBbLoadingAnimationFinish(false);
        }
    }
}
