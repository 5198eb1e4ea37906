/*
 * Observable source that, on subscription, creates a course message through the presenter's data
 * provider, then emits one null item and completes. Any exception thrown during the call goes to
 * onError instead.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CreateMessageObservable implements Observable.OnSubscribe {
    public final CreateMessageModel model;
    public final CourseMessagesListPresenter presenter;

    public CreateMessageObservable(CourseMessagesListPresenter courseMessagesListPresenter, CreateMessageModel createMessageModel) {
        this.presenter = courseMessagesListPresenter;
        this.model = createMessageModel;
    }

    @Override
    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // Each subscription repeats this call, so subscribing twice creates the message twice.
            // The organization flag comes from the model, while the two true flags are passed as
            // given.
            this.presenter.getDataProvider().createMessage(this.model.getCourseId(), this.model.getMessageModel(), true, true, this.model.isOrganization());
            // The null item only signals success and carries no value.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
