/*
 * Emits one Boolean.TRUE to each subscriber and then completes; if either call throws, the
 * exception goes to onError instead.
 */
package unnamed;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class BooleanTrueOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object object) {
        Observer observer = (Subscriber)object;
        try {
            observer.onNext(Boolean.TRUE);
            observer.onCompleted();
            return;
        }
        catch (Exception exception) {
            observer.onError(exception);
        }
    }
}
