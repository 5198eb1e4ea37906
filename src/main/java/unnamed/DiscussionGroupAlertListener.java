/*
 * Reacts to the two buttons of a course discussion group alert. The primary button asks the
 * fragment to start discussions, and the secondary button only dismisses the dialog passed to the
 * callback.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DiscussionGroupAlertListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseDiscussionGroupFragment fragment;

    public DiscussionGroupAlertListener(CourseDiscussionGroupFragment courseDiscussionGroupFragment) {
        this.fragment = courseDiscussionGroupFragment;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        // Unlike the secondary path, this path does not dismiss the dialog itself.
        this.fragment.startDiscussions();
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog bbKitAlertDialog) {
        bbKitAlertDialog.dismiss();
    }
}
