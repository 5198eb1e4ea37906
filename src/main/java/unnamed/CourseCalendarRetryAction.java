package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Offline retry of the due-dates load: asks again for the same course with the same refresh flag.
 */
public final class CourseCalendarRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseCalendarSubscriber owner;

    public CourseCalendarRetryAction(CourseCalendarSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override
    public final void retry() {
        this.owner.presenter.load(this.owner.courseId, this.owner.isRefresh);
    }
}
