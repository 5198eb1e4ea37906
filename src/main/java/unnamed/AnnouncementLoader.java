/*
 * Fetches a course's announcements through the presenter's data provider when an RxJava observable
 * is subscribed, then emits exactly one announcement and completes. The work runs synchronously on
 * the subscribing thread. Any exception is logged and then forwarded to onError.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreatePresenter;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class AnnouncementLoader implements Observable.OnSubscribe<Announcement> {

    public final CourseAnnouncementCreatePresenter presenter;
    public final String courseId;
    public final boolean notifyFlag;
    public final String subject;

    public AnnouncementLoader(CourseAnnouncementCreatePresenter presenter, String courseId, boolean flag, String subject) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.notifyFlag = flag;
        this.subject = subject;
    }

    @Override
    public final void call(Subscriber<? super Announcement> objSubscriber) {
        try {
            List<Announcement> list = presenter.getDataProvider().getAnnouncement(courseId, this.notifyFlag, subject).getResult();
            Announcement announcement = new Announcement();
            // Only the first element is emitted and any later entries are dropped. When
            // CollectionUtil reports the list empty, a freshly constructed Announcement is emitted
            // instead, so success always yields one item.
            Announcement announcementConsidered = CollectionUtil.isNotEmpty(list) ? list.get(0) : announcement;
            objSubscriber.onNext(announcementConsidered);
            objSubscriber.onCompleted();
        } catch (Exception e) {
            // The failure is logged under the NEW_ANNOUNCEMENT tag before the subscriber sees it.
            Logr.warn("NEW_ANNOUNCEMENT", e);
            objSubscriber.onError(e);
        }
    }
}
