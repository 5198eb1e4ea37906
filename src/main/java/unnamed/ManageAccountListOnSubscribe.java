/*
 * Observable source that fetches the account list for accountKey from the presenter's data
 * provider on the subscribing thread. It emits the list as one item.
 */
package unnamed;

import com.melnofen.android.bblogin.manageAccount.ManageAccountPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ManageAccountListOnSubscribe implements Observable.OnSubscribe {

    public final ManageAccountPresenter presenter;

    public final String accountKey;

    public ManageAccountListOnSubscribe(ManageAccountPresenter manageAccountPresenter, String accountKey) {
        this.presenter = manageAccountPresenter;
        this.accountKey = accountKey;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(this.presenter.getDataProvider().getManageAccountList(this.accountKey));
            // Completion is sent only on success; a failure ends the stream with onError alone.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
