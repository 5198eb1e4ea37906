/*
 * Reacts when the loading indicator's animation drawable finishes. It switches the indicator to
 * its confirm drawable and starts the drawable the indicator then holds.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;

public final class LoadingIndicatorAnimationListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {
    public final BbKitLoadingIndicator loadingIndicator;

    public LoadingIndicatorAnimationListener(BbKitLoadingIndicator loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void onAnimationFinished() {
        // applyDrawable runs before start so that start acts on the mCurDrawable left by that
        // call.
        BbKitLoadingIndicator.applyDrawable(this.loadingIndicator, this.loadingIndicator.confirmDrawable);
        this.loadingIndicator.mCurDrawable.start();
    }

}
