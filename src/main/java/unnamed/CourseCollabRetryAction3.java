package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;

public final class CourseCollabRetryAction3 implements OfflineMsgViewer.RetryAction {
    public final CourseCollabSessionsRetryTarget target;

    public CourseCollabRetryAction3(CourseCollabSessionsRetryTarget target) {
        this.target = target;
    }

    @Override
    public final void retry() {
      // Presenter fields are read when retry runs, so the current filter, window and role are
      // reused.
      CourseCollabSessionsFragmentPresenter presenter = this.target.presenter;
      presenter.fetchCourseCollabSessionList(presenter.courseId, presenter.filterType, presenter.startTime, presenter.endTime, presenter.isInstructor);
    }
}
