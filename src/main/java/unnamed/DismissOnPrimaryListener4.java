/*
 * Alert dialog listener in which only the primary button acts, dismissing the dialog it was given;
 * a tap on the secondary button leaves that dialog open.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener4 implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public DismissOnPrimaryListener4(BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
    }
}
