/*
 * On subscribe, constructs a BBFTUEService, discards it and completes the subscriber with no
 * items. Any Exception thrown by the constructor goes to onError instead.
 */
package unnamed;

import com.melnofen.mobile.shared.service.BBFTUEService;

import rx.Observable;
import rx.Subscriber;

public final class FtueWarmupOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object aSubscriber) {
        Subscriber subscriber = (Subscriber) aSubscriber;
        try {
            new BBFTUEService();

            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
