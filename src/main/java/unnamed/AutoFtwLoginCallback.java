/*
 * A WebView value callback that reads its result as a string. For any value other than Java null
 * or the text "null" (in any letter case), it stops the login fragment's loading dialog, flags the
 * fragment as awaiting a terms-of-service result and destroys its auto-renew web view.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class AutoFtwLoginCallback implements ValueCallback {
    public final LoginWebViewClient owner;

    public AutoFtwLoginCallback(LoginWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String)value;
        Logr.debug("AutoFTWLoginError -> " + result);
        if (result != null && !result.equalsIgnoreCase("null")) {
            this.owner.loginFragment.stopLoadDetailDialog();
            LoginFragment loginFragment = this.owner.loginFragment;
            loginFragment.awaitingTosResult = true;
            loginFragment.autoRenewWebView.destroy();
        }

    }
}
