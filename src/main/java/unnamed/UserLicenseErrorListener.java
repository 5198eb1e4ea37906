package unnamed;

import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.android.bbstudentshared.login.view.LoginErrorViewStudent;

/**
 * The user license error of LoginNativeFragmentStudent: dismissing it clears the field marks and
 * gives the login form back; its store link opens Google Play.
 */
public final class UserLicenseErrorListener implements LoginErrorViewStudent.ErrorDismissListenerStudent {
    public final LoginNativeFragmentStudent fragment;

    public UserLicenseErrorListener(LoginNativeFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorDismissed() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mUsernameAnimation.reset();
        fragment.mPasswordAnimation.reset();
        fragment.enableLoginUi(true);
    }

    @Override
    public void onGooglePlayClick() {
        if (fragment.isAdded()) {
            fragment.goToGooglePlay();
        }
    }
}
