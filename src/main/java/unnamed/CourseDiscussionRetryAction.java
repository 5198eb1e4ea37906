/*
 * Retry handler for the offline message viewer: each retry asks the fragment's presenter to reload
 * the course discussion for the fragment's course.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;

public final class CourseDiscussionRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseDiscussionsFragment fragment;

    public CourseDiscussionRetryAction(CourseDiscussionsFragment courseDiscussionsFragment) {
        this.fragment = courseDiscussionsFragment;
    }

    @Override
    public final void retry() {
        CourseDiscussionsFragment courseDiscussionsFragment = this.fragment;
        // courseId is read when retry runs, so the fragment's current value is used, not one
        // captured at construction.
        courseDiscussionsFragment.mPresenter.getCourseDiscussion(courseDiscussionsFragment.courseId, true);
    }
}
