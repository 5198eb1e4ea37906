/*
 * Runs one of two actions on the file view fragment, chosen by kind. Kind 0 shows the toolbar back
 * arrow unless the type of the current callback action is in the list of callbacks without a back
 * action. Other kinds reload the web view's page through a JavaScript URL, reporting the loadUrl
 * call to the New Relic instrumentation first.
 */
package unnamed;

import android.webkit.WebView;

import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class FileViewRefreshTask implements Runnable {
   public final int kind;
   public final FileViewRWDFragment fragment;

   public FileViewRefreshTask(FileViewRWDFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      FileViewRWDFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            boolean showArrow;
            // Callback types in this list hide the arrow (false); every other type shows it.
            if (RwdCallbacksUtil.INSTANCE.getCallbacksWithoutBackAction().contains(fragment.currentCallbackAction.getType())) {
               showArrow = false;
            } else {
               showArrow = true;
            }

            fragment.showToolBarArrowTitle(showArrow);
            return;
         }
         default: {
            // Reloads the page shown in the web view.
            WebView webView = fragment.getWebView();
            // The instrumentation is told of the load before the real loadUrl call.
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl("Javascript:window.location.reload( true )");
            return;
         }
      }
   }
}
