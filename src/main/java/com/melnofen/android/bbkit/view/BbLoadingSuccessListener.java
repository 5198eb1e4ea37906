package com.melnofen.android.bbkit.view;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Success listener of animation drawable used by the general {@code BbLoadingView}
 */
public final class BbLoadingSuccessListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbLoadingView loadingView;

    /**
     * Instantiates a new Bb loading view success listener.
     *
     * @param loadingView the loading view
     */
    public BbLoadingSuccessListener(BbLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationFinished() {
        // The final confirm frame is shown before the optional callback, which receives true for
        // success.
        BbLoadingView.showFinalFrame(loadingView, loadingView.confirmDrawable);
        if (loadingView.loadingCallback != null) {
            loadingView.loadingCallback.onBbLoadingAnimationFinish(true);
        }
    }
}
