/*
 * Dismisses the dialog passed to the constructor, not the one handed to the callback, after the
 * adapter's default primary-button handling has run.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The dialog's okay button dismisses it.
 */
public final class OkayDialogListener2 extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitAlertDialog dialog;

    public OkayDialogListener2(BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        super.onTapPrimaryButton(bbKitAlertDialog);
        this.dialog.dismiss();
    }
}
