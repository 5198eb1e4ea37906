/*
 * Callbacks to request a Learn login or report a logged-in user's name.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

public interface CollabNonLearnUserLoginFragment$LoginCallback {
    void onLoginToLearnRequested();
    void onUserLogin(String userName);
}
