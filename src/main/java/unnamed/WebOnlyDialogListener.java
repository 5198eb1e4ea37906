package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The "only on the web" notice: either button just closes it.
 */
public final class WebOnlyDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public WebOnlyDialogListener(BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTapPrimaryButton() {
        dialog.dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
        dialog.dismiss();
    }
}
