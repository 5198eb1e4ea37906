/*
 * Wires up and drives the loading, bottom-error and failed-page views of a LoadingWithError page.
 * initialize reads each view from the page and attaches a listener object that receives the page.
 * It either links the bottom error view to the page's shadow view or hides it, and it skips any
 * view the page returns as null. After a failed response, showResponseError picks between the full
 * failed page and the bottom error. getFailedPageMessage maps a response status to the text shown
 * for it, and setContentMarginBottom moves a content view's bottom edge.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbLoadingFailedPage;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.request.LoadingWithError;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.BottomErrorListener;
import unnamed.FailedPageRetryCallback;
import unnamed.LoadingFinishedAdapter;

/**
 * Initial LoadingWithError.
 */
public final class LoadingWithErrorHelper {
    public static void initialize(LoadingWithError page) {
        BbBottomSlidingLoadingView loadingView = page.getLoadingView();
        BbBottomSlidingErrorView bottomErrorView = page.getBottomErrorView();
        BbLoadingFailedPage failedPage = page.getFailedPage();
        View shadowView = page.getErrorShadow();

        if(bottomErrorView != null) {
            // When the page needs no shadow, the bottom error view is hidden, but it still gets
            // its retry listener below.
            if (page.needErrorShadow()) {
                bottomErrorView.setShadowView(shadowView);
            } else {
                bottomErrorView.setVisibility(View.GONE);
            }

            // call back on click retry button
            bottomErrorView.setListener(new BottomErrorListener(page));
        }

        // retry callback for failed page clicks
        if(failedPage != null) {
            failedPage.setClickedCallback(new FailedPageRetryCallback(page));
        }

        if (loadingView != null) {
            loadingView.setLoadingFinishedListener(new LoadingFinishedAdapter(page));
        }
    }

    public static void setContentMarginBottom(View contentView, int bottomMargin) {
        if (contentView == null) {
            return;
        }

        // Only layout params that carry margins can take the new value; for any other kind the
        // call only logs an error. requestLayout makes the changed margin take effect.
        if (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            params.bottomMargin = bottomMargin;
            contentView.requestLayout();
        }
        else {
            Logr.error("Content view parameter is invalid to set margin !!!");
        }
    }

    /**
     * UI for error information.
     * @param code error code
     * @return localized string for error.
     */
    public static String getFailedPageMessage(Context context, ResponseStatusEnum code) {
        // SC_OK logs an error and returns null, so callers must allow for a null message; any
        // status not listed here gets the generic server loading message.
        switch (code) {
            case SC_NETWORK_ERROR:
                return context.getString(R.string.network_failed_loading_error);
            case SC_NEED_AUTHORIZATION:
                return context.getString(com.melnofen.android.bbkit.R.string.login_error_authorization);
            case SC_OK:
                Logr.error("Requesting a failed message when the response was a success!");
                return null;
            case SC_SCHOOL_UNAVAILABLE:
                return context.getString(R.string.server_error_school_unavailable);
            default:
                return context.getString(R.string.server_failed_loading_error);
        }
    }

    public static void showResponseError(LoadingWithError loadingWithError) {
        // With no cached data there is nothing to show, so the full failed page takes over; with
        // cached data the content stays visible and only the bottom error appears.
        if (loadingWithError.isWithoutCacheData()) {
            loadingWithError.showFailedPage();
        }
        else {
            loadingWithError.showBottomError();
        }
    }


}
