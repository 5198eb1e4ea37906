/*
 * Responds to the undo snackbar after a discussion post is deleted. Pressing undo restores the
 * item in whichever list adapter is active and tells the presenter to drop the pending delete.
 * Dismissing the snackbar without undo hands the delete on to the presenter.
 */
package unnamed;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class CourseDiscussionUndoHandler implements BbKitSnackBar.ClickHandler {
    public final boolean itemFlag;
    public final boolean postFlag;
    public final String postId;
    public final CourseDiscussionResponseThreadFragment fragment;

    public CourseDiscussionUndoHandler(CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment, String postId, boolean itemFlag, boolean postFlag) {
        this.fragment = courseDiscussionResponseThreadFragment;
        this.postId = postId;
        this.itemFlag = itemFlag;
        this.postFlag = postFlag;
    }

    @Override
    public final void onActionButtonClicked() {
        // The fragment keeps two adapters; the Ultra check on the fragment's source decides which
        // one holds the item to restore.
        if (CommonUtil.isUltra(CourseDiscussionResponseThreadFragment.ultraSourceOf(this.fragment))) {
            this.fragment.ultraListAdapter.undoItem(this.postId, this.itemFlag);
        } else {
            this.fragment.classicListAdapter.undoItem(this.postId, this.itemFlag);
        }
        // The presenter is keyed by the bare post id, so every "reply_" and "seed_" substring is
        // removed first; for example "reply_42" becomes "42". Both adapters get the id with its
        // prefix intact.
        CourseDiscussionResponseThreadFragment.undoPresenterOf(this.fragment).removeDeleteItem(this.postId.replace("reply_", "").replace("seed_", ""));
    }

    @Override
    public final void onSnackBarDismiss() {
        // When this fragment lookup returns null, the dismissal does nothing and no delete is
        // sent.
        if (CourseDiscussionResponseThreadFragment.dismissCheckOf(this.fragment) == null) {
            return;
        }
        // Both flags are forwarded with the bare id, stripped the same way as in the undo path.
        CourseDiscussionResponseThreadFragment.dismissPresenterOf(this.fragment).onDeletePost(this.postFlag, this.itemFlag, this.postId.replace("reply_", "").replace("seed_", ""));
    }
}
