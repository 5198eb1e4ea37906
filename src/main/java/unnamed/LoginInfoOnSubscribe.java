/*
 * OnSubscribe that emits the presenter's LoginDataProvider loginInfo() result once to each
 * subscriber and then completes.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

public final class LoginInfoOnSubscribe implements Observable.OnSubscribe {

    public LoginInfoOnSubscribe(LoginPresenter loginPresenter) {
       presenter = loginPresenter;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber)object;
        try {
            // Because onNext and onCompleted sit inside the try, an exception they throw also
            // reaches onError.
            subscriber.onNext(((LoginDataProvider)presenter.getDataProvider()).loginInfo());
            subscriber.onCompleted();
        }
        catch(Exception e) {
            subscriber.onError(e);
        }
    }
    public final LoginPresenter presenter;
}
