package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessagePresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether attachments may be added to messages: from the stored feature list when
 * fromCache is set, otherwise after refreshing it.
 */
public final class OriginalAttachmentOnSubscribe implements Observable.OnSubscribe {
    public final ComposeMessagePresenter presenter;
    public final boolean fromCache;

    public OriginalAttachmentOnSubscribe(ComposeMessagePresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(presenter.getDataProvider().isOriginalAttachmentEnabled(!fromCache));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
