/*
 * Dismisses the dialog it was built with, whichever of the two buttons is tapped. It keeps its own
 * reference to the dialog because these callbacks receive no dialog argument.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnTapDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public DismissOnTapDialogListener(BbKitAlertDialog bbKitAlertDialog) {
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        this.dialog.dismiss();
    }
}
