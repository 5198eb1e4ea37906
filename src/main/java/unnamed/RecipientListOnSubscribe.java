package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessagePresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the people a message of the presenter's course can go to: from the stored list when
 * useCache is set, otherwise fetched again. Emits the list once and completes.
 */
public final class RecipientListOnSubscribe implements Observable.OnSubscribe {
    public final ComposeMessagePresenter presenter;
    public final boolean useCache;

    public RecipientListOnSubscribe(ComposeMessagePresenter presenter, boolean useCache) {
        this.presenter = presenter;
        this.useCache = useCache;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(presenter.getDataProvider().getRecipientList(presenter.courseId, presenter.isOrganization, useCache));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
