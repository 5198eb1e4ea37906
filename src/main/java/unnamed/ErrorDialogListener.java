package unnamed;

import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.fragment.BbDrawOnScreenshotFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Listener of the journal error alert of the participants screen: the journal cannot be shown,
 * so closing the alert also closes the screen.
 * Also the OK of the "bug report failed" dialog of BbDrawOnScreenshotFragment: only the dialog
 * closes, so the report can be sent again.
 */
public final class ErrorDialogListener implements BbKitAlertDialog.AlertDialogListener, BbCustomDialog.PositiveButtonCallbacks {
    public final JournalParticipantsFragment fragment;
    public final BbDrawOnScreenshotFragment screenshotFragment;
    public final BbCustomDialog dialog;

    public ErrorDialogListener(JournalParticipantsFragment fragment) {
        this.fragment = fragment;
        this.screenshotFragment = null;
        this.dialog = null;
    }

    public ErrorDialogListener(BbDrawOnScreenshotFragment screenshotFragment, BbCustomDialog dialog) {
        this.fragment = null;
        this.screenshotFragment = screenshotFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onTapPrimaryButton() {
        if (fragment.alertDialog != null) {
            fragment.alertDialog.dismiss();
        }
        fragment.finish();
    }

    @Override
    public final void onTapSecondaryButton() {
        if (fragment.alertDialog != null) {
            fragment.alertDialog.dismiss();
        }
    }
}
