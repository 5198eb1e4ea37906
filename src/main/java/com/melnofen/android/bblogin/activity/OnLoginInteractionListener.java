package com.melnofen.android.bblogin.activity;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;

/**
 * What the login fragment asks of the activity that hosts it.
 */
public interface OnLoginInteractionListener {

    LoginDataProvider getDataProvider();

    void startComponent(String componentUri);

    void onLoginSuccess();

    void onLoginComplete();

    void onFtwLoginSuccess();

    void skipLogin();

    void toFtwLogin(Institution institution);
}
