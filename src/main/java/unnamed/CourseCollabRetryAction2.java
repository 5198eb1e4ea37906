/*
 * Retry hook for an offline message that has the presenter's data provider fetch the course
 * collaboration session list again, reusing the presenter's current course, user, page index and
 * refresh flag.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CourseCollabRetryAction2 implements OfflineMsgViewer.RetryAction {
    public final CourseCollabPresenter presenter;

    public CourseCollabRetryAction2(CourseCollabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void retry() {
        CourseCollabPresenter p = this.presenter;
        p.dataProvider.fetchCourseCollabSessionList(p.courseId, p.courseName, p.userId, p.pageIndex, p.refresh);
    }
}
