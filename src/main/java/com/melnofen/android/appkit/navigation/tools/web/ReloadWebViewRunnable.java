package com.melnofen.android.appkit.navigation.tools.web;

import android.webkit.WebView;

/**
 * Reloads the WebView of the fragment that owns the given chrome client. It was made for
 * ComponentActivity's sequential permission flow; the chrome client now answers page requests
 * through the fragment's own permission handling, so nothing hands it on.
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
