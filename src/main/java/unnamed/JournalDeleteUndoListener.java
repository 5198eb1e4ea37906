package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Undo snackbar for a journal removed from the list: undo puts the row back, and only a dismissal
 * without undo deletes the journal.
 */
public final class JournalDeleteUndoListener implements BbKitSnackBar.ClickHandler {
    public final CourseContentFragment fragment;
    public final ContentItem item;
    public boolean undone;

    public JournalDeleteUndoListener(CourseContentFragment fragment, ContentItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onActionButtonClicked() {
        undone = true;
        fragment.adapter.undoData(item);
    }

    @Override
    public final void onSnackBarDismiss() {
        if (!undone && fragment.mPresenter != null) {
            ((CourseContentPresenter) fragment.mPresenter).onDeleteJournal(item);
        }
    }
}
