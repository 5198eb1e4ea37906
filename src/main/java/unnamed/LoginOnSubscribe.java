/*
 * Observable source that logs in with the stored username, password and two flags through the
 * presenter's data provider, then emits the result. A password-expired failure goes to the
 * presenter instead of the subscriber. Any other exception is passed on as onError.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;

import rx.Observable;
import rx.Subscriber;

public final class LoginOnSubscribe implements Observable.OnSubscribe {

    public final LoginPresenter presenter;

    public final String username;

    public final String password;

    public final boolean firstOption;

    public final boolean secondOption;

    public LoginOnSubscribe(LoginPresenter loginPresenter, String username, String password, boolean firstOption, boolean secondOption) {
        this.presenter = loginPresenter;
        this.username = username;
        this.password = password;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        String password = this.password;
        String username = this.username;
        try {
            subscriber.onNext(((LoginDataProvider) this.presenter.getDataProvider()).login(username, password, this.firstOption, this.secondOption));
        } catch (Exception e) {
            boolean passwordExpired = e instanceof PasswordExpiredException;
            LoginPresenter loginPresenter = this.presenter;
            if (passwordExpired) {
                // On this path no item and no error reach the subscriber; it only sees
                // onCompleted.
                loginPresenter.handlePasswordExpired(username, password);
            } else {
                subscriber.onError(e);
            }
        }
        // Runs after every branch, including after onError.
        subscriber.onCompleted();
    }
}
