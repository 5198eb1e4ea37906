package com.melnofen.android.bbkit.view;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Applies and starts the confirm drawable of the {@code BbLoadingView} when the current animation finishes
 */
public final class BbLoadingFirstFrameListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbLoadingView loadingView;

    /**
     * Instantiates a new Bb loading first frame listener
     *
     * @param loadingView the loading view
     */
    public BbLoadingFirstFrameListener(BbLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationFinished() {
        // Order matters here. mCurDrawable is started only after applyDrawable has run with the
        // confirm drawable.
        BbLoadingView.applyDrawable(loadingView, loadingView.confirmDrawable);

        loadingView.mCurDrawable.start();
    }
}
