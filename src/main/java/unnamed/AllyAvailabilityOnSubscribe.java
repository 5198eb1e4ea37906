/*
 * Runs a presenter's data-provider availability check for one course and user when an rx
 * Observable is subscribed. The result is sent to the subscriber as a single onNext, and any
 * exception from the check goes to onError.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewPresenter;

import rx.Observable;
import rx.Subscriber;

public final class AllyAvailabilityOnSubscribe implements Observable.OnSubscribe {
    public final String courseId;
    public final FileViewPresenter presenter;
    public final String userId;

    public AllyAvailabilityOnSubscribe(FileViewPresenter fileViewPresenter, String courseId, String userId) {
        this.presenter = fileViewPresenter;
        this.courseId = courseId;
        this.userId = userId;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        FileViewPresenter fileViewPresenter = this.presenter;
        // With no data provider the subscriber gets no onNext and no onError, only the completion
        // signal below.
        if (fileViewPresenter.getDataProvider() != null) {
            try {
                subscriber.onNext(fileViewPresenter.getDataProvider().isAllyAvailable(this.courseId, this.userId));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
        subscriber.onCompleted();
    }
}
