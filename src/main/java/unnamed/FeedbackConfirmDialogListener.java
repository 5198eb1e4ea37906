package unnamed;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The discard dialog opened by the feedback screen's cancel button (from the close page): the
 * primary button (discard) closes the dialog and leaves the screen; the secondary one (cancel)
 * only closes the dialog.
 */
public final class FeedbackConfirmDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final FeedbackNewActivity activity;
    public final String source;

    public FeedbackConfirmDialogListener(FeedbackNewActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onTapPrimaryButton() {
        activity.alertDialog.dismiss();
        activity.finish();
    }

    @Override
    public final void onTapSecondaryButton() {
        activity.alertDialog.dismiss();
    }
}
