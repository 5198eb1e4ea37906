/*
 * Observable source for logout. On subscribe it casts the presenter's data provider to
 * LoginDataProvider and logs out, then emits TRUE and completes. If the cast or the logout fails,
 * the subscriber gets the error through onError instead.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

public final class LogoutOnSubscribe2 implements Observable.OnSubscribe {
    public final LoginPresenter host;

    public LogoutOnSubscribe2(LoginPresenter loginPresenter) {
        this.host = loginPresenter;
    }

    @Override
    public final void call(Object subscriber) {
        Subscriber sub = (Subscriber) subscriber;
        try {
            ((LoginDataProvider) this.host.getDataProvider()).logout();
            sub.onNext(Boolean.TRUE);
            sub.onCompleted();
        } catch (Exception e) {
            sub.onError(e);
        }
    }
}
