/*
 * Refreshes the institutional policy on subscription through the presenter's data provider, then
 * emits TRUE and completes. Any Exception goes to onError, including a ClassCastException if the
 * provider is not a LoginDataProvider.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Subscriber;

public final class InstitutionalPolicyOnSubscribe implements Observable.OnSubscribe {

    public final LoginPresenter presenter;

    public InstitutionalPolicyOnSubscribe(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg) {
        LoginDataProvider dataProvider;
        Subscriber subscriber = (Subscriber) arg;
        LoginPresenter presenter;
        presenter = this.presenter;
        try {
            dataProvider = (LoginDataProvider) presenter.getDataProvider();
            dataProvider.freshInstitutionalPolicy();
            // TRUE only signals that the refresh finished without an exception.
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception throwable) {
            subscriber.onError(throwable);
        }
    }
}
