/*
 * Alert dialog listener that dismisses the fragment's progress dialog on either button, so the
 * primary and secondary choices end the same way.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissDialogListener5 implements BbKitAlertDialog.AlertDialogListener {
    public final CourseContentFragment fragment;

    public DismissDialogListener5(CourseContentFragment courseContentFragment) {
        this.fragment = courseContentFragment;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        this.fragment.progressDialog.dismiss();
    }
}
