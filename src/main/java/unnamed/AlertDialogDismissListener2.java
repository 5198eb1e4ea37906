/*
 * Adapts dialog callbacks so a tap on the primary button runs the adapter's default handling, then
 * dismisses the dialog given to the constructor rather than the one passed in.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AlertDialogDismissListener2 extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitAlertDialog dialog;

    public AlertDialogDismissListener2(BbKitAlertDialog dialog2) {
        super();
        dialog = dialog2;
    }

    @Override
	public final void onTapPrimaryButton(BbKitAlertDialog dialog2) {
        super.onTapPrimaryButton(dialog2);
        dialog.dismiss();
    }
}
