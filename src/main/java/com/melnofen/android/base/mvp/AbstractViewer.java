/*
 * Viewer contract for screens that show loading progress, error bars and an offline message, and
 * that can decide whether a throwable is an offline-mode error.
 */
package com.melnofen.android.base.mvp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

/**
 * A viewer that shows loading, errors and the offline message; BbFragment and BbActivity
 * implement it.<br>
 */
public interface AbstractViewer extends Viewer {

    void showLoading();

    void loadingFinished();

    void showError(@NonNull CharSequence errorReason);

    void showError(@NonNull BbKitErrorBar.ErrorStyle style, @NonNull CharSequence errorReason);

    void showOfflineMsg(@Nullable OfflineMsgViewer.RetryAction retryAction);

    /**
     * The message, retry action and attach view may each be null, as the annotations mark.
     */
    void showOfflineMsg(@Nullable CharSequence msg, @Nullable OfflineMsgViewer.RetryAction retryAction, @Nullable View attachView);

    boolean isOfflineModeError(Throwable throwable);

    boolean isConnectedToInternet();

    void handleException(@NonNull CommonException exception);
}
