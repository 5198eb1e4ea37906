package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DeleteDialogListener
        implements BbKitAlertDialog.AlertDialogListener {
    public final CourseDiscussionResponseThreadFragment fragment;
    public final String itemId;
    public final boolean isDeletingAll;
    public final boolean isRootPost;
    public final BbKitAlertDialog dialog;

    public DeleteDialogListener(CourseDiscussionResponseThreadFragment fragment, String itemId, boolean isDeletingAll, boolean isRootPost, BbKitAlertDialog dialog) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.isDeletingAll = isDeletingAll;
        this.isRootPost = isRootPost;
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        CourseDiscussionResponseThreadFragment st = fragment;
        CourseDiscussionResponseThreadPresenter presenter = (CourseDiscussionResponseThreadPresenter) CourseDiscussionResponseThreadFragment.presenterOf(st);

        String id = this.itemId;
        // Every "reply_" and "seed_" is removed, so "reply_42" becomes "42" for the presenter.
        presenter.addDeleteItem(id.replace("reply_", "").replace("seed_", ""));
        boolean r1 = this.isDeletingAll;
        boolean r = this.isRootPost;

        // The test uses the original id, which still carries its prefix.
        boolean r2 = id.contains("seed_");
        // A seed item deleted on its own only shows success. Every other case goes to
        // handleItemDeleted with the prefixed id.
        if (r2 && !r1) {
            st.showDeleteSuccess(false, r);
        }
        else {
            st.handleItemDeleted(id, r1, r);
        }

        // Dismissed only after the delete is queued and the fragment updated.
        dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        // Cancelling closes the dialog and queues no delete.
        dialog.dismiss();
    }
}
