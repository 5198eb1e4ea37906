package com.melnofen.android.appkit.navigation.tools.web;

import android.webkit.WebView;

/**
 * Reloads the WebView of the fragment that owns the given chrome client. It is handed to the
 * sequential permission request flow.
 */
public final class ReloadWebViewRunnable implements Runnable {
    public final WebComponentFragment.BbKitWebChromeClientImpl chromeClient;
    
    public ReloadWebViewRunnable(WebComponentFragment.BbKitWebChromeClientImpl chromeClient) {
        this.chromeClient = chromeClient;
    }
    
    @Override
    public final void run() {
        WebView wv = WebComponentFragment.getWebViewOf(chromeClient.getFragment());
        wv.reload();
    }
}
