package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Shows the last frame of the confirm drawable and reports a successful finish
 * to the loading callback, if one is set.
 */
public final class SuccessLoadingFinishNotifier implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbKitLoadingIndicator loadingIndicator;

    public SuccessLoadingFinishNotifier(BbKitLoadingIndicator loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void onAnimationFinished() {
        // The confirm drawable's last frame stays shown even when no callback is set.
        BbKitLoadingIndicator.showLastFrame(loadingIndicator, loadingIndicator.confirmDrawable);
        if (loadingIndicator.loadingCallback != null) {
            // true marks success; the failure notifier passes false instead.
            loadingIndicator.loadingCallback.onBbLoadingAnimationFinish(true);
        }
    }
}
