/*
 * Rx OnSubscribe that deletes a managed account through the presenter's data provider at
 * subscription time, emits the provider's result once and then completes.
 */
package unnamed;

import com.melnofen.android.bblogin.manageAccount.ManageAccountPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class DeleteAccountOnSubscribe implements Observable.OnSubscribe {
    public final ManageAccountPresenter presenter;
    public final String accountId;

    public DeleteAccountOnSubscribe(ManageAccountPresenter presenter, String accountId) {
        this.presenter = presenter;
        this.accountId = accountId;
    }

    @Override // rx.functions.Action1
    public final void call(Object subscriber) {
        Observer observer = (Subscriber) subscriber;
        try {
            observer.onNext(this.presenter.getDataProvider().deleteManageAccount(this.accountId));
            observer.onCompleted();
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
