/*
 * Declares the callbacks that login screens use to report results and ask for navigation: native,
 * guest and web-based login success, skipping, error alerts, and opening a web login for an
 * institution or a help page for a URL.
 */
package com.melnofen.android.bblearnshared.login;

import com.melnofen.android.BbKit.view.BbSlideInBar;
import com.melnofen.android.BbKit.view.dialog.CommonError;
import com.melnofen.android.bblearnshared.login.pojo.ICredential;
import com.melnofen.android.bblearnshared.login.pojo.IInstitution;

public interface OnLoginInteractionListener
{
    void onNativeLoginSuccess(ICredential credential);
    void skipLogin();
    void displayLoginAlert(CommonError error, BbSlideInBar.OnActionClickListener action);
    void onFtwLoginSuccess(String userName);
    void onNativeLoginSuccessWithUserChanged(ICredential credential);
    void toFtwLogin(IInstitution institution);
    //A LoginLinkFragment with the url link is added to the activity
    void toHelpFragment(String url);
    void onNativeGuestLoginSuccess(ICredential credential);
}
