/*
 * Shows a login dialog when a WebView asks for HTTP authentication, and keeps that request alive
 * across backgrounding and state saves. handleHttpAuthRequest builds the dialog, giving the
 * HttpAuthHandler and WebView to AuthDialogListener and the host and realm to HttpAuthListener. It
 * shows the dialog at once unless saveInstanceState has marked the screen as in background, in
 * which case onEnterForeground shows it later. Bundle keys and the fragment tag carry an optional
 * per-instance suffix so several handlers on one screen keep separate state.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import unnamed.AuthDialogListener;
import unnamed.BasicAuthViewHolder;
import unnamed.ContentTypeHelper;
import unnamed.HttpAuthListener;

public class BbKitWebViewHttpAuthHandler {
    private static final String LOG_TAG = "BbKitWebViewHttpAuthHandler";

    private static final String TAG_HTTP_AUTH_DIALOG = "bbkit_web_view_http_auth_handler_tag_http_auth_dialog";

    private static final String PREVIOUS_USERNAME = "bbkit_web_view_http_auth_handler_previous_username";
    private static final String PREVIOUS_PASSWORD = "bbkit_web_view_http_auth_handler_previous_password";
    private static final String PREVIOUS_HOST = "bbkit_web_view_http_auth_handler_previous_host";
    private static final String PREVIOUS_REALM = "bbkit_web_view_http_auth_handler_previous_realm";

    public final FragmentManager fragmentManager;
    public BbKitAlertDialog authDialog;
    /**
     * dialogPending means a dialog was created but not yet shown; saveInstanceState sets
     * inBackground and onEnterForeground clears it.
     */
    public boolean dialogPending;
    public boolean inBackground;

    public BasicAuthViewHolder authViews;
    public String savedUsername;
    public String savedPassword;
    public String savedHost;
    public String savedRealm;
    public String usernameHint;

    public DialogInterface.OnCancelListener cancelListener;
    /**
     * Must be set before handleHttpAuthRequest, which copies it onto each new dialog.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }
    public void setUsernameHint(String usernameHint) {
        this.usernameHint = usernameHint;
    }

    public final String usernameKey, passwordKey, hostKey, realmKey, dialogTagKey;
    /**
     * An empty suffix leaves the base names unchanged; any other suffix is joined to them with an
     * underscore.
     */
    public BbKitWebViewHttpAuthHandler( @NonNull FragmentManager fm, String suffix ) {
        this.fragmentManager = fm;
        if (!"".equals(suffix)) {
            suffix = ContentTypeHelper.concat("_", suffix);
        }
        usernameKey = ContentTypeHelper.concat(PREVIOUS_USERNAME, suffix);
        passwordKey = ContentTypeHelper.concat(PREVIOUS_PASSWORD, suffix);
        hostKey = ContentTypeHelper.concat(PREVIOUS_HOST, suffix);
        realmKey = ContentTypeHelper.concat(PREVIOUS_REALM, suffix);
        dialogTagKey = ContentTypeHelper.concat(TAG_HTTP_AUTH_DIALOG, suffix);
    }

    /**
     * Finds the earlier dialog by this instance's tag, so dialogs of handlers with other suffixes
     * are left alone; does nothing once the FragmentManager is destroyed.
     */
    public void dismissPreviousHttpAuthDialogIfNeed(){
        if (!fragmentManager.isDestroyed()) {
            BbKitAlertDialog oldAlertDialog = (BbKitAlertDialog) fragmentManager.findFragmentByTag(dialogTagKey);
            if (oldAlertDialog != null) {
                oldAlertDialog.dismiss();
            }
        }
    }
    
    /**
     * Returns false only when the FragmentManager is destroyed; true means the dialog was either
     * shown or is waiting for onEnterForeground.
     */
    public boolean handleHttpAuthRequest(@NonNull final WebView view,
                                         @NonNull final HttpAuthHandler handler,
                                         @NonNull final String host, final String realm) {
        dialogPending = true;
        if (fragmentManager.isDestroyed()) {
            return false;
        }

        authDialog = BbKitAlertDialog.createCustomDialog(R.layout.bbkit_web_view_http_auth_dialog,
                R.string.bbkit_web_view_http_basic_auth_dialog_positive_btn,
                R.string.bbkit_web_view_http_basic_auth_dialog_negative_btn);
        authDialog.setCustomViewStateChangeListener(new HttpAuthListener(this, realm, host));
        authDialog.setAlertDialogListener(new AuthDialogListener(this,handler, view));
        authDialog.setOnCancelListener(cancelListener);
        authDialog.setCanceledOnTouchOutside(false);
        // While in background the dialog stays pending instead of being shown.
        if (authDialog != null && dialogPending && !inBackground) {
            authDialog.show(fragmentManager, dialogTagKey);
            dialogPending = false;
        }
        return true;
    }

    // --- Lifecycle management ---

    public void onEnterForeground() {
        inBackground = false;
        if (authDialog != null && dialogPending) {
            authDialog.show(fragmentManager, dialogTagKey);
            dialogPending = false;
        }
    }

    /**
     * Fills the saved fields from the keys that saveInstanceState writes; a missing key leaves its
     * field null.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedUsername = savedInstanceState.getString(usernameKey);
            savedPassword = savedInstanceState.getString(passwordKey);
            savedHost = savedInstanceState.getString(hostKey);
            savedRealm = savedInstanceState.getString(realmKey);
        } else {
            Logr.error(LOG_TAG, new NullPointerException("Bundle is NULL, can not restore instance state!"));
        }
    }

    public void saveInstanceState(Bundle outState) {
        // Mark as in background so a pending dialog waits for onEnterForeground
        inBackground = true;
        if (outState != null) {
            if (authViews != null) {
                // The username is trimmed before saving, but the password is saved exactly as
                // typed.
                String username = authViews.usernameField.getText().toString().trim();
                outState.putString(usernameKey, username);
                String password = authViews.passwordField.getText().toString();
                outState.putString(passwordKey, password);
            }
            // Host and realm are written from the saved fields even when no auth views exist, and
            // may be null.
            outState.putString(hostKey, savedHost);
            outState.putString(realmKey, savedRealm);
        } else {
            Logr.error(LOG_TAG, new NullPointerException("Bundle is NULL, can not save instance state!"));
        }
    }

}
