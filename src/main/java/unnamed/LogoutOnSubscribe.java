/*
 * Rx OnSubscribe that logs out through the presenter's data provider, then emits an empty string
 * and completes.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblogout.LogoutDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class LogoutOnSubscribe implements Observable.OnSubscribe<String>  {

  public final ViewerPresenter presenter;

  public LogoutOnSubscribe(ViewerPresenter presenter) {
    this.presenter = presenter;
  }


  @Override
  public final void call(Subscriber<? super String> subscriber) {
    try {
      ((LogoutDataProvider) presenter.getDataProvider()).logout();

      subscriber.onNext("");
      subscriber.onCompleted();
    } catch (CommonException e) {
      // Only CommonException is caught here, logged and sent to onError. Other exceptions,
      // including a ClassCastException when the provider is not a LogoutDataProvider, propagate
      // out of call.
      Logr.error("LogoutPresenter", e);
      subscriber.onError(e);
    }
  }
}
