/*
 * WebView client for the popup window opened from the file-view fragment. It offers app-store
 * pages when a meeting-app link has no handler, ends loading on page finish during an LTI launch,
 * and only logs load errors. In URL overriding it dispatches launch, team and login links, hands
 * authenticator links to an external app, and otherwise sets cookies before delegating to the
 * String-based override. Request interception restarts the same debounced cookie task as the main
 * client.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

public final class PopupWebViewClient extends WebComponentFragment.BbKitWebViewClientImpl {
    public final PopupFragmentHolder holder;

    public PopupWebViewClient(PopupFragmentHolder holder) {
        holder.webFragment.super();
        this.holder = holder;
    }

    /**
     * Only the URI's scheme is read from this intent. For the zoomus scheme a market: store intent
     * is tried first, and if starting it throws, a web store page is opened instead. The msteams
     * scheme opens a web store page, falling back to the helper if that throws. Any other scheme
     * shows the fragment's no-application message, and the link is always reported as handled.
     */
    @Override
    public boolean onNoAppFoundToOpenLink(String uri) {
        Intent zoomPlaystore = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        if (StringUtil.equals(zoomPlaystore.getScheme(), "zoomus")) {
            try {
                this.holder.webFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=us.zoom.videomeetings")));
            } catch (Exception e) {
                startActionViewIntent(this.holder.webFragment.getContext(), "https://play.google.com/store/apps/details?id=us.zoom.videomeetings");
            }
        } else if (StringUtil.equals(zoomPlaystore.getScheme(), "msteams")) {
            try {
                Intent openMsteamsPlaystore = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.teams"));
                this.holder.webFragment.startActivity(openMsteamsPlaystore);
            } catch (Exception e2) {
                startActionViewIntent(this.holder.webFragment.getContext(), "https://play.google.com/store/apps/details?id=com.microsoft.teams");
            }
        } else {
            this.holder.webFragment.showNoApplicationFoundToOpenLink(uri);
        }
        return true;
    }

    /**
     * Loading ends here only during an LTI launch; the superclass still runs afterwards.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (StringUtil.equals(this.holder.webFragment.mRecentCallBack, "LTI_LAUNCHED")) {
            this.holder.webFragment.loadingFinished();
        }
        super.onPageFinished(view, url);
    }

    /**
     * Errors are only logged and are not passed to the superclass; the same holds for HTTP errors
     * below.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logr.debug(BbKitWebViewClient.TAG, "Error :" + error.toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Logr.debug(BbKitWebViewClient.TAG, "Error :" + errorResponse.toString());
    }

    /**
     * Outside an LTI launch every URL is also offered to the external browser. During a launch,
     * only one specific meeting path is.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!StringUtil.equals(this.holder.webFragment.mRecentCallBack, "LTI_LAUNCHED")) {
            this.holder.webFragment.openExternalBrowser(request.getUrl().toString());
        }
        // File-URL access is enabled in the popup's settings for URLs on the accessibility host or
        // its subdomains.
        if (isHostOrSubdomain(request.getUrl(), "prod.accessibility.example")) {
            this.holder.webFragment.mWebViewPop.getSettings().setAllowFileAccessFromFileURLs(true);
            this.holder.webFragment.mWebViewPop.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        if (StringUtil.equals(this.holder.webFragment.mRecentCallBack, "LTI_LAUNCHED") && StringUtil.contains(request.getUrl().toString(), "https://uss.class.com/zoom/meeting/")) {
            this.holder.webFragment.openExternalBrowser(request.getUrl().toString());
        }
        // Launch-placement URLs and team or login links trigger the fragment's dispatch on the UI
        // thread and then still fall through to cookie setup. mIsTeamsLogin becomes true on the
        // first login URL, so later login URLs skip this branch until a team link sets it back to
        // false.
        if (request.getUrl().toString().contains("/blti/launchPlacement")) {
            FileViewWebFragment.runDispatchOnUiThread(this.holder.webFragment);
        } else if (request.getUrl().toString().contains("msteams://teams.microsoft.com/l/team") || (!this.holder.webFragment.mIsTeamsLogin && request.getUrl().toString().contains("login.microsoftonline.com/common/oauth"))) {
            this.holder.webFragment.mIsTeamsLogin = request.getUrl().toString().contains("login.microsoftonline.com/common/oauth");
            FileViewWebFragment.runDispatchOnUiThread(this.holder.webFragment);
        } else if (request.getUrl().toString().contains("auth.university.example/apps/authenticator")) {
            // The authenticator link is opened outside the WebView. Only the exact root
            // authenticator URL also steps the main WebView back, and only when it has history.
            // Returning true keeps the popup from loading the link.
            try {
                this.holder.webFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(request.getUrl().toString())));
            } catch (Exception e) {
                startActionViewIntent(this.holder.webFragment.getContext(), request.getUrl().toString());
            }
            String s = "https://auth.university.example/apps/authenticator/";
            if (request.getUrl().toString().equalsIgnoreCase(s) && this.holder.webFragment.getWebView().canGoBack()) {
                this.holder.webFragment.onBackEvent();
            }
            return true;
        }
        // Cookies are set for the activity and for the popup before delegating. This call resolves
        // to the inherited String overload, not back to this method.
        BbKitWebViewHelper.setCookiesForWebView(this.holder.webFragment.getActivity(), request.getUrl().toString());
        FileViewWebFragment.setCustomCookies(this.holder.webFragment.mWebViewPop);
        String uri = request.getUrl().toString();
        return shouldOverrideUrlLoading(view, uri);
    }

    /**
     * Case-insensitive check that the host equals the domain or ends with a dot plus the domain:
     * for domain D, the host a.D matches but aD does not. A null URI or an empty host returns
     * false.
     */
    private static boolean isHostOrSubdomain(Uri uri, String domain) {
        String host = uri == null ? null : uri.getHost();
        if (StringUtil.isEmpty(host)) {
            return false;
        }
        return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain);
    }

    /**
     * Same 2000 ms debounce as FileViewWebViewClient: each request cancels the pending
     * FileViewRunnable and posts a new one under the fragment's lock.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        FileViewWebFragment fileViewWebFragment = this.holder.webFragment;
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
        return super.shouldInterceptRequest(view, request);
    }
}
