/*
 * Retry hook for an offline message: on retry it asks the course assessments fragment's presenter
 * to load the course assessments again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsFragment;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsPresenter;

public final class AssessmentsRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseAssessmentsFragment fragment;

    public AssessmentsRetryAction(CourseAssessmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        // The cast requires the fragment's mPresenter to be a CourseAssessmentsPresenter; any
        // other presenter type throws ClassCastException.
        CourseAssessmentsPresenter p = (CourseAssessmentsPresenter) this.fragment.mPresenter;
        p.loadCourseAssessments();
    }
}
