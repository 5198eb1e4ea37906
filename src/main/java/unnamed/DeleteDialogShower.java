package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Shows the delete-post confirmation once the options menu has closed, if the page is still
 * attached.
 */
public final class DeleteDialogShower implements Runnable {
    public final DiscussionThreadFragment fragment;
    public final BbCustomDialog dialog;

    public DeleteDialogShower(DiscussionThreadFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (fragment.isAdded()) {
            dialog.show();
        }
    }
}
