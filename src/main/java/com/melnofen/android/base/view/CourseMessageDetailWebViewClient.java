/*
 * Routes a course message detail WebView's link clicks to the view's webLoadListener when one is
 * set. Matching requests are served from the view's asset loader. When a page finishes it only
 * sets pageLoaded and passes no content to the view, unlike the content variant.
 */
package com.melnofen.android.base.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class CourseMessageDetailWebViewClient extends WebViewClient
{
    public final CourseMessageDetailView detailView;

    public CourseMessageDetailWebViewClient(CourseMessageDetailView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // With a listener the click is reported and true stops the WebView from loading it; with
        // none, false lets the WebView navigate normally.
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
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // A non-null loader response is used as is; null falls through to the default handling,
        // which lets the WebView fetch the resource itself.
        WebResourceResponse assetResponse = detailView.assetLoader.shouldInterceptRequest(request.getUrl());

        if (assetResponse != null)
        {
            return assetResponse;
        }
        return super.shouldInterceptRequest(view, request);
    }
}
