package com.melnofen.android.bbkit.view;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Failure listener of animation drawable is used by the general {@code BbLoadingView}
 */
public final class BbLoadingFailureListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbLoadingView loadingView;

    /**
     * Instantiates a new Bb loading failure listener.
     *
     * @param loadingView the loading view
     */
    public BbLoadingFailureListener(BbLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationFinished() {
        // The final error frame is shown before the optional callback, which receives false for
        // failure.
        BbLoadingView.showFinalFrame(loadingView, loadingView.errorDrawable);
        if (loadingView.loadingCallback != null) {
            loadingView.loadingCallback.onBbLoadingAnimationFinish(false);
        }
    }
}
