/*
 * Connects an editor WebView to its BbEditorView. When a page finishes loading it sets the view's
 * loadingFinished flag and calls the view's load listener if one is set. Each resource request
 * goes to the view's asset loader first. Navigation is never overridden, so links open inside the
 * WebView.
 */
package com.melnofen.android.base.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class BbEditorWebViewClient extends WebViewClient
{
    public final BbEditorView editorView;

    public BbEditorWebViewClient(BbEditorView editorView)
    {
        this.editorView = editorView;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);

        // The flag is set before the listener runs, so a listener that reads it already sees true.
        editorView.loadingFinished = true;
        if(editorView.editorLoadListener != null)
        {
            editorView.editorLoadListener.onLoadComplete();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        WebResourceResponse assetResponse = editorView.assetLoader.shouldInterceptRequest(request.getUrl());

        if (assetResponse != null)
        {
            return assetResponse;
        }
        return super.shouldInterceptRequest(view, request);
    }
}
