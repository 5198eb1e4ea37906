package com.melnofen.android.bbkit.view;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 * Applies and starts the error drawable of the {@code BbLoadingView} when the current animation finishes
 */
public final class BbLoadingSecondFrameListener implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    public final BbLoadingView loadingView;

    /**
     * Instantiates a new Bb loading second frame listener
     *
     * @param loadingView the loading view
     */
    public BbLoadingSecondFrameListener(BbLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationFinished() {
        // Order matters here. mCurDrawable is started only after applyDrawable has run with the
        // error drawable.
        BbLoadingView.applyDrawable(loadingView, loadingView.errorDrawable);
        loadingView.mCurDrawable.start();
    }
}
