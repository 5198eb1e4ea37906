/*
 * Coordinates a slide-in loading bar, an error bar and an offline message bar for one anchor view.
 * startLoading sets the loading flag. dismissLoadingBar and showError then finish the bar,
 * re-posting themselves on the main looper every 500 ms, up to 10 times, while the bar does not
 * yet report loading. loadingFinished is the listener registered on the bar: on failure it shows
 * the error bar unless suppressed, and it runs one queued action. loading, retryCount and
 * suppressError are shared across these paths.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.concurrent.LinkedBlockingDeque;

import unnamed.DeferredActionRunnable2;
import unnamed.DispatchTask2;

public class BbKitLoadingHelper implements BbKitSlideInLoadingBar.SlideLoadingListener {
    /**
     * True from startLoading until a finish, showError or offline message completes;
     * dismissLoadingBar does nothing while it is false.
     */
    public boolean loading;
    /**
     * Set by dismissLoadingBar and read by loadingFinished; showError clears it so the failure
     * shows its error bar.
     */
    public boolean suppressError;
    /**
     * Number of 500 ms re-posts since the last reset; at 10 the bar is dismissed outright.
     */
    public int retryCount;
    public BbKitSlideInLoadingBar loadingBar;
    public BbKitErrorBar errorBar;
    public BbKitOfflineMsgBar offlineMsgBar;
    public View anchorView;
    /**
     * Actions run after loading: add puts them at the tail, and loadingFinished pops one from the
     * head per call.
     */
    public final LinkedBlockingDeque<Runnable> actionsAfterLoading = new LinkedBlockingDeque<>();

    public BbKitLoadingHelper(@NonNull View anchor, @Nullable View targetView) {
        // Uses an empty error message; showError can set one later.
        this.init(anchor, targetView, "");
    }

    public BbKitLoadingHelper(@NonNull View anchor, @Nullable View targetView, @NonNull CharSequence errorMessage) {
        this.init(anchor, targetView, errorMessage);
    }

    public final void init(View anchor, View targetView, CharSequence errorMessage) {
        this.anchorView = anchor;
        this.loadingBar = BbKitSlideInLoadingBar.with(anchor, BbKitSlideInBar.isSuitableParent(anchor)).build();
        this.loadingBar.setSlideLoadingListener(this);
        this.errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, errorMessage);
        this.offlineMsgBar = new BbKitOfflineMsgBar(targetView);
    }

    public void loadingSuccess() {
        // Finishes as a success without suppressing errors.
        this.dismissLoadingBar(true, false);
    }

    @Override
    @Deprecated
    public void loadingFinished(boolean isSuccess) {
        boolean isAnchorAttached = ViewCompat.isAttachedToWindow(this.anchorView);
        if (!isAnchorAttached) {
            // A detached anchor drops every queued action instead of running it.
            this.actionsAfterLoading.clear();
        } else {
            // Shows the error bar only on failure, when not suppressed, and when the anchor is
            // visible.
            if (!isSuccess && !this.suppressError && this.errorBar != null && this.anchorView != null && this.anchorView.isShown()) {
                this.errorBar.showFromBottom(this.anchorView);
            }

            if (CollectionUtil.isNotEmpty(this.actionsAfterLoading)) {
                // Runs only the earliest queued action; later ones wait for further finishes.
                this.actionsAfterLoading.pop().run();
            }

        }
    }

    public void startLoading() {
        // Starting a load hides any offline message first.
        if (this.offlineMsgBar.isShowing()) {
            this.offlineMsgBar.dismiss();
        }

        if (null != this.loadingBar) {
            this.loadingBar.startLoading();
        }

        this.retryCount = 0;
        this.loading = true;
    }

    public void showError(final CharSequence errorMsg) {
        if (this.errorBar != null) {
            // Before the bar exists, the message goes to its builder; afterwards, the live bar is
            // updated.
            if (this.errorBar.slideInBar == null) {
                this.errorBar.builder.message(errorMsg);
            } else {
                this.errorBar.slideInBar.updateMessage(errorMsg);
            }

            if (this.loading) {
                // While the bar hasn't started, showError is retried every 500 ms. After 10
                // retries, about 5 seconds, the bar is dismissed and the error is shown directly.
                if (this.retryCount < 10) {
                    if (this.loadingBar.isLoading()) {
                        this.suppressError = false;
                        // The error is not shown here: finishing with failure and suppressError
                        // false lets loadingFinished show it.
                        this.loadingBar.finishLoading(false);
                    } else {
                        (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask2(5, this, errorMsg), 500L);
                        ++this.retryCount;
                        Logr.debug("BbKitLoadingHelper", "retry count : " + this.retryCount);
                        // Returning keeps loading and retryCount as they are, so the re-posted
                        // call continues the same count.
                        return;
                    }
                } else {
                    this.loadingBar.dismiss();
                    this.errorBar.showFromBottom(this.anchorView);
                }
            } else {
                // With no load in progress, the error appears at once.
                this.errorBar.showFromBottom(this.anchorView);
            }

            this.retryCount = 0;
            this.loading = false;
        }

    }

    public void addActionAfterLoadingFinished(Runnable action) {
        this.actionsAfterLoading.add(action);
    }

    public void clearActionAfterLoadingFinished() {
        this.actionsAfterLoading.clear();
    }

    public void showOfflineMsgBar(CharSequence message, BbKitOfflineMsgBar.OfflineRetryListener listener, View displayer) {
        if (null != this.offlineMsgBar) {
            // Dismisses the bar if either this helper's flag or the bar itself says a load is
            // running.
            if (this.loading || this.loadingBar.isLoading()) {
                this.loadingBar.dismiss();
            }

            this.offlineMsgBar.show(message, listener, displayer);
        }

        this.retryCount = 0;
        this.loading = false;
    }

    public void dismissOfflineMsgBar() {
        if (null != this.offlineMsgBar) {
            this.offlineMsgBar.dismiss();
        }

    }

    public boolean isOfflineMsgBarShowing() {
        return null != this.offlineMsgBar && this.offlineMsgBar.isShowing();
    }

    public void dismissLoadingBar(boolean isSuccess, boolean suppressError) {
        this.suppressError = suppressError;
        // Calls made when not loading are ignored, though suppressError is still recorded above.
        if (this.loading) {
            if (this.retryCount < 10) {
                if (this.loadingBar.isLoading()) {
                    this.loadingBar.finishLoading(isSuccess);
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new DeferredActionRunnable2(1, this, isSuccess, suppressError), 500L);
                    ++this.retryCount;
                    Logr.debug("BbKitLoadingHelper", "retry count : " + this.retryCount);
                    return;
                }
            } else {
                this.loadingBar.dismiss();
            }

            this.retryCount = 0;
            this.loading = false;
        }

    }

    public boolean isLoading() {
        // Reports the bar's own state, which can differ from the loading flag while retries are
        // pending.
        return this.loadingBar.isLoading();
    }
}
