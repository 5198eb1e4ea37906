/*
 * Wraps one progress-tracker state update as an RxJava 1 OnSubscribe: on subscription it passes
 * key, enabled and notifyOnChange to the presenter's data provider and reports the outcome as a
 * single TRUE value or an error.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ProgressStateUpdater implements Observable.OnSubscribe<Boolean> {
    public final ProgressTrackerPresenter presenter;
    public final boolean notifyOnChange;
    public final String key;
    public final boolean enabled;
    
    public ProgressStateUpdater(final ProgressTrackerPresenter presenter,
                                final String key, final boolean enabled,
                                final boolean notifyOnChange) {
        super();
        this.presenter = presenter;
        this.key = key;
        this.enabled = enabled;
        this.notifyOnChange = notifyOnChange;
    }
    
    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        // TRUE is emitted and the stream completed only after the update returns; a
        // CommonException skips both and goes to onError instead, while any other exception
        // propagates out of call.
        try {
            presenter.getDataProvider().updateProgressTrackerState(key, enabled, notifyOnChange);
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        }
    }
}
