package com.melnofen.android.bbkit.view;

/**
 * A slide in slide out listener used by the {@code BbBottomSlidingLoadingView}
 */
public final class BbBottomSlidingLoadingListener implements BbSlidingLayout.BbTopSlidingListener {

    public final BbBottomSlidingLoadingView loadingView;
    /**
     * Fixed at construction. The same result is applied at both slide-in finish and slide-out
     * finish.
     */
    public final boolean success;

    /**
     * Instantiates a new Bb bottom sliding loading listener.
     *
     * @param loadingView the loading view that operated by this listener
     * @param success     the success to indicate if an error or a success should be shown when
     *                    this listener operates
     */
    public BbBottomSlidingLoadingListener(BbBottomSlidingLoadingView loadingView, boolean success) {
        this.loadingView = loadingView;
        this.success = success;
    }

    @Override
    public final void onSlideInStart() {
        // no-op
    }

    @Override
    public final void onSlideInFinish() {
        // show the result state with the listener detached
        loadingView.mLoadingView.setListener(null);
        if (success) {
            loadingView.mLoadingView.setOk();
        } else {
            loadingView.mLoadingView.setError();
        }
        loadingView.mLoadingView.setListener(loadingView);
    }

    @Override
    public final void onSlideOutStart() {
        // no-op
    }

    @Override
    public final void onSlideOutFinish() {
        // show the result state with the listener detached
        loadingView.mLoadingView.setListener(null);
        if (success) {
            loadingView.mLoadingView.setOk();
        } else {
            loadingView.mLoadingView.setError();
        }
        loadingView.mLoadingView.setListener(loadingView);
    }
}
