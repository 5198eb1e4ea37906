/*
 * Carries a finished flag to the loading bar's slide-in bar as a Runnable, so the finishLoading
 * call can be queued and run later instead of inline.
 */
package com.melnofen.mobile.android.bbkit.view;

public final class LoadingBarFinishRunnable implements Runnable {
    public final BbKitLoadingBar loadingBar;
    public final boolean finished;

    public LoadingBarFinishRunnable(BbKitLoadingBar loadingBar, boolean finished) {
        this.loadingBar = loadingBar;
        this.finished = finished;
    }

    @Override
    public final void run() {
        this.loadingBar.slideInLoadingBar.finishLoading(this.finished);
    }

}
