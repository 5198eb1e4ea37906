/*
 * An Observable source that saves the presenter's current institution through the login data
 * provider each time it is subscribed to. It then completes the subscriber without emitting any
 * items and logs the saved value.
 */
package unnamed;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class SaveInstitutionOnSubscribe implements Observable.OnSubscribe {

   public final LoginPresenter presenter;

   public SaveInstitutionOnSubscribe(LoginPresenter loginPresenter) {
      this.presenter = loginPresenter;
   }

   @Override
   public final void call(Object obj) {
      Subscriber subscriber = (Subscriber) obj;
      ((LoginDataProvider) this.presenter.getDataProvider()).setInstitution(this.presenter.institution);
      // Completion is signalled before the log line. An exception from setInstitution leaves call
      // directly and is not delivered to onError.
      subscriber.onCompleted();
      Logr.debug("LoginFragmentPresenter", "save institution: " + this.presenter.institution);
   }
}
