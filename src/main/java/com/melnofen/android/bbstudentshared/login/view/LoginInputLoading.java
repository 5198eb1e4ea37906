/*
 * Loading contract for a login input: start, set a result, reset, and learn when the animation has
 * finished.
 */
package com.melnofen.android.bbstudentshared.login.view;

import com.melnofen.android.bbkit.view.BbLoadingView;

public interface LoginInputLoading {
  void setLoadingAnimationListener(BbLoadingView.BbLoadingCallback callback);

  void resetLoading();

  void startLoading();

  void setLoadingResult(boolean success);

  boolean isLoadingAnimationDone();
}
