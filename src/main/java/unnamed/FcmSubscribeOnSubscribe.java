/*
 * RxJava OnSubscribe that, on subscription, registers the device through FcmUtil with the given
 * data provider, then emits true and completes.
 */
package unnamed;

import com.melnofen.android.feature.notification.FcmDataProvider;
import com.melnofen.android.feature.notification.FcmUtil;

import rx.Observable;
import rx.Subscriber;

public final class FcmSubscribeOnSubscribe implements Observable.OnSubscribe<Boolean> {
  public final FcmDataProvider dataProvider;

  public FcmSubscribeOnSubscribe(FcmDataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }


  @Override public final void call(Subscriber<? super Boolean> subscriber) {
    try {
      FcmUtil.registerDevice(dataProvider);

      subscriber.onNext(true);
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
