/*
 * Observable source that calls setFTUEState on a new BBFTUEService at each subscription. It then
 * completes without items, or passes any thrown Exception to onError.
 */
package unnamed;

import com.melnofen.mobile.shared.service.BBFTUEService;

import rx.Observable;
import rx.Subscriber;

public final class FtueStateOnSubscribe implements Observable.OnSubscribe {
    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            new BBFTUEService().setFTUEState();
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
