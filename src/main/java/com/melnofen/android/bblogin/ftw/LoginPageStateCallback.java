package com.melnofen.android.bblogin.ftw;

import android.webkit.ValueCallback;

/**
 * Casts the received value to LoginPageState and hands it to the listener. A value of any other
 * type throws ClassCastException.
 */
public final class LoginPageStateCallback implements ValueCallback {

  /** The login page's web view client, which handles the state */
  public final FtwLoginFragment.LoginPageClient listener;

  /**
   * Constructor
   *
   * @param listener the login page's web view client
   */
  public LoginPageStateCallback(FtwLoginFragment.LoginPageClient listener) {
    this.listener = listener;
  }

  @Override
  public final void onReceiveValue(Object state) {
    this.listener.handleLoginPageState((FtwLoginFragment.LoginPageState) state);
  }
}
