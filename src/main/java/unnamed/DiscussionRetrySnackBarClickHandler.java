/*
 * Handles the action of the discussion group snackbar: a tap asks the fragment's presenter to
 * retry, always with the delete-discussion-post retry type. Dismissal does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DiscussionRetrySnackBarClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionGroupFragment fragment;

    public DiscussionRetrySnackBarClickHandler(CourseDiscussionGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts the fragment's mPresenter field, so the fragment must hold a
     * CourseDiscussionGroupPresenter there.
     */
    @Override
    public final void onActionButtonClicked() {
        ((CourseDiscussionGroupPresenter) fragment.mPresenter)
                .retryCreateDiscussion(RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY);
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
