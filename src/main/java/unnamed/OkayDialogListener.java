package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button dismisses the dialog it was tapped on.
 */
public final class OkayDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog bbKitAlertDialog) {
        super.onTapPrimaryButton(bbKitAlertDialog);
        bbKitAlertDialog.dismiss();
    }
}
