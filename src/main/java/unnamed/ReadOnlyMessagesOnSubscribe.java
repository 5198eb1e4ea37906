package unnamed;

import com.melnofen.android.coursemessages.library.homemessage.CourseMessageHomePresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class ReadOnlyMessagesOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessageHomePresenter presenter;
    public final boolean readOnly;

    public ReadOnlyMessagesOnSubscribe(CourseMessageHomePresenter courseMessageHomePresenter, boolean z) {
        this.presenter = courseMessageHomePresenter;
        this.readOnly = z;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Observer subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(this.presenter.getDataProvider().isReadOnlyMessages(this.readOnly));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
