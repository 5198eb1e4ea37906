package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Refreshes the chosen institution's policies (privacy policy) through the login data provider,
 * then emits TRUE; failures go to onError.
 */
public final class FetchPolicyOnSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;
    public final String institutionId;

    public FetchPolicyOnSubscribe(LoginPresenter presenter, String institutionId) {
        this.presenter = presenter;
        this.institutionId = institutionId;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            ((LoginDataProvider) presenter.getDataProvider()).freshInstitutionalPolicy();
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
