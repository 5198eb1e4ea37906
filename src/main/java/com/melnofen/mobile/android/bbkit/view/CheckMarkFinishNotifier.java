package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * When the check mark has played, the indicator holds its last frame and tells its callback that
 * loading succeeded.
 */
public final class CheckMarkFinishNotifier implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator indicator;

    public CheckMarkFinishNotifier(BbKitLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationFinished() {
        BbKitLoadingIndicator.showLastFrame(indicator, indicator.confirmDrawable);
        if (indicator.loadingCallback != null) {
            indicator.loadingCallback.onBbLoadingAnimationFinish(true);
        }
    }
}
