/*
 * Runs the terms-of-service check synchronously on the subscribing thread, emits its single result
 * and then completes.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Observable that returns the result of TOS check
 */
public final class LoginTosObservable implements Observable.OnSubscribe {

    public final LoginPresenter session;

    public LoginTosObservable(LoginPresenter sessionContext) {
        this.session = sessionContext;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            subscriber.onNext(((LoginDataProvider)(session).getDataProvider()).checkTosAgreement());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
