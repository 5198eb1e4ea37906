/*
 * Alert dialog listener that dismisses the held dialog when the primary button is tapped.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitAlertDialog dialog;

    public DismissOnPrimaryListener(BbKitAlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        // The adapter's handler runs first; the dialog dismissed is the one given to the
        // constructor, not the argument.
        super.onTapPrimaryButton(bbKitAlertDialog);
        this.dialog.dismiss();
    }
}
