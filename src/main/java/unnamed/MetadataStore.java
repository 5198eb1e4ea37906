/*
 * Handles an RxJava 1 error from a native login attempt made by a LoginPresenter. A
 * PasswordExpiredException with code PASSWORD_EXPIRED sends the stored user name and password to
 * handlePasswordExpired. Any other Exception goes to the view's onNativeLoginFailed together with
 * flag. Every throwable, whether or not it is an Exception, then ends the login performance timing
 * and is logged.
 */
package unnamed;

import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.Serializable;

import rx.functions.Action1;

/**
 * Keeps a user name and password for call. (The Crashlytics UserMetadata case, which reached that
 * library's internals and which no project code created, was taken out.)
 */
public final class MetadataStore implements Action1 {
    public final Object owner;
    /**
     * Holds the user name, cast back to String when it is passed to handlePasswordExpired.
     */
    public final Object markedEntries;
    /**
     * Holds the password, cast back to String for the same call.
     */
    public final Serializable pendingWrite;
    public final boolean flag;

    public MetadataStore(LoginPresenter loginPresenter, String userName, String password, boolean flag) {
        this.owner = loginPresenter;
        this.markedEntries = userName;
        this.pendingWrite = password;
        this.flag = flag;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        LoginPresenter loginPresenter = (LoginPresenter) this.owner;
        // A throwable that isn't an Exception, such as an Error, skips both branches but still
        // reaches the timing and the log below.
        if (throwable instanceof Exception) {
            // Both checks must pass for the expired-password path; a PasswordExpiredException with
            // any other code counts as an ordinary login failure.
            if (!(throwable instanceof PasswordExpiredException) || ((PasswordExpiredException) throwable).getCode() != LoginErrorCode.PASSWORD_EXPIRED) {
                ((LoginView) loginPresenter.getViewer()).onNativeLoginFailed((Exception) throwable, this.flag);
            } else {
                loginPresenter.handlePasswordExpired((String) this.markedEntries, (String) this.pendingWrite);
            }
        }
        PerformanceLogger.loginEnd();
        Logr.error("LoginFragmentPresenter", "native login failed", throwable);
    }
}
