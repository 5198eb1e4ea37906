/*
 * WebView render process client that terminates a renderer process that becomes unresponsive, and
 * only writes a debug log line when a renderer becomes responsive again.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class GlobalWebViewRenderProcessClient extends WebViewRenderProcessClient {
    @Override
    public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess webViewRenderProcess) {
        // The process argument can be null, so it is checked before terminate is called.
        if (webViewRenderProcess != null) {
            webViewRenderProcess.terminate();
        }
    }

    @Override
    public void onRenderProcessResponsive(WebView view, WebViewRenderProcess webViewRenderProcess) {
        Logr.debug("GlobalWebView", "Renderer responsive again");
    }
}
