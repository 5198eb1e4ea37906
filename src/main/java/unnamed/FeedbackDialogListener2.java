/*
 * Handles both buttons of a feedback activity's alert dialog: the secondary button only dismisses
 * the dialog, while the primary one dismisses it and then acts on fromPage.
 */
package unnamed;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import kotlin.Pair;

public final class FeedbackDialogListener2 implements BbKitAlertDialog.AlertDialogListener {
    public final FeedbackNewActivity activity;
    public final String fromPage;

	public FeedbackDialogListener2(FeedbackNewActivity feedbackNewActivity, String fromPage) {
        super();
        this.activity = feedbackNewActivity;
        this.fromPage = fromPage;
	}

    @Override
    public final void onTapPrimaryButton() {
        FeedbackNewActivity feedbackNewActivity = this.activity;
        feedbackNewActivity.alertDialog.dismiss();
        String from = this.fromPage;
        // fromPage must not be null, since equals is called on it; values other than the two below
        // only dismiss the dialog.
        if (from.equals("fromClosePage")) {
            feedbackNewActivity.analyticsUtil.logSimpleButtonEvent(new Pair<String, String>("feedback_access", "feedback_button_cancel"));
            // Logs the cancel button event before the activity finishes.
            feedbackNewActivity.finish();
        } else if (from.equals("fromDeleteFile")) {
            feedbackNewActivity.contextId = "";
            // 8 and 0 are View.GONE and View.VISIBLE: the result container hides and the upload
            // container shows again, with contextId cleared and sending disabled.
            feedbackNewActivity.resultFileContainer.setVisibility(8);
            feedbackNewActivity.fileStatusLabel.setText("");
            feedbackNewActivity.uploadFileContainer.setVisibility(0);
            feedbackNewActivity.setSendButtonEnabled(false);
        }
    }

    @Override
    public final void onTapSecondaryButton() {
        this.activity.alertDialog.dismiss();
    }
}
