package unnamed;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The buttons of the web view's basic-auth dialog: the primary one signs in with the name and
 * password typed (and keeps them for the next prompt of the same host and realm), the secondary
 * one cancels the request.
 */
public final class AuthDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitWebViewHttpAuthHandler authHandler;
    public final HttpAuthHandler httpAuthHandler;
    public final WebView webView;

    public AuthDialogListener(BbKitWebViewHttpAuthHandler authHandler, HttpAuthHandler httpAuthHandler, WebView webView) {
        this.authHandler = authHandler;
        this.httpAuthHandler = httpAuthHandler;
        this.webView = webView;
    }

    @Override
    public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        if (authHandler.authViews == null) {
            httpAuthHandler.cancel();
            return;
        }
        String username = authHandler.authViews.usernameField.getText().toString().trim();
        String password = authHandler.authViews.passwordField.getText().toString();
        authHandler.savedUsername = username;
        authHandler.savedPassword = password;
        httpAuthHandler.proceed(username, password);
    }

    @Override
    public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
        httpAuthHandler.cancel();
    }
}
