package unnamed;

import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBProfileService;

import rx.Observable;
import rx.Subscriber;

/**
 * "Continue" on the inactive-session warning: tells the server the session is in use, so it is
 * kept alive, then completes with no value (a Void null); failures go to onError.
 */
public final class InactiveSessionOnSubscribe implements Observable.OnSubscribe {

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            ServiceManager.getInstance().get(BBProfileService.class).keepSessionActive();
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
