/*
 * Runnable that evaluates a script on a discussion web view using a single flag: mode 0 calls
 * showFullTextArea, and any other mode calls showSkeleton.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.BaseWebView;

public final class WebViewScriptRunner2 implements Runnable {

    public final BaseWebView webView;
    public final boolean enabled;
    public final int mode;

    public WebViewScriptRunner2(BaseWebView webView, boolean enabled, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        String script;
        switch (mode) {
            case 0:
                // Here the flag is unquoted, so the page gets a JavaScript boolean; the
                // showSkeleton branch quotes it and passes a string such as 'false'.
                script = "javascript:showFullTextArea(" + enabled + ");";
                webView.evaluateJavascript(script, null);
                break;
            default:
                script = "javascript:showSkeleton('" + enabled + "');";
                webView.evaluateJavascript(script, null);
        }

    }
}
