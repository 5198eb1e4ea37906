package com.melnofen.android.bbstudentshared.login.fragment;

import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.view.WebViewListener;
import com.melnofen.android.bblearnshared.login.fragment.LoginFtwFragmentBase;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bblearnshared.util.CookieUtil;
import com.melnofen.android.bblearnshared.util.LearnDataCallUtil;
import com.melnofen.android.bbstudentshared.util.GcmUtil;

import unnamed.FtwLoginHandler;
import unnamed.FtwCredentialsHandler;

/**
 * Learn's Student application specific implementation of the fragment
 * for web login. This fragment contains mostly student specific workflow
 * for successful login validations.
 */
public class LoginFtwFragmentStudent extends LoginFtwFragmentBase implements WebViewListener {

    private FtwCredentialsHandler credentialsHandler;
    private FtwLoginHandler ftwLoginHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handlers exist only when the login service does. onDestroy checks the same condition, so
        // it removes only what was added here.
        if(mLoginService != null) {
            // Initiate login callback handlers
            credentialsHandler = new FtwCredentialsHandler(this, null);
            ftwLoginHandler = new FtwLoginHandler(this, null);

            // Every action registered here must also be removed in onDestroy, or the service keeps
            // a reference to a dead fragment.
            mLoginService.addHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, credentialsHandler);
            mLoginService.addHandler(LoginServiceCallbackActions.FTW_LOGIN, ftwLoginHandler);
        }

    }

    /**
     * Cleanup registered callback handlers
     */
    @Override
    public void onDestroy() {

        if (mLoginService != null) {
            mLoginService.removeHandler(LoginServiceCallbackActions.GET_MY_CREDENTIALS, credentialsHandler);
            mLoginService.removeHandler(LoginServiceCallbackActions.FTW_LOGIN, ftwLoginHandler);
        }

        super.onDestroy();
    }

    /**
     * After the base confirmation succeeds, sends the web login to the login service
     * together with the Learn cookies of the current url.
     * @param token web login token
     * @param url server requested url from web login
     * @return true if the base confirmation succeeds
     */
    @Override
    protected boolean confirmLoginAndCloseBrowser(String token, String url) {

        // The base class decides whether the web login is accepted. The login service is contacted
        // only when it is.
        boolean bWeblogin = super.confirmLoginAndCloseBrowser(token, url);


        if (bWeblogin) {
            String learnCookies = CookieUtil.getCookiesFromUrl(getActivity().getApplicationContext(), mUrl);
            Logr.info("Got learn cookies");
            // The FTW_LOGIN result is delivered to ftwLoginHandler, together with the cookies read
            // just above.
            mLoginService.ftwLogin(ftwLoginHandler.getId(), token, learnCookies, needsLicenseCheck(), true);

            return true;
        }
        else {
            return false;
        }
    }

    public void storeUserId() {
        // Stores the current mUserId for GCM.
        GcmUtil.storeUserId(getActivity(), mUserId);
    }

    public void clearCookiesAndReload() {
        // After the cookies are cleared, credentials are requested again. The reply arrives at
        // credentialsHandler.
        LearnDataCallUtil.clearCookies(getActivity());

        mLoginService.getMyCredentials(credentialsHandler.getId());

    }
}
