package com.melnofen.android.BbKit.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page-load callbacks with the same signatures as the WebViewClient methods of the same names,
 * plus a flag that implementations report about loading SSL pages.
 */
public interface WebViewListener {

    /**
     * Notify the host application that a page has started loading.
     *
     * @param view The webview initiating the callback.
     * @param url  The url of the page.
     */
    void onPageStarted(WebView view, String url, Bitmap icon);

    /**
     * Notify the host application that a page has finished loading.
     *
     * @param view The webview initiating the callback.
     * @param url  The url of the page.
     */
    void onPageFinished(WebView view, String url);

    /**
     * Report an error to the host application.
     *
     * @param view        The WebView that is initiating the callback.
     * @param errorCode   The error code.
     * @param description A String describing the error.
     * @param failingUrl  The url that failed to load.
     */
    void onReceivedError(WebView view, int errorCode, String description,
                         String failingUrl);

    boolean isForceLoadSslPage();

}
