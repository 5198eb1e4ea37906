/*
 * Wraps the platform WebView so that every constructor turns on JavaScript and DOM storage and
 * installs one inner client. That client first lets the base WebViewClient handle page start,
 * finish and error, then forwards the same arguments to whatever listener is set at that moment,
 * so the listener can be set or replaced after construction. Certificate errors are decided by the
 * listener alone.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view of the kit: it runs scripts and reports its page loads (start, finish, error) to its
 * {@link WebViewListener}. A page with a certificate error loads only when the listener forces
 * SSL pages.
 */
public class BbWebView extends WebView {

    /**
     * May stay null; each event checks it when it fires, so a missing listener only skips the
     * callback.
     */
    public WebViewListener webViewListener;

    public BbWebView(Context context) {
        super(context);
        init();
    }

    public BbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BbWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so views built in code and from layout XML get the same
     * settings and client.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new ListenerWebViewClient());
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * Passes the page events on to the web view's listener.
     */
    private final class ListenerWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webViewListener != null) {
                webViewListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, url);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (webViewListener != null) {
                webViewListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base client is not consulted here: without a listener, or when it does not force
            // SSL pages, the handler is cancelled and the page with the certificate error does not
            // load.
            if (webViewListener != null && webViewListener.isForceLoadSslPage()) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
    }
}
