/*
 * Starts the student login flow: when the launch intent allows auto navigation, it registers a
 * credentials handler with the shared login service and asks for the stored credentials. Otherwise
 * it routes at once from the public credentials field. Routing either adds the native login
 * fragment or treats the stored user as logged in. The handler registered in onCreate is removed
 * again in onDestroy.
 */
package com.melnofen.android.bbstudentshared.login.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.util.GcmUtil;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

import unnamed.LoginActivityCredentialsHandler;

/**
 * Learn application's login activity
 */

public class LoginActivityStudent extends LoginActivityBase {

    public static final String KEY_ALLOW_AUTO_NAVIGATE = "key_allow_auto_navigate";
    public static final String KEEP_SHOW_USER_NAME = "keep_show_user_name";
    
    private LoginService loginService;
    private LoginActivityCredentialsHandler mCredentialsHandler;
    public SharedCredentialsBean credentials;
    private boolean showUserName = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Auto navigation stays on when there is no launch intent or the extra is absent.
        boolean allowAutoNavigate = true;
        if (getIntent() != null) {
            allowAutoNavigate = getIntent().getBooleanExtra(KEY_ALLOW_AUTO_NAVIGATE, true);
        }
        showUserName = getIntent().getBooleanExtra(KEEP_SHOW_USER_NAME, false);
        // Either look up the stored credentials first or go straight to routing.
        if (allowAutoNavigate) {
            loginService = ServiceManagerBase.getInstance().get(LoginService.class);
            LoginActivityCredentialsHandler handler = new LoginActivityCredentialsHandler(this, null);
            mCredentialsHandler = handler;
            loginService.addHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, handler);
            // A recreated activity only re-registers the handler and sends no second credentials
            // request.
            if (savedInstanceState == null) {
                loginService.getMyCredentials(handler.getId());
            }
        } else {
            // Routing here uses whatever the credentials field already holds; when it is null this
            // shows the login fragment.
            routeByCredentials();
        }
    }

    @Override
    protected void onDestroy() {
        // Both fields are only set on the auto-navigate path, so this guard skips removal when
        // onCreate routed directly.
        if (loginService != null && mCredentialsHandler != null) {
            loginService.removeHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, mCredentialsHandler);
            mCredentialsHandler = null;
        }
        super.onDestroy();
    }

    private boolean hasLoggedInCredentials(SharedCredentialsBean credentials) {
        return credentials != null && credentials.isLoggedIn();
    }

    public void routeByCredentials() {
        // A null bean or one not logged in falls back to the login screen.
        if (!hasLoggedInCredentials(credentials)) {
            showLoginFragment();
        } else {
            loginSucceeded(credentials.getUserName());
        }
    }

    private void showLoginFragment() {
        mLoginNativeFragment = new LoginNativeFragmentStudent();
        // The fragment receives the launch extras, with KEEP_SHOW_USER_NAME overwritten by the
        // value read in onCreate.
        Bundle args = getIntent().getExtras();
        if(args == null) {
            args = new Bundle();
        }
        args.putBoolean(KEEP_SHOW_USER_NAME, showUserName);
        mLoginNativeFragment.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.login_fragment_container, mLoginNativeFragment);
        transaction.commit();
    }

    @Override
    public void loginSucceeded(String userId) {

        // Push registration runs before the base success handling, and the course batch field is
        // reset afterwards.
        GcmUtil.registerToGcm(this);
        super.loginSucceeded(userId);
        CoursesServiceSdk.resetBatchField();
    }
}
