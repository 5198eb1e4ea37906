/*
 * Dismisses the slide-in loading bar once its loading animation finishes, whether the animation
 * ended normally or was cancelled, since isCancelled is ignored.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class SlideInLoadingCallback implements BbKitLoadingIndicator.BbLoadingCallback {

    public final BbKitSlideInLoadingBar loadingBar;

    public SlideInLoadingCallback(final BbKitSlideInLoadingBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override
    public final void onBbLoadingAnimationFinish(final boolean isCancelled) {
        this.loadingBar.dismiss();
    }
}
