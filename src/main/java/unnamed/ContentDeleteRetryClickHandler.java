/*
 * Snack bar click handler bound to a single content id. The action button asks the fragment's
 * presenter to delete that content again, and dismissing the bar does nothing.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry bar of discussion content that could not be deleted: the delete is sent once more.
 */
public final class ContentDeleteRetryClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionGroupFragment fragment;
    public final String contentId;

    public ContentDeleteRetryClickHandler(CourseDiscussionGroupFragment fragment, String contentId) {
        this.fragment = fragment;
        this.contentId = contentId;
    }

    /**
     * The presenter is cast at click time, so the fragment's mPresenter must be a
     * CourseDiscussionGroupPresenter by then.
     */
    @Override
    public final void onActionButtonClicked() {
        ((CourseDiscussionGroupPresenter) fragment.mPresenter).onDeleteDiscussionContent(contentId, false);
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
