/*
 * WebView client for the file view fragment. After each page loads, it injects a viewport meta tag
 * fixed at scale 0.7. Navigation to either of two JSP pages closes the hosting activity instead of
 * loading them, and all other URLs go to the base client.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbfileview.FileViewWebFragment;

public final class FileViewWebClient extends WebComponentFragment.BbKitWebViewClientImpl {

    public final FileViewWebFragment fragment;

    public FileViewWebClient(FileViewWebFragment fileViewWebFragment) {
        // The qualified super call is needed because the base client is an inner class of
        // WebComponentFragment. It must be bound to an enclosing fragment instance, here the same
        // fragment.
        fileViewWebFragment.super();
        this.fragment = fileViewWebFragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after super so the base handling finishes first. Setting the minimum and maximum
        // scale equal to the initial scale of 0.7 leaves no zoom range. The tag is appended to the
        // first head element.
        fragment.getWebView().evaluateJavascript("var meta = document.createElement('meta'); " +
                "meta.setAttribute( 'name', 'viewport' ); " +
                "meta.setAttribute( 'content', 'width = device-width, height = device-height, initial-scale = 0.7, minimum-scale = 0.7, maximum-scale = 0.7' ); " +
                "document.getElementsByTagName('head')[0].appendChild(meta)", null);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
        final String url = request.getUrl().toString();

        // This is a substring match, so either name anywhere in the URL, including its query,
        // triggers it. Returning true stops the WebView from loading the page.
        if(url.contains("listContentEditable.jsp") || url.contains("closeLaunchFrame.jsp")){
            fragment.getActivity().finish();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

}
