/*
 * Dialog listener that runs the adapter's default primary-tap handling first and then closes the
 * given alert dialog.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryTap extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitAlertDialog dialog;

    public DismissOnPrimaryTap(BbKitAlertDialog bbKitAlertDialog) {
        this.dialog = bbKitAlertDialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        super.onTapPrimaryButton(bbKitAlertDialog);
        this.dialog.dismiss();
    }
}
