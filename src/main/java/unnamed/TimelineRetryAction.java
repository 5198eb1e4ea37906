/*
 * On retry, asks the owner's presenter to load the course timeline again, reading the presenter
 * field at call time rather than at construction.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class TimelineRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseTimelineSubscriber owner;

    public TimelineRetryAction(final CourseTimelineSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void retry() {
        this.owner.presenter.loadCourseTimeline();
    }
}
