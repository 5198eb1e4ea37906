/*
 * Dialog listener that dismisses the given BbKitAlertDialog whichever of its two buttons is
 * tapped, and does nothing else.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissDialogListener6 implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public DismissDialogListener6(BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
       dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
       dialog.dismiss();
    }
}
