/*
 * Acts as the retry hook for an offline message: each retry call reloads the course timeline
 * through the holder's presenter and does nothing else.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CourseTimelineRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseTimelineHolder owner;

    public CourseTimelineRetryAction(CourseTimelineHolder owner) {
        this.owner = owner;
    }

    @Override
    public void retry() {
        owner.presenter.loadCourseTimeline();
    }
}
