/*
 * Chrome client for the popup WebView: a window-close request is ignored while the last page
 * callback is LTI_LAUNCHED, and otherwise it is passed to the superclass and any open popup
 * WebView is removed from the fragment.
 */
package com.melnofen.android.bbfileview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class PopupChromeClient extends WebChromeClient {
    public final PopupFragmentHolder holder;

    public PopupChromeClient(PopupFragmentHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (!StringUtil.equals(this.holder.webFragment.mRecentCallBack, "LTI_LAUNCHED")) {
            super.onCloseWindow(window);
            if (this.holder.webFragment.mWebViewPop != null) {
                this.holder.webFragment.removePopupWebView();
            }
        }
    }
}
