/*
 * Handles the two buttons of a journal confirmation dialog. The primary button clears the reply
 * editor and then moves on: through group navigation when the flag is set, otherwise to the next
 * participant. The secondary button only closes the dialog and leaves the editor text intact.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseJournalDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final CourseJournalFragment fragment;
    public final boolean groupMode;
    public final BbKitAlertDialog dialog;

    public CourseJournalDialogListener(CourseJournalFragment courseJournalFragment, boolean groupMode, BbKitAlertDialog bbKitAlertDialog) {
        this.fragment = courseJournalFragment;
        this.groupMode = groupMode;
        this.dialog = bbKitAlertDialog;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapPrimaryButton() {
        CourseJournalFragment courseJournalFragment = this.fragment;
        courseJournalFragment.mUltraReplyView.clearBbEditorText();
        if (this.groupMode) {
            // The navigation view is refreshed with the position one before the selected group, so
            // a selected position of 3 passes 2. groupNavigation then performs the move.
            courseJournalFragment.updateGroupNavigationView(courseJournalFragment.participants, courseJournalFragment.mSelectedGroupPosition - 1);
            courseJournalFragment.groupNavigation();
        } else {
            courseJournalFragment.showNextParticipant();
        }
        this.dialog.dismiss();
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapSecondaryButton() {
        this.dialog.dismiss();
    }
}
