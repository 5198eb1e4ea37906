package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Signs in with the cookies a web (FTW) login left, through the login data provider, and emits
 * the institution's login policy; failures (an expired password among them) go to onError.
 */
public final class VerifyCookiesOnSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;
    public final String url;
    public final String cookies;

    public VerifyCookiesOnSubscribe(LoginPresenter presenter, String url, String cookies) {
        this.presenter = presenter;
        this.url = url;
        this.cookies = cookies;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(((LoginDataProvider) presenter.getDataProvider()).verifyCookies(cookies, url));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
