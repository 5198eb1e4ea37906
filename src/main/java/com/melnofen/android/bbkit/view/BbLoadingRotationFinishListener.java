package com.melnofen.android.bbkit.view;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Rotation finish listener of animation drawable used by the general {@code BbLoadingView}, it
 * starts rotation animation when image drawable is finished.
 */
public final class BbLoadingRotationFinishListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbLoadingView loadingView;

    /**
     * Instantiates a new Bb loading view rotation finish listener.
     *
     * @param loadingView the loading view
     */
    public BbLoadingRotationFinishListener(BbLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationFinished() {
        // The pre-loading drawable is held on its last frame before rotating.
        BbLoadingView.showFinalFrame(loadingView, loadingView.preLoadingDrawable);
        // Rotation starts, and loadingAnimating is set, only when a rotation animation exists.
        if (loadingView.rotationAnimation != null) {
            loadingView.startRotationAnimation();
            loadingView.loadingAnimating = true;
        }
    }
}
