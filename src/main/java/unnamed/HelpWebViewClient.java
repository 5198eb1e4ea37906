/*
 * Recovers the help web view from page load errors. After logging the error, it reloads the
 * presenter's primary URL unless the failure came from that URL itself.
 */
package unnamed;

import android.webkit.WebView;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.help.HelpFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class HelpWebViewClient extends WebComponentFragment.BbKitWebViewClientImpl {
   public final HelpFragment fragment;


   public HelpWebViewClient(HelpFragment fragment) {
      // Qualified superclass constructor call: the base client is an inner class, and the fragment
      // is its enclosing instance.
      fragment.super();
      this.fragment = fragment;
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      Logr.error(BbKitWebViewClient.TAG, "errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
      HelpFragment fragment = this.fragment;
      HelpPresenter presenter = (HelpPresenter)fragment.getPresenter();
      // A failure on the default page itself must not reload it again
      if(failingUrl != null) {
         String defaultUrl = presenter.primaryUrl;
         // startsWith treats any URL that begins with the primary URL as the primary page too, so
         // those failures are not reloaded either.
         if(defaultUrl != null && failingUrl.startsWith(defaultUrl)) {
            return;
         }
      }

      String defaultUrl = ((HelpPresenter)fragment.getPresenter()).primaryUrl;
      // With an empty primary URL there is nothing to fall back to, so the error page is left as
      // it is.
      if(!StringUtil.isEmpty(defaultUrl)) {
         WebView webView = fragment.getWebView();
         WebViewInstrumentationCallbacks.loadUrlCalled(webView);
         webView.loadUrl(defaultUrl);
      }
   }
}
