/*
 * Handles the two buttons of the activity's exit alert. The primary button only closes the dialog
 * and leaves the user on the screen. The secondary button closes the dialog and then finishes the
 * activity.
 */
package unnamed;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class FeedbackExitDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final FeedbackNewActivity feedbackActivity;

    public FeedbackExitDialogListener(FeedbackNewActivity feedbackNewActivity) {
        this.feedbackActivity = feedbackNewActivity;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapPrimaryButton() {
        this.feedbackActivity.alertDialog.dismiss();
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapSecondaryButton() {
        // The dialog is dismissed before finish() so it is not left showing while the activity
        // closes.
        this.feedbackActivity.alertDialog.dismiss();
        this.feedbackActivity.finish();
    }
}
