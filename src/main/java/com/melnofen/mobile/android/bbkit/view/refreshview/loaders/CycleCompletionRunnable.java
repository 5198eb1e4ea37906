/*
 * Runnable that reports one finished animation cycle to the PullListener of the progress view held
 * by its owning PullToRefreshAnimationRunnable, and does nothing if no listener is set.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.loaders;

import unnamed.PullToRefreshAnimationRunnable;

public final class CycleCompletionRunnable implements Runnable {

    public final PullToRefreshAnimationRunnable owner;

    public CycleCompletionRunnable(PullToRefreshAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BbKitPullToRefreshProgressView.PullListener pullListener = owner.progressView.pullListener;
        if (pullListener != null) {
            pullListener.onOneCycleCompleted();
        }
    }
}
