/*
 * Primary-button listener that runs the adapter's default handling and then dismisses the dialog
 * given at construction. That dialog need not be the one passed to the callback.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissDialogListener2 extends BbKitAlertDialog.AlertDialogListenerAdapter {

    public final BbKitAlertDialog dialog;

    public DismissDialogListener2(BbKitAlertDialog bbKitAlertDialog) {
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        super.onTapPrimaryButton(bbKitAlertDialog);
        this.dialog.dismiss();
    }
}
