/*
 * RxJava source that, on subscription, emits the data provider's read-only answer for the given
 * flag and then completes. An exception from the lookup goes to onError, and onNext and
 * onCompleted are then skipped.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;

import rx.Observable;
import rx.Subscriber;

public final class ReadOnlyMessagesOnSubscribe2 implements Observable.OnSubscribe {
    public final CourseMessageDetailsPresenter presenter;
    public final boolean readOnly;

    public ReadOnlyMessagesOnSubscribe2(CourseMessageDetailsPresenter presenter, boolean readOnly) {
        this.presenter = presenter;
        this.readOnly = readOnly;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(this.presenter.getDataProvider().isReadOnlyMessages(this.readOnly));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
