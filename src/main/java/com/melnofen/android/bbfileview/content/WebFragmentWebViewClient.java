/*
 * Reports every finished page load of ContentWebFragment's WebView to the fragment's loading
 * handler, including the about:blank fallback loads.
 */
package com.melnofen.android.bbfileview.content;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class WebFragmentWebViewClient extends WebViewClient {

    public final ContentWebFragment fragment;

    public WebFragmentWebViewClient(ContentWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);

        super.onPageFinished(webView, url);

        // The handler is looked up on each callback and skipped when null; onDocumentLoaded runs
        // once for each page that finishes, so it can run more than once.
        ContentBaseDocumentFragment.IContentDocumentLoaderLocal loadingCallbackHandler = fragment.mLoadingCallbackHandler;
        if (loadingCallbackHandler != null) {
            loadingCallbackHandler.onDocumentLoaded();
        }
    }
}
