/*
 * Handles the actions of a snackbar for a thread deletion. Tapping the action button removes the
 * thread from the presenter's delete map and puts it back into the adapter. Dismissing the
 * snackbar reads the intent's extras and carries out the deletion through the presenter. Which
 * presenter call runs depends on the is_preserve_grade flag.
 */
package unnamed;

import android.content.Intent;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class SnackBarClickHandler2 implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionGroupFragment fragment;
    public final ThreadListItemData thread;
    public final Intent intent;

    public SnackBarClickHandler2(CourseDiscussionGroupFragment courseDiscussionGroupFragment, ThreadListItemData threadListItemData, Intent intent) {
        this.fragment = courseDiscussionGroupFragment;
        this.thread = threadListItemData;
        this.intent = intent;
    }

    @Override
    public final void onActionButtonClicked() {
        ((CourseDiscussionGroupPresenter) this.fragment.mPresenter).removeFromDeleteMap(this.thread);
        // The adapter gets the presenter's current thread count along with the thread it restores.
        this.fragment.adapter.undoData(this.thread, ((CourseDiscussionGroupPresenter) this.fragment.mPresenter).getCurrentThreadsCount(this.fragment.getContext()));
    }

    @Override
    public final void onSnackBarDismiss() {
        // The intent must carry extras. A missing is_preserve_grade extra reads as false and leads
        // to the full discussion delete.
        String postId = this.intent.getExtras().getString("post_id");
        boolean preserveGrade = this.intent.getExtras().getBoolean("is_preserve_grade");
        CourseDiscussionGroupFragment courseDiscussionGroupFragment = this.fragment;
        // When the grade is kept, only the thread content named by thread_content_id is deleted.
        // Otherwise the whole discussion is deleted using the thread and the post id.
        if (preserveGrade) {
            // If the presenter is already gone by the time of dismissal, nothing is deleted.
            if (courseDiscussionGroupFragment.mPresenter != null) {
                ((CourseDiscussionGroupPresenter) courseDiscussionGroupFragment.mPresenter).onDeleteDiscussionContent(this.intent.getExtras().getString("thread_content_id"), false);
            }
            return;
        }
        if (courseDiscussionGroupFragment.mPresenter != null) {
            ((CourseDiscussionGroupPresenter) courseDiscussionGroupFragment.mPresenter).onDeleteDiscussion(this.thread, postId, false);
        }
    }
}
