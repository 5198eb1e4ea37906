/*
 * Wraps one BbKitSlideInLoadingBar bound to a target view. showInTargetView builds a new bar when
 * the target changes, then shows it. Both dismiss methods post their work to the target view's
 * message queue and only log when no bar has been shown yet.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ChoiceAnimationRunnable;

public class BbKitLoadingBar {
    public BbKitSlideInLoadingBar slideInLoadingBar;
    public View targetView;

    public void dismiss(boolean loadCorrectly, BbKitLoadingBar.LoadingListener listener) {
        if (this.slideInLoadingBar == null) {
            Logr.debug("BbKitLoadingBar", "mSlideInLoadingBar is null. do nothing ");
        } else {
            // The listener is set before the finish work is posted, so it is in place when that
            // work runs.
            this.slideInLoadingBar.setSlideLoadingListener(new LoadingBarListenerAdapter(listener));
            this.targetView.post(new LoadingBarFinishRunnable(this, loadCorrectly));
        }
    }

    public void dismiss() {
        if (this.slideInLoadingBar == null) {
            Logr.debug("BbKitLoadingBar", "mSlideInLoadingBar is null. do nothing ");
        } else {
            this.targetView.post(new ChoiceAnimationRunnable(17, this));
        }
    }

    public boolean isShown() {
        return null != this.slideInLoadingBar && this.slideInLoadingBar.isShown();
    }

    public void showInTargetView(@NonNull View targetView) {
        // Explicit check because @NonNull is not enforced at runtime.
        if (targetView == null) {
            throw new NullPointerException("targetView can not be null");
        }

        // The same target reuses its bar. A new target first dismisses the old bar, so only one
        // bar is active at a time.
        if (this.targetView != targetView) {
            this.targetView = targetView;
            if (null != this.slideInLoadingBar) {
                this.slideInLoadingBar.dismiss();
            }

            this.slideInLoadingBar = BbKitSlideInLoadingBar.with(targetView, true).build();
        }

        this.slideInLoadingBar.show();
    }

    public interface LoadingListener {
        void onLoadingAnimationFinish(boolean success);
    }
}
