/*
 * Observable source that, on subscription, emits one value and then completes: the data provider's
 * read-only-messages answer for the stored flag. Either the home presenter or the list presenter
 * can back it. Both are held as BbPresenter, and each must return a
 * CourseMessagesHostDataProvider.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessageHomePresenter;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class ReadOnlyMessagesOnSubscribe implements Observable.OnSubscribe {
    public final BbPresenter presenter;
    public final boolean readOnly;

    public ReadOnlyMessagesOnSubscribe(CourseMessageHomePresenter courseMessageHomePresenter, boolean z) {
        this.presenter = courseMessageHomePresenter;
        this.readOnly = z;
    }

    public ReadOnlyMessagesOnSubscribe(CourseMessagesListPresenter courseMessagesListPresenter, boolean z) {
        this.presenter = courseMessagesListPresenter;
        this.readOnly = z;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Observer subscriber = (Subscriber) obj;
        // Any exception, including a ClassCastException from the provider cast, goes to onError
        // instead of propagating to the caller.
        try {
            subscriber.onNext(((CourseMessagesHostDataProvider) this.presenter.getDataProvider()).isReadOnlyMessages(this.readOnly));
            // onCompleted is reached only after onNext succeeds, so a subscriber gets either a
            // value followed by completion, or an error.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
