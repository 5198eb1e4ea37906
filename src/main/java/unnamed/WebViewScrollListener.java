/*
 * Starts a discussion view's lazy load when its WebView is scrolled near the end, once per load.
 * loading is set true before the loader is shown and the listener is called, so later scroll
 * events skip until something resets it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;

public final class WebViewScrollListener implements View.OnScrollChangeListener {

    public final int threshold;

    // lazy loading feature in discussions
    public final UltraDiscussionWebView discussionView;

    public WebViewScrollListener(final UltraDiscussionWebView discussionView,
                          final int threshold) {
        this.discussionView = discussionView;
        this.threshold = threshold;
    }

    // lazy loading feature in discussions
    @Override
    public final void onScrollChange(final View v, final int scrollX,
                                     final int scrollY, final int oldScrollX, final int oldScrollY) {
        final WebView webView = (WebView) v;
        final float contentH = webView.getContentHeight();
        final float webViewContentHeight = contentH * webView.getScaleY();

        final float extraSpacing = webViewContentHeight *
                discussionView.getResources().getDisplayMetrics().density;
        final float offset = extraSpacing - v.getHeight();
        // Example: content height 1000, scaleY 1 and density 2 give 2000. Subtracting a view
        // height of 800 gives 1200, so with threshold 0 loading starts at scrollY 1100.
        if ((scrollY >= (offset - 100.0f))
                && !discussionView.loading && scrollY > threshold) {
            discussionView.loading = true;
            discussionView.displayLazyLoader(true);
            discussionView.callBackListener.startLazyLoading();
        }
    }
}
