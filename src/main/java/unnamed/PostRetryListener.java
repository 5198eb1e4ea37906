package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry action of a failed journal post. isEdit picks an edit over a new post, and the page picks
 * a comment (sub-entry page) over an entry.
 */
public final class PostRetryListener implements BbKitSnackBar.ClickHandler {
    public final CourseJournalFragment fragment;
    public final boolean isEdit;
    public final String postId;

    public PostRetryListener(CourseJournalFragment fragment, boolean isEdit, String postId) {
        this.fragment = fragment;
        this.isEdit = isEdit;
        this.postId = postId;
    }

    @Override
    public final void onActionButtonClicked() {
        boolean isNextPage = this.fragment.isNextPage;
        RetryContentType type;
        if (this.isEdit) {
            type = isNextPage ? RetryContentType.EDIT_JOURNAL_COMMENT_WITH_RETRY : RetryContentType.EDIT_JOURNAL_ENTRY_WITH_RETRY;
        } else {
            type = isNextPage ? RetryContentType.POST_JOURNAL_COMMENT_WITH_RETRY : RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY;
        }
        this.fragment.mPresenter.retryJournalEntry(type, isNextPage, this.postId);
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
