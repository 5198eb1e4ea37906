/*
 * Observable source that submits a new announcement through the presenter's data provider when
 * subscribed, then emits TRUE and completes on success.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreatePresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class SubmitAnnouncementOnSubscribe implements Observable.OnSubscribe {
    public final NewAnnouncement announcement;
    public final CourseAnnouncementCreatePresenter presenter;

    public SubmitAnnouncementOnSubscribe(CourseAnnouncementCreatePresenter presenter, NewAnnouncement announcement) {
        this.presenter = presenter;
        this.announcement = announcement;
    }

    @Override
    public final void call(Object subscriber) {
        Subscriber sub = (Subscriber) subscriber;
        try {
            // The presenter's organization flag chooses submitForOrganization over the plain
            // submit; the flag is read at subscribe time, not at construction.
            if (this.presenter.organization) {
                this.presenter.getDataProvider().submitForOrganization(this.announcement);
            } else {
                this.presenter.getDataProvider().submit(this.announcement);
            }
            sub.onNext(Boolean.TRUE);
            sub.onCompleted();
        } catch (Exception e) {
            // Failures are logged under the NEW_ANNOUNCEMENT tag before being passed on, so the
            // subscriber still receives the error.
            Logr.warn("NEW_ANNOUNCEMENT", e);
            sub.onError(e);
        }
    }
}
