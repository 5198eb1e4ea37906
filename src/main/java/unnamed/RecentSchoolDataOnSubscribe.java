/*
 * Observable source that, on each subscription, emits the login data provider's recent school data
 * once and completes; any exception thrown along the way goes to the subscriber's onError.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class RecentSchoolDataOnSubscribe implements Observable.OnSubscribe {
    
    public final LoginPresenter dataProviderHolder;
    
    public RecentSchoolDataOnSubscribe(final LoginPresenter dataProviderHolder) {
        super();
        this.dataProviderHolder = dataProviderHolder;
    }
    
    @Override
    public final void call(final Object o) {
        final Observer subscriber = (Subscriber) o;
        // The provider is read when a subscriber arrives, not when the observable is created.
        try {
            subscriber.onNext(((LoginDataProvider) dataProviderHolder.getDataProvider()).getRecentSchoolData());
            subscriber.onCompleted();
        }
        catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
