/*
 * Resets the fragment's root-post-deleting state through a static helper and then dismisses the
 * confirmation. The state is cleared even though no delete request was sent.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * "Cancel" in the delete-post confirmation: the dialog closes and nothing is deleted.
 */
public final class DeletePostCancelListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final DiscussionThreadFragment fragment;
    public final BbCustomDialog dialog;

    public DeletePostCancelListener(DiscussionThreadFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeButtonClick() {
        DiscussionThreadFragment.setRootPostDeleting(fragment, false);
        dialog.dismiss();
    }
}
