package com.melnofen.android.bblogin.ftw;

import android.webkit.ValueCallback;

/**
 * Casts the received value to LoginPageState and hands it to the listener. A value of any other
 * type throws ClassCastException.
 */
public final class LoginPageStateCallback implements ValueCallback {

  /** Outer Instance */
  public final FtwLoginFragment$3 listener;

  /**
   * Constructor
   *
   * @param listener outer instance
   */
  public LoginPageStateCallback(FtwLoginFragment$3 listener) {
    this.listener = listener;
  }

  @Override
  public final void onReceiveValue(Object state) {
    FtwLoginFragment$3
        .handleLoginPageState(this.listener, (FtwLoginFragment.LoginPageState) state);
  }
}
