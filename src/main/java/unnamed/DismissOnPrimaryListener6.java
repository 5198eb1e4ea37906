/*
 * Alert dialog listener that only dismisses the dialog when its primary button is tapped. Every
 * other callback keeps the adapter's behavior.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener6 extends BbKitAlertDialog.AlertDialogListenerAdapter {

    public DismissOnPrimaryListener6() {
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        dialog.dismiss();
    }
}
