package unnamed;

import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public final class LoginLoadingListener implements BbKitLoadingBar.LoadingListener {
    public final LoginFragment fragment;

    public LoginLoadingListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingAnimationFinish(boolean toAnimate) {
        if (fragment.loginInteractionListener == null) {
            Logr.error("LoginFragment", "ftw login succeed. but mListener is null. can not perform login success animation ");
        } else {
            Logr.info("LoginFragment", "ftw login succeed, play login success animation.");
            // The bottom bar selection is cleared before the listener is notified.
            fragment.clearBottombarSelectionView();
            fragment.loginInteractionListener.onFtwLoginSuccess();
        }
    }
}
