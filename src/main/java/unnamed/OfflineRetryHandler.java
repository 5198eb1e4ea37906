/*
 * Offline retry action shared by two screens. The constructor used decides which one of the two
 * fields is set, and retry checks the activity first to choose the branch.
 */
package unnamed;

import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;

/**
 * Offline retry of an Ultra conversation: its messages are loaded again. Built with a submission
 * group screen, that screen's assessment overview is loaded again instead.
 */
public final class OfflineRetryHandler implements OfflineMsgViewer.RetryAction {
    public final CourseMessageDetailsUltraFragment fragment;
    /**
     * Non-null only when built with the activity, and it decides which branch retry takes.
     */
    public final SubmissionGroupActivity submissionGroupActivity;

    public OfflineRetryHandler(CourseMessageDetailsUltraFragment fragment) {
        this.fragment = fragment;
        this.submissionGroupActivity = null;
    }

    public OfflineRetryHandler(SubmissionGroupActivity submissionGroupActivity) {
        this.fragment = null;
        this.submissionGroupActivity = submissionGroupActivity;
    }

    @Override
    public final void retry() {
        // This branch returns early, so the fragment, which is null in this case, is never read.
        if (submissionGroupActivity != null) {
            if (submissionGroupActivity.mPresenter != null) {
                submissionGroupActivity.mPresenter.loadAssessmentOverview(true, true, true);
            }
            return;
        }
        // The fragment is non-null here because the other constructor set it. A missing presenter
        // skips the retry.
        if (fragment.mPresenter != null) {
            ((CourseMessageUltraPresenter) fragment.mPresenter).getCourseMessageDetails(true);
        }
    }
}
