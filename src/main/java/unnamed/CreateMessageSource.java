/*
 * Work happens at subscription: the whole send runs on the subscribing thread, and every new
 * subscription sends the message again.
 */
package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageListPresenter;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends a new message written from the landing list to its course, emits nothing of interest
 * (null) and completes, or reports the failure through onError.
 */
public final class CreateMessageSource implements Observable.OnSubscribe {
    public final CourseMessageListPresenter presenter;
    public final CreateMessageModel createMessageModel;

    public CreateMessageSource(CourseMessageListPresenter presenter, CreateMessageModel createMessageModel) {
        this.presenter = presenter;
        this.createMessageModel = createMessageModel;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // Read once, so the same course id goes both to createMessage and to the
            // CommonUtil.isUltra check.
            String courseId = createMessageModel.courseId;
            presenter.getDataProvider().createMessage(courseId, createMessageModel.messageModel,
                    createMessageModel.organization, CommonUtil.isUltra(courseId), false);
            // onNext(null) only signals that the send finished; subscribers must accept a null
            // item.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("CourseMessageListPresenter", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
