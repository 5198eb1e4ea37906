/*
 * Handles the two buttons of the dialog that confirms switching progress tracking off for the
 * fragment's course or organization.
 */
package unnamed;

import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Confirmation of turning progress tracking off: continue sends the update, cancel puts the
 * switch back on.
 */
public final class TurnOffTrackingDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final ProgressTrackerFragment fragment;
    public final BbKitAlertDialog alertDialog;

    public TurnOffTrackingDialogListener(ProgressTrackerFragment fragment, BbKitAlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        // The dialog closes first. With no presenter, no update is sent and the switch keeps its
        // off position.
        alertDialog.dismiss();
        if (fragment.mPresenter != null) {
            fragment.mPresenter.updateProgressTrackerSwitch(fragment.courseId, false, fragment.isOrganization);
        }
    }

    @Override
    public final void onTapSecondaryButton() {
        alertDialog.dismiss();
        // Cancel sets the switch back to checked, so it again shows tracking as on.
        fragment.switchToggle.setChecked(true);
    }
}
