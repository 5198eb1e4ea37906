package com.melnofen.mobile.android.bbkit.view.listitem;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * This class defines ViewClient object for web link.
 */
public final class WebLinkViewClient extends WebViewClient
{
    /**
     * A reference to the WebViewClickEvents object.
     */
    public final BbKitListItemView.WebViewClickEvents clickEvents;

    /**
     * The constructor.
     *
     * @param pWebViewClickEvents The WebViewClickEvents object.
     */
    public WebLinkViewClient(final BbKitListItemView.WebViewClickEvents pWebViewClickEvents)
    {
        super();
        clickEvents = pWebViewClickEvents;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request)
    {
        String url = request.getUrl().toString();
        Logr.info("url value ", url);
        if (this.clickEvents != null)
        {
            clickEvents.onWebLinkClicked(url);
        }

        // Always returns true, so the WebView never loads the URL itself. With no clickEvents set,
        // the tap is simply dropped.
        return true;
    }

}
