/*
 * Snackbar action handler: tapping the action button removes the content item from the fragment's
 * list adapter and then asks the presenter to delete it. Dismissing the snackbar without tapping
 * changes nothing.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DeleteJournalClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseContentFragment fragment;
    public final ContentItem item;

    public DeleteJournalClickHandler(CourseContentFragment fragment, ContentItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onActionButtonClicked() {
        // The adapter row is removed before the presenter call, so the list updates whatever the
        // presenter then does.
        fragment.adapter.deleteData(item);
        ((CourseContentPresenter) fragment.mPresenter).onDeleteJournal(item);
    }

    @Override
    public final void onSnackBarDismiss() { }
}
