package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

/**
 * End of the logo moving to the centre after a login: the activity is told that the login
 * succeeded.
 */
public final class LogoAnimatorListener extends AnimatorListenerAdapter {
    public final LoginNativeFragmentBase fragment;

    public LogoAnimatorListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.isAdded()) {
            LoginNativeFragmentBase.notifyLoginSucceeded(fragment);
        }
    }
}
