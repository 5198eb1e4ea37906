/*
 * Retry action that reloads the owner's web view, looked up through webViewHost each time retry
 * runs.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class WebViewReloadAction implements OfflineMsgViewer.RetryAction {
    public final ToolbarTitleRunnable owner;

    public WebViewReloadAction(ToolbarTitleRunnable owner) {
        this.owner = owner;
    }

    @Override 
    public final void retry() {
        this.owner.webViewHost.getWebView().reload();
    }
}
