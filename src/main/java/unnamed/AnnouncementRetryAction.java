/*
 * Retry hook for an offline message: each retry asks the announcements subscriber's presenter to
 * show announcements again, reusing the course id and both flags that the subscriber holds.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsSubscriber;

public final class AnnouncementRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseAnnouncementsSubscriber announcements;

    public AnnouncementRetryAction(CourseAnnouncementsSubscriber announcements) {
        this.announcements = announcements;
    }

    @Override 
    public final void retry() {
        CourseAnnouncementsSubscriber subscriber = this.announcements;
        subscriber.presenter.onAnnouncementsShowed(subscriber.courseId, subscriber.firstFlag, subscriber.secondFlag);
    }
}
