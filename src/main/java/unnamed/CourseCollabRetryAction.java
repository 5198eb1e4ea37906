/*
 * Retry action for the sessions screen. It reads the course, filter, time window and instructor
 * flag back from the fragment's presenter and asks the presenter to load the list again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;

/**
 * Retries the sessions screen's first load, with the presenter's course, filter and window.
 */
public final class CourseCollabRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseCollabSessionsFragment fragment;

    public CourseCollabRetryAction(CourseCollabSessionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        // The cast throws ClassCastException if the fragment's presenter is of any other type.
        CourseCollabSessionsFragmentPresenter presenter = (CourseCollabSessionsFragmentPresenter) fragment.mPresenter;
        // The final true fills the forceRefresh slot, going by the argument order that
        // CourseCollabSessionListSubscriber uses for this same method.
        presenter.getCourseCollabSessionList(presenter.courseId, presenter.filterType, presenter.startTime,
                presenter.endTime, presenter.isInstructor, true);
    }
}
