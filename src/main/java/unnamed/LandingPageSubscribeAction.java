/*
 * When subscribed to, runs the launch data provider's landing-page configuration check with the
 * flag fixed at construction, emits its result and then completes.
 */
package unnamed;

import com.melnofen.android.bblaunch.LaunchDataProvider;

import rx.Observable;
import rx.Subscriber;

public final class LandingPageSubscribeAction implements Observable.OnSubscribe {

  public final LaunchPresenter host;
  public final boolean landingFlag;

  public LandingPageSubscribeAction(LaunchPresenter host, boolean landingFlag) {
    this.host = host;
    this.landingFlag = landingFlag;
  }

  @Override
  public final void call(Object observer) {
    Subscriber subscriber = (Subscriber)observer;
    LaunchDataProvider provider = host.dataProvider;
    // onCompleted sits inside the try, so an Exception thrown by the check, by onNext or by
    // onCompleted goes to onError instead.
    try {
      if (landingFlag) {
        subscriber.onNext(provider.checkLandingPageConfiguration(true));
      } else {
        subscriber.onNext(provider.checkLandingPageConfiguration(false));
      }
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
