/*
 * An Rx OnSubscribe that reads the saved users for the stored institution key from the presenter's
 * data provider on each subscription. It emits that list as the only item and then completes. The
 * work runs on the subscribing thread, and the debug log of the presenter's institution is written
 * after onCompleted.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class SavedUsersOnSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;
    public final String institutionKey;

    public SavedUsersOnSubscribe(LoginPresenter loginPresenter, String str) {
        this.presenter = loginPresenter;
        this.institutionKey = str;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        LoginPresenter loginPresenter = this.presenter;
        // The cast throws ClassCastException if the presenter's data provider is not a
        // LoginDataProvider.
        subscriber.onNext(((LoginDataProvider) loginPresenter.getDataProvider()).getSavedUsersList(this.institutionKey));
        subscriber.onCompleted();
        Logr.debug("LoginFragmentPresenter", "save institution: " + loginPresenter.institution);
    }
}
