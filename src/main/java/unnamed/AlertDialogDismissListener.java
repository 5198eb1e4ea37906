package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button of a notice dialog only closes the dialog.
 */
public final class AlertDialogDismissListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
