/*
 * Holds the journal fragment and the failed item's ids. Its snack bar action asks the fragment's
 * presenter to retry, and dismissing the bar does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry action of a failed journal delete: a comment on the sub-entry page, an entry otherwise.
 */
public final class DeleteRetryListener implements BbKitSnackBar.ClickHandler {
    public final CourseJournalFragment fragment;
    public final String parentId;
    public final String postId;

    public DeleteRetryListener(CourseJournalFragment fragment, String parentId, String postId) {
        this.fragment = fragment;
        this.parentId = parentId;
        this.postId = postId;
    }

    @Override
    public final void onActionButtonClicked() {
        // isNextPage is read from the fragment at click time, not when the delete failed. It both
        // picks the retry type and is passed along.
        boolean isNextPage = this.fragment.isNextPage;
        // Of the stored ids only parentId is sent, next to the retry type and page flag.
        this.fragment.mPresenter.retryJournalEntry(isNextPage
                ? RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY
                : RetryContentType.DELETE_JOURNAL_ENTRY_WITH_RETRY, isNextPage, this.parentId);
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
