package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.coursediscussionresponsethread.journals.view.JournalDescriptionWebView;

/**
 * Web view client chosen by case. Case 6: the journal description view, whose local page and
 * scripts are served by its asset loader; every navigation stays in the web view.
 */
public final class CommonWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public CommonWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 6: {
                WebResourceResponse response = ((JournalDescriptionWebView) target).assetLoader.shouldInterceptRequest(request.getUrl());
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }
}
