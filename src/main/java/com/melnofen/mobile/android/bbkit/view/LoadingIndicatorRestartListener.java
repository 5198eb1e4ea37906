package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Once the current animation finishes, switches the loading indicator to the
 * error drawable and starts it.
 */
public final class LoadingIndicatorRestartListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbKitLoadingIndicator loadingIndicator;

    public LoadingIndicatorRestartListener(BbKitLoadingIndicator loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void onAnimationFinished() {
        BbKitLoadingIndicator.applyDrawable(loadingIndicator, loadingIndicator.errorDrawable);
        // Order matters: applyDrawable must run first, because mCurDrawable is what gets started
        // here, not errorDrawable directly.
        loadingIndicator.mCurDrawable.start();
    }
}
