/*
 * Reacts after a login error bar is dismissed. It resets the native login form and, for a
 * credential error, moves focus to the password field.
 */
package unnamed;

import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

public final class LoginErrorDismissListener implements BbKitErrorBar.ErrorViewListener {
    public final LoginFragment loginFragment;
    public final Exception error;

    public LoginErrorDismissListener(LoginFragment loginFragment, Exception error) {
        this.loginFragment = loginFragment;
        this.error = error;
    }

    @Override
    public final void onErrorViewDidDismiss() {
        LoginFragment fragment = this.loginFragment;
        // Only the listener still registered on the fragment acts; one left over from an earlier
        // error does nothing.
        if (fragment.errorViewListener == this) {
            fragment.nativeLoginLayout.reset();
            Exception exception = this.error;
            if ((exception instanceof LoginException) && ((LoginException) exception).getCode() == LoginErrorCode.CREDENTIAL_ERROR) {
                fragment.nativeLoginLayout.focusPassword();
            }
        }
    }

    @Override
    public final void onErrorViewWillDismiss() {
    }
}
