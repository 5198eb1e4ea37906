/*
 * Observable source that loads the message folders for the presenter's course and organization
 * flag on each subscription. It emits the single result and completes, or passes any Exception to
 * onError.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.homemessage.CourseMessageHomePresenter;

import rx.Observable;
import rx.Subscriber;

public final class MessageFoldersOnSubscribe implements Observable.OnSubscribe {
    public final CourseMessageHomePresenter presenter;
    public final boolean refresh;

    public MessageFoldersOnSubscribe(CourseMessageHomePresenter courseMessageHomePresenter, boolean z) {
        this.presenter = courseMessageHomePresenter;
        this.refresh = z;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        CourseMessageHomePresenter courseMessageHomePresenter = this.presenter;
        try {
            // Course id and organization are read from the presenter when subscribed; only refresh
            // is fixed when this object is built.
            subscriber.onNext(courseMessageHomePresenter.getDataProvider().getOriginalMessageFolders(courseMessageHomePresenter.courseId, courseMessageHomePresenter.organization, this.refresh));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
