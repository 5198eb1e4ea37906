/*
 * Marks an announcement unread on subscription, through the presenter's data provider, for the
 * captured course and announcement ids, then emits TRUE and completes.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreatePresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class UnreadAnnouncementOnSubscribe implements Observable.OnSubscribe {

    public final String courseId;
    public final String announcementId;
    public final CourseAnnouncementCreatePresenter presenter;

    public UnreadAnnouncementOnSubscribe(CourseAnnouncementCreatePresenter presenter, String courseId, String announcementId) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.announcementId = announcementId;
    }

    @Override
    public final void call(Object arg) {
        Subscriber subscriber = (Subscriber) arg;
        CourseAnnouncementCreatePresenter presenter;
        presenter = this.presenter;
        try {
            (presenter.getDataProvider()).unreadAnnouncement(this.courseId, this.announcementId);
            // TRUE only signals success; the call itself returns nothing used here.
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception exception) {
            // Every Exception is logged as a warning under the NEW_ANNOUNCEMENT tag and then
            // passed unchanged to onError. Errors that are not Exceptions are not caught.
            Logr.warn("NEW_ANNOUNCEMENT", exception);
            subscriber.onError(exception);
        }
    }
}
