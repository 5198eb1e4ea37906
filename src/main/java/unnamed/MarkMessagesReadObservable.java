/*
 * On subscribe, it passes the presenter's second course id, the conversation id, the unread
 * messages and the presenter's organization flag to the data provider's updateReadStatus on the
 * subscribing thread. It then emits TRUE and completes. Any exception from that work reaches the
 * subscriber through onError, and TRUE is not emitted.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;
import com.melnofen.android.coursemessages.library.data.MessagesModel;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Marks the unread messages of one conversation as read, then completes.
 */
public final class MarkMessagesReadObservable implements Observable.OnSubscribe {
    public final CourseMessageUltraPresenter presenter;
    public final String conversationId;
    public final List<MessagesModel> unreadMessages;

    public MarkMessagesReadObservable(CourseMessageUltraPresenter presenter, String conversationId, List<MessagesModel> unreadMessages) {
        this.presenter = presenter;
        this.conversationId = conversationId;
        this.unreadMessages = unreadMessages;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            presenter.getDataProvider().updateReadStatus(CourseMessageUltraPresenter.getCourseIdSecond(presenter),
                    conversationId, unreadMessages, presenter.mIsOrganization);
            // TRUE is emitted only after updateReadStatus has returned without throwing.
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
