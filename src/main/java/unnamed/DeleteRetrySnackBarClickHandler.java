/*
 * Built from the fragment and the failed thread's list item. Its action button repeats a delete's
 * three steps in order, and dismissing the bar does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry bar of a thread that could not be deleted: the thread leaves the list again and the delete
 * is sent once more.
 */
public final class DeleteRetrySnackBarClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionGroupFragment fragment;
    public final ThreadListItemData itemData;

    public DeleteRetrySnackBarClickHandler(CourseDiscussionGroupFragment fragment, ThreadListItemData itemData) {
        this.fragment = fragment;
        this.itemData = itemData;
    }

    @Override
    public final void onActionButtonClicked() {
        // The fragment's presenter must be the discussion-group presenter, or this cast throws
        // ClassCastException.
        CourseDiscussionGroupPresenter presenter = (CourseDiscussionGroupPresenter) fragment.mPresenter;
        // The item is tracked before the adapter drops it and before the request goes out.
        presenter.addDeleteTrackingMap(itemData);
        // The adapter gets the presenter's current thread count together with the item to remove.
        fragment.adapter.deleteData(itemData, presenter.getCurrentThreadsCount(fragment.getContext()));
        presenter.onDeleteDiscussion(itemData, presenter.groupId, false);
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
