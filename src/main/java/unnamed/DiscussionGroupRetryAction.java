/*
 * Reloads a discussion group when the user taps retry on the offline message, forwarding the
 * refresh choice fixed when the action was built.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;

public final class DiscussionGroupRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseDiscussionGroupFragment fragment;
    public final boolean refreshOnRetry;

    public DiscussionGroupRetryAction(CourseDiscussionGroupFragment fragment, boolean refreshOnRetry) {
        this.fragment = fragment;
        this.refreshOnRetry = refreshOnRetry;
    }

    /**
     * The fragment's mPresenter is cast to CourseDiscussionGroupPresenter, so a presenter of any
     * other type fails with ClassCastException on retry.
     */
    @Override
    public final void retry() {
        ((CourseDiscussionGroupPresenter) this.fragment.mPresenter).getCourseDiscussionGroup(this.refreshOnRetry);
    }
}
