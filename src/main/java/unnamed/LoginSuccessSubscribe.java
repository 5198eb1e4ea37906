/*
 * When subscribed, tells the presenter's data provider that the login success animation has
 * finished, then completes the subscriber without emitting any item and logs a debug line. The
 * cast requires the presenter's data provider to be a LoginDataProvider.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class LoginSuccessSubscribe implements Observable.OnSubscribe {
    public final LoginPresenter presenter;

    public LoginSuccessSubscribe(final LoginPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(Object o){
        Observer observer = (Subscriber) o;
        ((LoginDataProvider)this.presenter.getDataProvider()).loginSuccessAnimationDidFinished();
        observer.onCompleted();
        Logr.debug("LoginFragmentPresenter", "login success animation finished!");
    }
}
