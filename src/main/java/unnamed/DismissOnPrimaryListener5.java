/*
 * Alert dialog listener that dismisses the given dialog when its primary button is tapped and does
 * nothing for the secondary button.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener5 implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public DismissOnPrimaryListener5(BbKitAlertDialog bbKitAlertDialog) {
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
    }
}
