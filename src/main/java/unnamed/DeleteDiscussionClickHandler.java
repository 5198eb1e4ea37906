/*
 * Handles the action button of a snackbar in a discussions fragment by forwarding to the
 * fragment's presenter. When deleteContent is set, it deletes the stored content id, passing false
 * as the second argument. Otherwise it retries creation with the delete-post retry type. Dismissal
 * does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DeleteDiscussionClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionsFragment fragment;
    public final boolean deleteContent;
    public final String contentId;

    public DeleteDiscussionClickHandler(CourseDiscussionsFragment fragment, boolean deleteContent, String contentId) {
        this.fragment = fragment;
        this.deleteContent = deleteContent;
        this.contentId = contentId;
    }

    @Override
    public final void onActionButtonClicked() {
        // contentId is used only on this branch; the retry branch ignores it.
        if (this.deleteContent) {
            this.fragment.mPresenter.onDeleteDiscussionContent(this.contentId, false);
        } else {
            this.fragment.mPresenter.retryCreateDiscussion(RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY);
        }
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
