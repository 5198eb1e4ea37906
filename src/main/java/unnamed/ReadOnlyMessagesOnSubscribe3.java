/*
 * On each subscription, asks the presenter's data provider for its read-only messages result,
 * emits that single value and completes. Any Exception thrown by the lookup or onNext goes to
 * onError instead.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class ReadOnlyMessagesOnSubscribe3 implements Observable.OnSubscribe {
    public final CourseMessagesListPresenter presenter;
    public final boolean readOnly;

    public ReadOnlyMessagesOnSubscribe3(CourseMessagesListPresenter listPresenter, boolean isReadOnly) {
        presenter = listPresenter;
        readOnly = isReadOnly;
    }

    @Override
    public final void call(Object object) {
        // The argument is cast to Subscriber outside the try, so another type throws
        // ClassCastException rather than reaching onError.
        Observer subscriber = (Subscriber)object;
        try {
            subscriber.onNext(presenter.getDataProvider().isReadOnlyMessages(readOnly));
            subscriber.onCompleted();
        } catch(Exception e) {
            subscriber.onError(e);
        }
    }
}
