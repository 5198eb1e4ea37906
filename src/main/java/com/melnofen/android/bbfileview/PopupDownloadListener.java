/*
 * Handles downloads started inside the popup WebView, like FileViewDownloadListener but without
 * its file-viewer naming. Blob URLs, and octet-stream data URLs after certain callbacks, are
 * passed to a script run in the popup. Otherwise the file is downloaded directly or the storage
 * permission is requested. Whichever branch completes, the popup is removed afterwards.
 */
package com.melnofen.android.bbfileview;

import android.webkit.DownloadListener;

import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class PopupDownloadListener implements DownloadListener {
    public final PopupFragmentHolder holder;
    public final FileViewWebFragment.MobileApp mobileApp;

    public PopupDownloadListener(PopupFragmentHolder holder, FileViewWebFragment.MobileApp mobileApp) {
        this.holder = holder;
        this.mobileApp = mobileApp;
    }

    /**
     * If an exception is thrown before removal, the popup stays open and only the loading state is
     * ended.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (url.startsWith("blob") || ((StringUtil.equals(this.holder.webFragment.mRecentCallBack, "ATTEMPT_OPENED") || StringUtil.equals(this.holder.webFragment.mRecentCallBack, "DOWNLOAD_LINK_OPENED")) && url.startsWith("data:application/octet-stream"))) {
                this.holder.webFragment.mWebViewPop.evaluateJavascript(this.mobileApp.getBase64StringFromBlobUrl(url), null);
            } else if (!BuildVersionUtil.hasTiramisu() && !this.holder.webFragment.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Below Android 13 without the write permission, the arguments are parked on the
                // fragment and the permission is requested with code 1001, the same code
                // FileViewDownloadListener uses.
                this.holder.webFragment.downloadUrl = url;
                this.holder.webFragment.downloadName = contentDisposition;
                this.holder.webFragment.downloadPath = mimetype;
                this.holder.webFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
            } else {
                this.holder.webFragment.showLoading();
                this.holder.webFragment.fileDownloader.downloadFile(this.holder.webFragment.getContext(), url, contentDisposition, mimetype);
            }
            this.holder.webFragment.removePopupWebView();
        } catch (Exception ex) {
            Logr.error("FileViewWebFragment", "Exception caught", ex);
            this.holder.webFragment.loadingFinished();
        }
    }
}
