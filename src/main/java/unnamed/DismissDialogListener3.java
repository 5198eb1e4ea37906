/*
 * Closes an alert from its primary button, using the dialog reference held since construction.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The primary button dismisses the dialog captured at construction.
 */
public final class DismissDialogListener3 extends BbKitAlertDialog.AlertDialogListenerAdapter {

    public final BbKitAlertDialog dialog;

    public DismissDialogListener3(BbKitAlertDialog bbKitAlertDialog) {
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        super.onTapPrimaryButton(bbKitAlertDialog);
        // The captured dialog is dismissed; the argument is only handed to the parent handler,
        // which runs first.
        this.dialog.dismiss();
    }
}
