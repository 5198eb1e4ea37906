package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The completed-course notice has a single okay button, which only closes the notice.
 */
public final class CourseAlertDismissListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
