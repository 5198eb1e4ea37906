/*
 * Observable source that loads one page of course messages when subscribed. It emits the single
 * result and completes, or passes any Exception to onError.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseMessagesOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessagesListPresenter presenter;
    public final boolean refresh;

    public CourseMessagesOnSubscribe(CourseMessagesListPresenter courseMessagesListPresenter, boolean refresh) {
        this.presenter = courseMessagesListPresenter;
        this.refresh = refresh;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        CourseMessagesListPresenter courseMessagesListPresenter = this.presenter;
        try {
            // Course view type, organization flag, limit, offset and folder values are read from
            // the presenter at subscription time. A changed offset therefore picks the page that
            // loads, while refresh was fixed at construction.
            subscriber.onNext(courseMessagesListPresenter.getDataProvider().getCourseMessages(courseMessagesListPresenter.courseViewType, courseMessagesListPresenter.isOrganization, courseMessagesListPresenter.mLimit, courseMessagesListPresenter.mOffset, courseMessagesListPresenter.folderType, courseMessagesListPresenter.folderId, true, this.refresh));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
