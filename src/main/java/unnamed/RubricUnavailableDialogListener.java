package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button of the grading page's rubric-unavailable dialog closes it.
 */
public final class RubricUnavailableDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public RubricUnavailableDialogListener(BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        dialog.dismiss();
    }
}
