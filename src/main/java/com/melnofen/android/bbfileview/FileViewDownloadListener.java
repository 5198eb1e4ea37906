/*
 * Decides what happens when the main fragment's WebView starts a download. Blob URLs, and
 * octet-stream data URLs after certain page callbacks, are handed back to the page as a script
 * that mobileApp builds. If the fragment holds a remembered xidUrl and sits in a
 * FileViewComponentActivity, a file name is derived and the file opens in the file viewer.
 * Otherwise the fragment's fileDownloader fetches it, or the request is parked in the fragment's
 * download fields while the storage permission is requested. Any exception is logged and the
 * loading state is ended.
 */
package com.melnofen.android.bbfileview;

import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class FileViewDownloadListener implements DownloadListener {
    public final FileViewWebFragment.MobileApp mobileApp;
    public final FileViewWebFragment fragment;

    public FileViewDownloadListener(FileViewWebFragment fragment, FileViewWebFragment.MobileApp mobileApp) {
        this.fragment = fragment;
        this.mobileApp = mobileApp;
    }

    /**
     * The data URL case applies only when mRecentCallBack equals one of the two named callbacks.
     * Blob URLs are routed to the script whatever its value.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String mimeExtension;
        try {
            if (url.startsWith("blob") || ((StringUtil.equals(this.fragment.mRecentCallBack, "ATTEMPT_OPENED") || StringUtil.equals(this.fragment.mRecentCallBack, "DOWNLOAD_LINK_OPENED")) && url.startsWith("data:application/octet-stream"))) {
                this.fragment.getWebView().evaluateJavascript(this.mobileApp.getBase64StringFromBlobUrl(url), null);
            } else {
                boolean isComponentActivity = this.fragment.getActivity() instanceof FileViewComponentActivity;
                if (!StringUtil.isEmpty(this.fragment.xidUrl)) {
                    if (isComponentActivity) {
                        // An empty or null MIME type leaves no extension, which later forces the
                        // fallback naming below.
                        if (StringUtil.isEmpty(mimetype)) {
                            mimeExtension = "";
                        } else {
                            mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
                        }
                        String componentFileName = "";
                        // A null header would throw here and be caught by the handler at the end.
                        // Example: `attachment; filename="report.pdf"` splits into two tokens, and
                        // the last one loses "filename=" and its quotes, giving report.pdf. A
                        // single-token header such as `inline` yields no name.
                        if (!contentDisposition.isEmpty()) {
                            // The file name is taken from the last token of the Content-Disposition header
                            String[] tokensString = contentDisposition.split(";");
                            if (tokensString.length > 1) {
                                if (tokensString[tokensString.length - 1].contains("filename*=UTF-8''")) {
                                    componentFileName = tokensString[tokensString.length - 1].replace("filename*=UTF-8''", "").trim();
                                } else {
                                    String substituteString = tokensString[tokensString.length - 1].replace("filename=", "").trim();
                                    if (substituteString.contains("\"")) {
                                        substituteString = substituteString.replace("\"", "");
                                    }
                                    componentFileName = substituteString;
                                }
                            }
                        }
                        // The name from the header is kept only if it contains the MIME extension
                        // as a substring. Otherwise the platform's guessed name is used, unless it
                        // also lacks the extension; then the name becomes the current epoch
                        // milliseconds plus the extension, such as <millis>.pdf.
                        if (StringUtil.isEmpty(componentFileName) || StringUtil.isEmpty(mimeExtension) || !componentFileName.contains(mimeExtension)) {
                            String webViewFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                            if (!StringUtil.isEmpty(mimeExtension) && !webViewFileName.contains(mimeExtension)) {
                                componentFileName = System.currentTimeMillis() + "." + mimeExtension;
                            } else {
                                componentFileName = webViewFileName;
                            }
                        }
                        this.fragment.openFileView(url, componentFileName);
                        return;
                    }
                }
                // From Android 13 (Tiramisu) no storage permission is checked before downloading.
                if (BuildVersionUtil.hasTiramisu() || this.fragment.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.fragment.showLoading();
                    this.fragment.fileDownloader.downloadFile(this.fragment.getContext(), url, contentDisposition, mimetype);
                    return;
                }
                // The download arguments are kept on the fragment while the permission is
                // requested: the header goes into downloadName and the MIME type into
                // downloadPath. 1001 is the request code passed with the request.
                this.fragment.downloadUrl = url;
                this.fragment.downloadName = contentDisposition;
                this.fragment.downloadPath = mimetype;
                this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
            }
        } catch (Exception ex) {
            Logr.error("FileViewWebFragment", "Exception caught", ex);
            this.fragment.loadingFinished();
        }
    }
}
