/*
 * Dismisses the course content fragment's loading dialog when the alert's primary button is
 * tapped; the adapter's default behaviour applies to all other callbacks.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseContentDialogListener3 extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseContentFragment fragment;

    public CourseContentDialogListener3(CourseContentFragment courseContentFragment) {
        this.fragment = courseContentFragment;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        // Read at tap time, so it sees whatever dialog the fragment holds then; null means there
        // is nothing to dismiss.
        DialogFragment loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
