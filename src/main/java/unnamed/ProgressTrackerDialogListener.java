/*
 * When the alert dialog's primary button is tapped, runs the adapter's default handling and then
 * dismisses the fragment's course-completed dialog.
 */
package unnamed;

import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class ProgressTrackerDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final ProgressTrackerFragment fragment;

    public ProgressTrackerDialogListener(final ProgressTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTapPrimaryButton(final BbKitAlertDialog alertDialog) {
        super.onTapPrimaryButton(alertDialog);
        // courseCompletedDialog has to be set on the fragment by the time of the tap, or this call
        // throws NullPointerException.
        fragment.courseCompletedDialog.dismiss();
    }
}
