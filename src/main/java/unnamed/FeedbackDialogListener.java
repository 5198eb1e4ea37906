/*
 * Handles the two buttons of the feedback activity's leave dialog: the primary button only closes
 * the dialog, keeping the user on the screen, while the secondary one closes it and then finishes
 * the activity.
 */
package unnamed;

import com.melnofen.android.feedback.activity.FeedbackActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class FeedbackDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final FeedbackActivity activity;

    public FeedbackDialogListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    public void onTapPrimaryButton() {
        this.activity.leaveDialog.dismiss();
    }

    public void onTapSecondaryButton() {
        this.activity.leaveDialog.dismiss();
        this.activity.finish();
    }
}
