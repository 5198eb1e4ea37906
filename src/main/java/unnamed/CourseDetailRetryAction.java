/*
 * Retry hook for the offline message viewer. It reaches the presenter and the course id through
 * the CourseDetailSubscriber it was built with.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CourseDetailRetryAction implements OfflineMsgViewer.RetryAction {
    /**
     * Read at each retry, so the presenter and course id used are whatever the subscriber holds at
     * that moment.
     */
    public final CourseDetailSubscriber owner;

    public CourseDetailRetryAction(CourseDetailSubscriber courseDetailSubscriber) {
        this.owner = courseDetailSubscriber;
    }

    @Override
    public final void retry() {
        // Loads the same course again.
        this.owner.presenter.onViewCreated(this.owner.courseId);
    }
}
