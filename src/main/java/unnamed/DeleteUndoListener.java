package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Snack bar of a deleted journal entry or comment. Undo puts the item back in the web view, and
 * dismissal commits the delete through the presenter.
 */
public final class DeleteUndoListener implements BbKitSnackBar.ClickHandler {
    public final CourseJournalFragment fragment;
    public final String itemId;
    public final boolean isThreadHeader;
    public final boolean isDirectPost;

    public DeleteUndoListener(CourseJournalFragment fragment, String itemId, boolean isThreadHeader, boolean isDirectPost) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.isThreadHeader = isThreadHeader;
        this.isDirectPost = isDirectPost;
    }

    @Override
    public final void onActionButtonClicked() {
        if (CommonUtil.isUltra(CourseJournalFragment.getCourseIdForDetail(this.fragment))) {
            CourseJournalFragment.getWebViewForDetail(this.fragment).undoItem(this.itemId);
        }
        this.fragment.mPresenter.removeDeleteItem(this.itemId.replace("reply_", ""));
    }

    @Override
    public final void onSnackBarDismiss() {
        // Once the page has left its activity nothing is deleted.
        if (this.fragment.getActivity() == null) {
            return;
        }
        CourseJournalPresenter presenter = this.fragment.mPresenter;
        String id = this.itemId.replace("reply_", "");
        // On the sub-entry page the items are comments; the header and main-page items are
        // entries.
        if (this.fragment.isNextPage && !this.isThreadHeader) {
            presenter.onDeleteSubEntryComment(true, this.isThreadHeader, id);
        } else {
            presenter.onDeletePost(this.isDirectPost, this.isThreadHeader, id);
        }
    }
}
