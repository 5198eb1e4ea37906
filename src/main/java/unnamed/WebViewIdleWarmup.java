/*
 * Idle handler that finishes WebView warmup once the message queue is idle. It settles which
 * WebView becomes the application's global one and then loads the app's WebView settings. Start,
 * success and failure are logged, along with the elapsed time, and any exception is logged and not
 * thrown.
 */
package unnamed;

import android.os.MessageQueue;
import android.os.SystemClock;
import android.webkit.WebView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class WebViewIdleWarmup implements MessageQueue.IdleHandler {
    public final BbAppKitApplication app;
    public final WebView webView;

    public WebViewIdleWarmup(BbAppKitApplication bbAppKitApplication, WebView webView) {
        this.app = bbAppKitApplication;
        this.webView = webView;
    }

    @Override
    public final boolean queueIdle() {
        BbAppKitApplication instance = BbAppKitApplication.instance;
        BbAppKitApplication app = this.app;
        // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
        // changes.
        long startTime = SystemClock.elapsedRealtime();
        Logr.debug("GlobalWebView", "WV_APP_IDLE_WARMUP_V2 phase2_start");
        try {
            WebView globalWebView = BbAppKitApplication.globalWebView;
            WebView webView = this.webView;
            // Adopt the prepared WebView as the global one, or drop it if another is already in place
            if (globalWebView == null && webView != null) {
                BbAppKitApplication.globalWebView = app.configureWebView(webView);
            } else if (webView != null && webView != globalWebView) {
                webView.destroy();
            }
            app.getWebViewSettings();
            Logr.debug("GlobalWebView", "WV_APP_IDLE_WARMUP_V2 phase2_ready");
        } catch (Exception e) {
            Logr.error("GlobalWebView", "WV_APP_IDLE_WARMUP_V2 phase2_failed", e);
        }
        Logr.debug("GlobalWebView",
                "WV_APP_IDLE_WARMUP_V2 phase2_end durationMs=" + (SystemClock.elapsedRealtime() - startTime));
        // Returning false removes this handler from the queue, so the warmup runs once.
        return false;
    }
}
