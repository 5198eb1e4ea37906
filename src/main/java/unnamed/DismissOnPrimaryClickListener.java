/*
 * Alert dialog listener that closes the dialog when its primary button is tapped. All other
 * callbacks keep the adapter's default behaviour.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryClickListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        bbKitAlertDialog.dismiss();
    }
}
