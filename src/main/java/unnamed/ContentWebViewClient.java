/*
 * Sends every request of a message body's web view to the asset loader and turns link taps into
 * attachment clicks. After the page loads, it injects the body into the stored web view, not the
 * one the callback passes.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Web view client of a message body. The app's assets are served from the asset loader; once the
 * page has loaded, the body is handed to the injected script when showInjectedContent is set; a
 * tapped link opens in the file viewer.
 */
public final class ContentWebViewClient extends WebViewClient {
    public final WebViewAssetLoader assetLoader;
    public final String courseId;
    public final String xsrfToken;
    public final boolean showInjectedContent;
    public final String bodyText;
    public final WebView webView;
    public final String viewUrl;

    public ContentWebViewClient(WebViewAssetLoader assetLoader, String courseId, String xsrfToken, boolean showInjectedContent,
                                String bodyText, WebView webView, String viewUrl) {
        this.assetLoader = assetLoader;
        this.courseId = courseId;
        this.xsrfToken = xsrfToken;
        this.showInjectedContent = showInjectedContent;
        this.bodyText = bodyText;
        this.webView = webView;
        this.viewUrl = viewUrl;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Every request goes to the asset loader; a null result lets the web view fetch the URL
        // itself.
        return assetLoader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (showInjectedContent) {
            WebviewUtil.injectValuesToLoadHtml(webView, courseId, xsrfToken, bodyText);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = uri == null ? null : uri.toString();
        // A null or empty URL returns false, which lets the web view handle it.
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        String name = uri.getLastPathSegment();
        // The last path segment names the attachment, and the whole URL is used when there is
        // none: a link ending in /files/notes.pdf passes notes.pdf. Returning true stops the web
        // view from navigating.
        WebviewUtil.onAttachmentClick(name == null ? url : name, courseId, "", url);
        return true;
    }
}
