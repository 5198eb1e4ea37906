/*
 * Bridges JavaScript in a WebView to native code through one process-wide instance. Pages call the
 * two @JavascriptInterface methods, which log the payload and pass it to the registered
 * GlobalWebViewMobileAppListener, or drop it when none is set.
 */
package com.melnofen.android.appkit.navigation.webview;

import android.webkit.JavascriptInterface;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class GlobalMobileApp {
    public static GlobalMobileApp instance;
    public interface GlobalWebViewMobileAppListener {
        public void sendBase64ToMobile(String base64Data, String type);
        public void sendMessageToMobile(String message);
    }
    public interface GlobalWebViewHandleListener { // Clear handle javascript interface before force close
        public void clearBeforeForceClose();
    }
    public GlobalWebViewMobileAppListener mobileAppListener;
    public GlobalWebViewHandleListener handleListener;

    /**
     * Creates the shared instance on the first call. The setters replace any earlier listener, so
     * only one listener receives calls at a time.
     */
    public static GlobalMobileApp getInstance() {
        if (instance == null) {
            instance = new GlobalMobileApp();
        }
        return instance;
    }

    /**
     * WebView calls interface methods on its own background thread, so listener code must switch
     * threads before it touches views.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String blob, String type) {
        Logr.debug("GLOBAL_WEB_VIEW_APP", " blob"+blob);
        if (mobileAppListener != null) {
            mobileAppListener.sendBase64ToMobile(blob, type);
        }
    }

    public void setGlobalWebViewMobileAppListener(GlobalWebViewMobileAppListener listener) {
        this.mobileAppListener = listener;
    }

    public void setGlobalWebViewHandleListener(GlobalWebViewHandleListener handleListener) {
        this.handleListener = handleListener;
    }

    @JavascriptInterface
    public void sendMessageToMobile(String message) {
        Logr.debug("GLOBAL_WEB_VIEW_APP", ""+message);
        if (mobileAppListener != null) {
            mobileAppListener.sendMessageToMobile(message);
        }
    }
}
