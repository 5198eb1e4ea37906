/*
 * Fills the terms-of-service web view of a login dialog once its custom view is attached. It loads
 * the fragment's terms URL with JavaScript enabled, and detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class TosViewListener implements BbKitAlertDialog.CustomViewStateChangeListener {
    public final LoginFragment loginFragment;

    public TosViewListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onViewAttached(View view) {
        WebView webView = (WebView) view.findViewById(R.id.tos_protocol_view);
        WebSettings settings = webView.getSettings();
        LoginFragment loginFragment = this.loginFragment;
        settings.setJavaScriptEnabled(true);
        // Set before loadUrl so that the first page load already goes through this client.
        webView.setWebViewClient(new FragmentWebViewClient(7, this));
        String tosUrl = LoginFragment.getTosUrl(loginFragment);
        // The monitoring hook is told about the load just before it starts, so the call is
        // recorded.
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(tosUrl);
    }

    @Override
    public final void onViewDetached(View view) {
    }
}
