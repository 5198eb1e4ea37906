/*
 * Posted to the UI thread once a page reports it opened: makes the WebView that refreshRwdPage hid
 * visible again and removes the loading bar.
 */
package com.melnofen.android.contentattachmentviewer.fragment;

public final class RwdPageShownRunnable implements Runnable {
    public final ContentAttachmentViewerFragment fragment;

    public RwdPageShownRunnable(ContentAttachmentViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.webView.setAlpha(1.0F);
        fragment.dismissLoadingBar();
    }
}
