/*
 * Drives automatic sign-in in the login fragment's web view: when a page finishes, it fills and
 * submits the page form with the stored username and password. The client and LoginFragment share
 * three flags. onPageStarted clears firstLoadPending; shouldOverrideUrlLoading sets
 * isLoginInProgress when no autofill is pending; onPageFinished either autofills and sets
 * firstLoadPending, or just clears isLoginInProgress. Page finishes also probe matching hosts for
 * a login error element and end the loading dialog for customAuthSuccess URLs that lack a user id,
 * while page starts blank the view for those that carry one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class LoginWebViewClient extends WebViewClient {
    public final LoginFragment loginFragment;
    /**
     * Credentials are held as given and escaped only when the script is built, so each finish
     * embeds the current values.
     */
    public final String username;
    public final String password;

    public LoginWebViewClient(LoginFragment fragment, String username, String password) {
        super();
        this.loginFragment = fragment;
        this.username = username;
        this.password = password;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);
        super.onPageFinished(view, url);
        
        LoginFragment fragment = this.loginFragment;
        // An in-progress mark is consumed by exactly one finish, so the next finish without a new
        // mark autofills again.
        if (!fragment.isLoginInProgress) {
            // Set before injecting, so a navigation override that arrives before the next page
            // start is not counted as a login in progress.
            fragment.firstLoadPending = true;
            
            // Both values pass through escapeForScript so that a quote or backslash cannot end the
            // string literal; for example a password it's becomes it\'s. The try/catch logs to the
            // console when the page lacks the fields or the button.
            String script = StringFormatter.appendAndBuild(new StringBuilder("javascript:try{document.getElementById('user_id').value = '")
                    .append(escapeForScript(this.username))
                    .append("'; document.getElementById('password').value = '"), 
                    escapeForScript(this.password), 
                    "';document.getElementById('entry-login').click();}catch(error){console.error('AutoLogin error' + error.message);}");
            
            fragment.autoRenewWebView.evaluateJavascript(script, new LogValueCallback(3));
        } else {
            fragment.isLoginInProgress = false;
        }
        
        Uri uri = Uri.parse(url);
        // This check runs on every finish, whichever branch ran above; a URL without an authority
        // has a null host and skips it. The probe runs only while awaitingTosResult is false, and
        // its result goes to AutoFtwLoginCallback.
        if (uri.getHost() != null && uri.getHost().endsWith("portal.example")) {
            if (!fragment.awaitingTosResult) {
                fragment.autoRenewWebView.evaluateJavascript(
                        "javascript:try{document.getElementById('loginErrorMessage');}catch(error){console.error('AutoFTWLogin error' + error.message);}",
                        new AutoFtwLoginCallback(this));
            }
        }
        
        // A customAuthSuccess URL with no user id is handled at finish by stopping the dialog; one
        // with a user id is handled at page start instead.
        if (url.contains("customAuthSuccess") && android.text.TextUtils.isEmpty(UriBuilderUtil.getUserIdFromCustomAuthSuccess(url))) {
            fragment.stopLoadDetailDialog();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap facicon) {
        super.onPageStarted(view, url, facicon);
        LoginFragment fragment = this.loginFragment;
        // Clearing the flag here means any later override in this page counts as a login
        // navigation.
        fragment.firstLoadPending = false;
        
        if (url.contains("customAuthSuccess") && !android.text.TextUtils.isEmpty(UriBuilderUtil.getUserIdFromCustomAuthSuccess(url))) {
            fragment.blankWebView(view);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        LoginFragment fragment = this.loginFragment;
        // A navigation requested while no autofill is pending makes the next onPageFinished skip
        // the autofill.
        if (!fragment.firstLoadPending) {
            fragment.isLoginInProgress = true;
        }
        fragment.firstLoadPending = false;
        WebViewInstrumentationCallbacks.loadUrlCalled(view);
        // The URL is loaded explicitly and true is returned, which tells the WebView that the host
        // has handled the navigation.
        view.loadUrl(url);
        return true;
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal.
    private static String escapeForScript(String value) {
        // A null value returns null; for the username, StringBuilder.append then writes the text
        // null into the script.
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            switch (ch) {
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '\'':
                    escaped.append("\\'");
                    break;
                case '"':
                    escaped.append("\\\"");
                    break;
                case '\n':
                    escaped.append("\\n");
                    break;
                case '\r':
                    escaped.append("\\r");
                    break;
                // JavaScript treats U+2028 and U+2029 as line terminators, so they are escaped the
                // same way as \n and \r.
                case '\u2028':
                    escaped.append("\\u2028");
                    break;
                case '\u2029':
                    escaped.append("\\u2029");
                    break;
                default:
                    escaped.append(ch);
                    break;
            }
        }
        return escaped.toString();
    }
}
