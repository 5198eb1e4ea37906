package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the school's banner image description through the presenter's data provider and emits
 * it once; failures go to onError.
 */
public final class BannerImageOnSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;

    public BannerImageOnSubscribe(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(((LoginDataProvider) presenter.getDataProvider()).getBannerImage());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
