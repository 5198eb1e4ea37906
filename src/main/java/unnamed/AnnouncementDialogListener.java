/*
 * Handles the two buttons of a BbKitAlertDialog opened from a CourseAnnouncementNewFragment. Both
 * buttons dismiss the dialog first, and only the primary button then leaves the announcement
 * screen.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AnnouncementDialogListener implements BbKitAlertDialog.AlertDialogListener{
    public final CourseAnnouncementNewFragment fragment;
    public final BbKitAlertDialog dialog;

    public AnnouncementDialogListener(CourseAnnouncementNewFragment courseAnnouncementNewFragment, BbKitAlertDialog bbKitAlertDialog) {
        this.fragment = courseAnnouncementNewFragment;
        this.dialog = bbKitAlertDialog;
    }


    @Override
    public final void onTapPrimaryButton() {
        this.dialog.dismiss();
        // When editing, popping the back stack returns to the previous fragment in the same
        // activity; otherwise the whole activity is finished.
        if (this.fragment.isEditing) {
            this.fragment.requireFragmentManager().popBackStack();
        } else {
            this.fragment.requireActivity().finish();
        }
    }

    @Override
    public final void onTapSecondaryButton() {
        this.dialog.dismiss();
    }
}
