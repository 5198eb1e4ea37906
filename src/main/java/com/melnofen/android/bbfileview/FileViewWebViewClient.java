/*
 * WebView client for the main file-view fragment. Page-finished and error callbacks switch the
 * WebView's alpha, the offline bar and the toolbar title according to connectivity. Request
 * interception restarts a 2-second debounced FileViewRunnable and raises flags on the fragment for
 * certain launch URLs. URL overriding routes collaboration, accessibility and downloadable-file
 * links, and stores same-domain URLs that match an xid pattern in xidUrl for
 * FileViewDownloadListener and the next downloadable link.
 */
package com.melnofen.android.bbfileview;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.regex.Pattern;

import unnamed.ToolbarTitleRunnable;

public final class FileViewWebViewClient extends WebComponentFragment.BbKitWebViewClientImpl {
    public final FileViewWebFragment fragment;

    public FileViewWebViewClient(FileViewWebFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    /**
     * The original URL is loaded again when the fragment's own URL is on a particular campus host,
     * the finished URL contains a specific marker and the content type is OTHER. For HTML files,
     * loading ends once a .html page finishes.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!StringUtil.isEmpty(this.fragment.mUrl) && this.fragment.mUrl.contains("campus.lms.example") && url.contains("panopto") && this.fragment.contentType == ContentType.OTHER.getValue()) {
            WebView webView = this.fragment.getWebView();
            String mUrl = this.fragment.mUrl;
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(mUrl);
        }
        if (StringUtil.equals(this.fragment.mFileExtension, "html") && url.contains(".html")) {
            this.fragment.loadingFinished();
        }
        // The WebView is made visible and the offline bar dismissed only while online;
        // onReceivedError hides the WebView when offline.
        if (this.fragment.getActivity() != null && DeviceUtil.isConnectedToInternet(this.fragment.requireActivity())) {
            this.fragment.getWebView().setAlpha(1.0f);
            FileViewWebFragment.dismissOfflineBar(this.fragment);
            this.fragment.setCustomToolbarTitle(this.fragment.pageTitle);
        }
    }

    /**
     * The WebView calls this on a background thread, so the shared hideRunnable is changed under
     * the fragment's lock and the task is posted through the main handler. Example: requests at 0,
     * 500 and 1200 ms each cancel the previous task, so the cookie task runs once, at about 3200
     * ms.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        FileViewWebFragment fileViewWebFragment = this.fragment;
        Handler mainHandler = fileViewWebFragment.mainHandler;
        if (fileViewWebFragment.isAdded()) {
            // Restart the delayed task on every request so it only runs once loading settles
            synchronized (fileViewWebFragment) {
                if (fileViewWebFragment.hideRunnable != null) {
                    mainHandler.removeCallbacks(fileViewWebFragment.hideRunnable);
                    fileViewWebFragment.hideRunnable = null;
                }
                fileViewWebFragment.hideRunnable = new FileViewRunnable(fileViewWebFragment, 2);
                mainHandler.postDelayed(fileViewWebFragment.hideRunnable, 2000);
            }
        }
        // mLtiClicked is set only once, from either the plain or the percent-encoded launch path.
        // The two meeting flags are set on every matching request.
        if (request.getUrl().toString().contains("teams.microsoft.com/lti/v1p3/oidcredirect")) {
            this.fragment.mIsTeamsClicked = true;
        } else if (request.getUrl().toString().contains("applications.zoom.us/lti/")) {
            this.fragment.mZoomClicked = true;
        } else if (!this.fragment.mLtiClicked && (request.getUrl().toString().contains("/lti/launchFrame") || request.getUrl().toString().contains("%2Flti%2FlaunchFrame"))) {
            this.fragment.mLtiClicked = true;
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * The checks run in order: collaboration URLs go to an external handler, while accessibility
     * URLs and downloadable files go to the file view. A downloadable link uses any xidUrl stored
     * by an earlier navigation, opening it with the link's last path segment as the name, and then
     * clears it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        FileViewWebFragment fileViewWebFragment = this.fragment;
        if (UriBuilderUtil.isCollabUrl(urlString)) {
            IntentUtil.openWebUrl(fileViewWebFragment.getActivity(), urlString);
        } else if (CommonUtil.isAllyUrl(urlString)) {
            fileViewWebFragment.toFileView(urlString);
        } else if (fileViewWebFragment.isDownloadableFile(urlString)) {
            if (StringUtil.isEmpty(fileViewWebFragment.xidUrl)) {
                fileViewWebFragment.toFileView(urlString);
            } else {
                fileViewWebFragment.openFileView(fileViewWebFragment.xidUrl, Uri.parse(urlString).getLastPathSegment());
                fileViewWebFragment.xidUrl = null;
            }
        }
        // The xid match is tested after the download branch, so a URL that is both downloadable
        // and xid-matching is stored only for later links. Example: "...?id=xid-123&x=1" matches
        // with group "123", while a URL without "xid-" or "_xy-" leaves xidUrl unchanged.
        Pattern xidPattern = Pattern.compile("(?:xid|_xy)-([^&]*)");
        if (CommonUtil.isUrlFromSameDomain(urlString) && xidPattern.matcher(urlString).find()) {
            fileViewWebFragment.xidUrl = urlString;
        }
        // openExternalBrowser is called for every URL, whichever branch ran above, and the return
        // value comes from the superclass.
        this.fragment.openExternalBrowser(urlString);
        return super.shouldOverrideUrlLoading(view, urlString);
    }

    @Override
    public boolean onNoAppFoundToOpenLink(String fullURI) {
        this.fragment.showNoApplicationFoundToOpenLink(fullURI);
        return true;
    }

    /**
     * Every error marks a reload as pending. When offline or detached, the WebView is hidden, the
     * toolbar title is reposted on the UI thread and the superclass handles the error. When
     * online, the WebView stays visible and the superclass is not called.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.fragment.setCustomToolbarTitle(this.fragment.pageTitle);
        this.fragment.isReloadPending = true;
        if (this.fragment.getActivity() == null || !DeviceUtil.isConnectedToInternet(this.fragment.requireActivity())) {
            this.fragment.getWebView().setAlpha(0.0f);
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new ToolbarTitleRunnable(this.fragment));
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        this.fragment.getWebView().setAlpha(1.0f);
    }
}
