/*
 * Snackbar action handler that asks the discussion response thread fragment's presenter to retry a
 * failed post operation. It captures the post id and two flags when created. Dismissing the
 * snackbar does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class RetryDiscussionPostHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionResponseThreadFragment fragment;
    public final boolean isPostDrafted;
    public final boolean retryFlag;
    public final String postId;

    public RetryDiscussionPostHandler(CourseDiscussionResponseThreadFragment fragment, String postId, boolean isPostDrafted, boolean retryFlag) {
        this.fragment = fragment;
        this.isPostDrafted = isPostDrafted;
        this.retryFlag = retryFlag;
        this.postId = postId;
    }

    @Override
    public final void onSnackBarDismiss() {
    }

    @Override
    public final void onActionButtonClicked() {
        // isPostDrafted chooses the retry kind: true gives POST_DRAFTED_DISCUSSION_WITH_RETRY,
        // false gives DELETE_DISCUSSION_POST_WITH_RETRY. retryFlag and postId are passed through
        // unchanged.
        CourseDiscussionResponseThreadFragment.presenterOf(this.fragment).retryDiscussionPost(this.isPostDrafted ? RetryContentType.POST_DRAFTED_DISCUSSION_WITH_RETRY : RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY, this.retryFlag, this.postId);
    }
}
