package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * When the error mark has played, the indicator holds its last frame and tells its callback that
 * loading failed.
 */
public final class ErrorAnimationFinishListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator indicator;

    public ErrorAnimationFinishListener(BbKitLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationFinished() {
        BbKitLoadingIndicator.showLastFrame(indicator, indicator.errorDrawable);
        if (indicator.loadingCallback != null) {
            indicator.loadingCallback.onBbLoadingAnimationFinish(false);
        }
    }
}
