/*
 * Declares the hooks a screen provides so that shared loading code can fetch data, show or hide a
 * loading view, show a bottom error bar, a failed page or an error shadow, and finish loading.
 * Both hideLoadingView and onLoadingFinish take an isRefreshable flag from the caller.
 */
package com.melnofen.android.bblearnshared.request;

import android.view.View;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbLoadingFailedPage;

public interface LoadingWithError {
    public void fetchData();

    public BbBottomSlidingErrorView getBottomErrorView();

    public View getContentView();

    public View getErrorShadow();

    public BbLoadingFailedPage getFailedPage();

    public BbBottomSlidingLoadingView getLoadingView();

    public void hideLoadingView(boolean isRefreshable);

    public boolean isWithoutCacheData();

    public boolean needErrorShadow();

    public void onLoadingFinish(boolean isRefreshable);

    public void showBottomError();

    public void showFailedPage();

    public void showLoadingView();
}
