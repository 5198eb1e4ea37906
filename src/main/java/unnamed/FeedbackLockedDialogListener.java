package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button of the grading page's feedback-locked dialog closes it.
 */
public final class FeedbackLockedDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitAlertDialog dialog;

    public FeedbackLockedDialogListener(BbKitAlertDialog dialog) {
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
