/*
 * Retry action that fetches the course content again using the presenter's current course id,
 * content id, content type and load-detail state, always passing false as the last argument.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;

public final class RetryCourseContentAction implements OfflineMsgViewer.RetryAction {
    public final CourseContentPresenter presenter;

    public RetryCourseContentAction(CourseContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void retry() {
        this.presenter.fetchCourseContent(this.presenter.courseId, this.presenter.contentId, this.presenter.contentType, this.presenter.loadDetailState, false);
    }
}
