/*
 * Serves a course message detail page whose content arrives after the page loads. The constructor
 * keeps the title, body, footer and style strings, and onPageFinished marks the view loaded, then
 * passes those strings to loadEditor. Link clicks go to the view's webLoadListener when one is
 * set. Resources come from the view's asset loader when it has a match, and otherwise through the
 * default WebViewClient handling.
 */
package com.melnofen.android.base.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class CourseMessageDetailContentWebViewClient extends WebViewClient
{
    public final CourseMessageDetailView detailView;
    public final String titleText;
    public final String bodyText;
    public final String footerText;
    public final String styleText;

    public CourseMessageDetailContentWebViewClient(CourseMessageDetailView detailView,
                                                   String titleText, String bodyText, String footerText, String styleText)
    {
        this.detailView = detailView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.styleText = styleText;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Returning true cancels the WebView's own navigation, so the listener alone handles the
        // click; with no listener, false lets the WebView open the URL itself.
        if (detailView.webLoadListener != null)
        {
            detailView.webLoadListener.onWebLinkClicked(request.getUrl().toString());
            return true;
        }
        else
            return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);

        detailView.pageLoaded = true;

        // Runs after pageLoaded is set, so loadEditor already sees the page as loaded when it
        // receives the four strings.
        detailView.loadEditor(titleText, bodyText, footerText, styleText);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        WebResourceResponse assetResponse = detailView.assetLoader.shouldInterceptRequest(request.getUrl());

        if (assetResponse != null)
        {
            return assetResponse;
        }
        return super.shouldInterceptRequest(view, request);
    }
}
