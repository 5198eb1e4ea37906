/*
 * Retry callback handed to offline-message views, with the mode picking the target. Mode 2
 * re-fetches the file model through a presenter subscriber, mode 0 reloads a
 * FileViewRwdFragmentNew, and any other value reloads a FileViewRwdFragmentWithHeaderRemoved.
 * While the device is still offline, the fragment modes show the offline message again with a
 * fresh action of the same mode, so the user can keep retrying.
 */
package com.melnofen.android.bbfileview;

import android.view.View;
import android.webkit.WebView;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.util.RwdLogger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class FileViewRetryAction implements OfflineMsgViewer.RetryAction {
    public final int mode;
    public final FileViewWebFragment fragment;

    public final PresenterSubscriber subscriber;

    /**
     * For modes other than 2. The fragment must be of the class that retry casts it to for that
     * mode, or retry throws ClassCastException.
     */
    public FileViewRetryAction(FileViewWebFragment fileViewWebFragment, int mode) {
        this.mode = mode;
        this.fragment = fileViewWebFragment;
        this.subscriber = null;
    }

    // Mode 2: the file model failed to load offline; retrying fetches it again.
    public FileViewRetryAction(PresenterSubscriber subscriber) {
        this.mode = 2;
        this.fragment = null;
        this.subscriber = subscriber;
    }

    /**
     * Mode 2 needs the subscriber constructor, because the fragment is then null. The fragment
     * modes need the other constructor, because the subscriber is then null.
     */
    @Override
    public final void retry() {
        FileViewWebFragment fileViewWebFragment = this.fragment;
        switch (this.mode) {
            case 2:
                this.subscriber.mPresenter.fetchFileModel();
                return;
            case 0: {
                FileViewRwdFragmentNew rwdFragment = (FileViewRwdFragmentNew) fileViewWebFragment;
                if (!DeviceUtil.isConnectedToInternet(rwdFragment.getContext())) {
                    rwdFragment.showOfflineMsg(null, new FileViewRetryAction(rwdFragment, 0), rwdFragment.getOfflineRootView());
                } else {
                    // The WebView is made transparent, and location.reload(true) then runs in the
                    // current page through a javascript: URL, with the instrumentation callback
                    // reported before loadUrl. Clearing keepOverlay means a later mode-0 overlay
                    // runnable hides the overlay instead of keeping it.
                    rwdFragment.getWebView().setAlpha(0.0F);
                    WebView webView = rwdFragment.getWebView();
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("Javascript:window.location.reload( true )");
                    rwdFragment.keepOverlay = false;
                    rwdFragment.mInvisibleOverlay.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                FileViewRwdFragmentWithHeaderRemoved removedHeaderFragment = (FileViewRwdFragmentWithHeaderRemoved) fileViewWebFragment;
                if (!DeviceUtil.isConnectedToInternet(removedHeaderFragment.getContext())) {
                    removedHeaderFragment.showOfflineMsg(null, new FileViewRetryAction(removedHeaderFragment, 1), removedHeaderFragment.getOfflineRootView());
                } else {
                    // Same reload steps as mode 0, with a log line added, for the header-removed
                    // fragment.
                    removedHeaderFragment.getWebView().setAlpha(0.0F);
                    RwdLogger.INSTANCE.log("reloading web view");
                    WebView webView = removedHeaderFragment.getWebView();
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("Javascript:window.location.reload( true )");
                    removedHeaderFragment.keepOverlay = false;
                    removedHeaderFragment.mInvisibleOverlay.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
