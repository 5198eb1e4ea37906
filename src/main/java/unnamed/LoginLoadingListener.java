/*
 * Decides what the login screen does when the loading bar's animation ends. With a stored
 * exception, it shows a login error built from that exception. Without one, it takes the success
 * path and hands off to the fragment's login interaction listener, clearing the bottom bar
 * selection first.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public final class LoginLoadingListener implements BbKitLoadingBar.LoadingListener {
    public final LoginFragment fragment;
    public final Exception exception;

    public LoginLoadingListener(LoginFragment fragment) {
        this.fragment = fragment;
        // A null exception is what sends onLoadingAnimationFinish down the success path.
        this.exception = null;
    }

    // With an exception, the login error shows once the loading animation has finished.
    public LoginLoadingListener(LoginFragment fragment, Exception exception) {
        this.fragment = fragment;
        this.exception = exception;
    }

    @Override
    public final void onLoadingAnimationFinish(boolean toAnimate) {
        if (exception != null) {
            // The flag is ignored: the error shows however the animation ended.
            fragment.showLoginError(LoginErrorInfo.from(exception, true), null);
            return;
        }
        // With no listener the success step cannot run, so it is only logged and the bottom bar
        // selection is left as it is.
        if (fragment.loginInteractionListener == null) {
            Logr.error("LoginFragment", "ftw login succeed. but mListener is null. can not perform login success animation ");
        } else {
            Logr.info("LoginFragment", "ftw login succeed, play login success animation.");
            // The selection is cleared before the listener hears of the success.
            fragment.clearBottombarSelectionView();
            fragment.loginInteractionListener.onFtwLoginSuccess();
        }
    }
}
