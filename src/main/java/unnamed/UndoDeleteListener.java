/*
 * Handles the snackbar shown after a discussion is deleted. The delete waits until the snackbar
 * goes away, and the undone flag, set by the action button, decides whether it is sent then. The
 * post id is read from the result intent's extras each time it is needed.
 */
package unnamed;

import android.content.Intent;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;

/**
 * Snackbar of a discussion deleted on its detail screen. Undo puts the row back and forgets the
 * pending delete; a dismissal without undo commits the delete.
 */
public final class UndoDeleteListener implements com.melnofen.mobile.android.bbkit.view.BbKitSnackBar.ClickHandler {
    public final CourseDiscussionsFragment fragment;
    public final DiscussionBaseListItem deletedItem;
    public final Intent data;
    /**
     * Set only by the undo action and checked on dismissal, so an undone delete is never
     * committed.
     */
    public boolean undone;

    public UndoDeleteListener(CourseDiscussionsFragment fragment, DiscussionBaseListItem deletedItem, Intent data) {
        this.fragment = fragment;
        this.deletedItem = deletedItem;
        this.data = data;
    }

    public final String postId() {
        // Returns null when the intent has no extras or no post_id entry.
        return data.getExtras() == null ? null : data.getExtras().getString("post_id");
    }

    @Override
    public final void onActionButtonClicked() {
        undone = true;
        if (fragment.adapter != null && deletedItem != null) {
            fragment.adapter.undoData(deletedItem);
        }
        // The id leaves the presenter's deleted-id set even when no row could be restored.
        fragment.getPresenter().deletedItemIds.remove(postId());
    }

    @Override
    public final void onSnackBarDismiss() {
        // A dismissal after undo, or with no deleted item, sends nothing.
        if (undone || deletedItem == null) {
            return;
        }
        fragment.getPresenter().onDeleteDiscussion(deletedItem, postId());
    }
}
