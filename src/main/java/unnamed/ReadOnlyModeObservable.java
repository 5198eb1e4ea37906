package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether the conversation is read only: it is when the messages of the course are read
 * only or when no reply is allowed.
 */
public final class ReadOnlyModeObservable implements Observable.OnSubscribe {
    public final CourseMessageUltraPresenter presenter;
    public final boolean canReply;

    public ReadOnlyModeObservable(CourseMessageUltraPresenter presenter, boolean canReply) {
        this.presenter = presenter;
        this.canReply = canReply;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            boolean readOnly = presenter.getDataProvider().isReadOnlyMessages(presenter.mIsOrganization) || !canReply;
            subscriber.onNext(readOnly);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
