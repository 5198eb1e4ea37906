/*
 * Captures the fragment, dialog, group id, post and an optional checkbox when built. Its single
 * click callback closes the dialog and passes the rest on to
 * DiscussionThreadFragment.deletePostStatic.
 */
package unnamed;

import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;

/**
 * "Delete" in the delete-post confirmation: the dialog closes and the post is deleted, with its
 * replies when the "delete all replies" box is checked.
 */
public final class DeletePostConfirmListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final DiscussionThreadFragment fragment;
    public final BbCustomDialog dialog;
    public final String groupId;
    public final DiscussionPostBean post;
    /**
     * May be null. A null box counts as unchecked.
     */
    public final BbAnimatedCheckBox checkbox;

    public DeletePostConfirmListener(DiscussionThreadFragment fragment, BbCustomDialog dialog, String groupId,
                                     DiscussionPostBean post, BbAnimatedCheckBox checkbox) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.groupId = groupId;
        this.post = post;
        this.checkbox = checkbox;
    }

    @Override
    public final void onPositiveButtonClick() {
        // The dialog is dismissed before the delete call, so it is already closed if that call
        // throws.
        dialog.dismiss();
        // Only a present, checked box asks for the replies to be deleted too. Otherwise just the
        // post goes.
        DiscussionThreadFragment.deletePostStatic(fragment, groupId, post, checkbox != null && checkbox.isChecked());
    }
}
