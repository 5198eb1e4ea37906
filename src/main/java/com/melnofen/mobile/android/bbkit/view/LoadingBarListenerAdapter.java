/*
 * Adapts the slide-in bar's loadingFinished callback to the BbKitLoadingBar.LoadingListener. The
 * success flag is passed through unchanged.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class LoadingBarListenerAdapter implements BbKitSlideInLoadingBar.SlideLoadingListener {
    public final BbKitLoadingBar.LoadingListener loadingListener;

    public LoadingBarListenerAdapter(BbKitLoadingBar.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public final void loadingFinished(boolean success) {
        BbKitLoadingBar.LoadingListener listener = this.loadingListener;
        // A null listener makes the callback a no-op rather than a crash.
        if (listener != null) {
            listener.onLoadingAnimationFinish(success);
        }
    }
}
