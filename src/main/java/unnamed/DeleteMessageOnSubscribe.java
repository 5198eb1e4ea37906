/*
 * When subscribed, deletes one message with the presenter's current view type, organization flag
 * and folder. It then signals only completion, so subscribers must react in onCompleted rather
 * than onNext.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Deletes one message (or Ultra conversation) of the presenter's course and folder, then
 * completes without emitting.
 */
public final class DeleteMessageOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessagesListPresenter presenter;
    public final String messageId;

    public DeleteMessageOnSubscribe(CourseMessagesListPresenter presenter, String messageId) {
        this.presenter = presenter;
        this.messageId = messageId;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // Any Exception thrown here, including one from getDataProvider, goes to onError
            // instead of completion.
            presenter.getDataProvider().deleteMessage(presenter.courseViewType, messageId, presenter.isOrganization, presenter.folderType, presenter.folderId);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
