/*
 * Handles the action button of a retry snack bar on the course discussion response thread by
 * asking the fragment's presenter to retry the post as EDIT_DISCUSSION_POST_WITH_RETRY, passing
 * along whether it was in edit mode. Dismissing the snack bar does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class RetryClickHandler2 implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionResponseThreadFragment fragment;
    public final boolean isEditMode;

    @Override
    public final void onActionButtonClicked() {
        // The presenter is fetched from the fragment at click time through presenterForRetry, not
        // stored at construction.
        CourseDiscussionResponseThreadPresenter courseDiscussionResponseThreadPresenter = CourseDiscussionResponseThreadFragment.presenterForRetry(this.fragment);
        RetryContentType retryContentType = RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY;
        boolean editMode = this.isEditMode;
        courseDiscussionResponseThreadPresenter.retryDiscussionPost(retryContentType, editMode, "");
    }

    @Override
    public final void onSnackBarDismiss() {
    }

    public RetryClickHandler2(CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment, boolean editMode) {
        this.fragment = courseDiscussionResponseThreadFragment;
        this.isEditMode = editMode;
    }
}
