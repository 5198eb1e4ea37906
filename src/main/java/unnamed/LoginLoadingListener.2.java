package unnamed;

import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

/**
 * Shows the login error once the loading animation has finished.
 */
public final class LoginLoadingListener implements BbKitLoadingBar.LoadingListener {
  public final LoginFragment fragment;
  public final Exception exception;

  public LoginLoadingListener(LoginFragment fragment, Exception exception) {
    this.fragment = fragment;
    this.exception = exception;
  }


  @Override
  public final void onLoadingAnimationFinish(boolean success) {
    // The success flag is ignored, so the error shows however the animation ended, rebuilt from
    // the stored exception each time.
    LoginErrorInfo loginErrorInfo = LoginErrorInfo.from(exception, true);
    fragment.showLoginError(loginErrorInfo, null);
  }
}
