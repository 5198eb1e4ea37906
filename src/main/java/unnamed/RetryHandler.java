/*
 * Retry action that reloads the course calendar subscriber's model. It reads the subscriber's tag
 * and refresh when retry runs, not when the handler was built.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class RetryHandler implements OfflineMsgViewer.RetryAction {
    public final CourseCalendarSubscriber target;

    public RetryHandler(CourseCalendarSubscriber target) {
        this.target = target;
    }

    @Override
    public final void retry() {
        target.model.load(target.tag, target.refresh);
    }
}
