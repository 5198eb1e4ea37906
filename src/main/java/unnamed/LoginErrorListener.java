package unnamed;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;
import com.melnofen.android.bblearnshared.login.view.LoginErrorViewBase;

/**
 * Dismissal of the wrong username or password error: the fields lose their error mark and the
 * password takes focus to be typed again.
 */
public final class LoginErrorListener implements LoginErrorViewBase.ErrorDismissListener {
    public final LoginNativeFragmentBase fragment;

    public LoginErrorListener(LoginNativeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorDismissed() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mUsernameAnimation.reset();
        fragment.mPasswordAnimation.reset();
        fragment.mPasswordEdit.requestFocus();
    }
}
