/*
 * An RxJava OnSubscribe that, each time it is subscribed to, sets a conversation's read status
 * through the presenter's data provider and reports the outcome to the subscriber. On success it
 * emits one null item and then completes. Any Exception goes to onError instead, so nothing is
 * emitted after the call that failed.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.Observable;
import rx.Subscriber;

public final class MarkReadOnSubscribe implements Observable.OnSubscribe {
    public final boolean markAsRead;
    public final MessagesModel model;
    public final CourseMessageDetailsPresenter presenter;

    public MarkReadOnSubscribe(CourseMessageDetailsPresenter presenter, MessagesModel model, boolean markAsRead) {
        this.presenter = presenter;
        this.model = model;
        this.markAsRead = markAsRead;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        CourseMessageDetailsPresenter courseMessageDetailsPresenter = this.presenter;
        try {
            // Logs the conversation id at error level under the tag UpdateRead-Check before the
            // update; an exception thrown here also ends in onError.
            LogInstrumentation.e("UpdateRead-Check", "getDataProvider id : " + CourseMessageDetailsPresenter.conversationIdOf(courseMessageDetailsPresenter));
            // markAsRead selects marked-read or unread; the ids are read from the presenter when
            // call runs, not when this object is built.
            courseMessageDetailsPresenter.getDataProvider().updateReadStatus(CourseMessageDetailsPresenter.courseIdOf(courseMessageDetailsPresenter), CourseMessageDetailsPresenter.conversationIdFrom(courseMessageDetailsPresenter), this.model, this.markAsRead, this.presenter.mIsOrganization);
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
