/*
 * Routes the two buttons of the fragment's feedback dialog according to the dialog's current
 * state. It looks the state's ordinal up in a table that turns it into case 1, 2 or 3. The primary
 * button either closes the screen or reports a confirm dismissal, and the secondary button can
 * only dismiss the dialog.
 */
package unnamed;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AssessmentFeedbackDialogListener implements BbKitAlertDialog.AlertDialogListener
{
	public final AssessmentFeedbackFragment fragment;

	public AssessmentFeedbackDialogListener(AssessmentFeedbackFragment assessmentFeedbackFragment)
	{
		this.fragment = assessmentFeedbackFragment;
	}

	@Override
	public final void onTapPrimaryButton()
	{
        // Cases 1 and 2 fall through to the close-and-finish steps below, and case 3 dismisses the
        // dialog and notifies the fragment. Any other value, including 0 for an unmapped state,
        // does nothing.
        int dialogState = AlertDialogSwitchMaps.$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[this.fragment.feedbackDialog.getDialogState().ordinal()];
        if (dialogState != 1) {
            if (dialogState != 2) {
                if (dialogState != 3) {
                    return;
                }
                this.fragment.feedbackDialog.dismiss();
                AssessmentFeedbackFragment.onConfirmDialogDismissed(this.fragment);
                return;
            }
        }
        // The keyboard is hidden and the dialog dismissed before the fragment finishes.
        this.fragment.hideKeyboard();
        this.fragment.feedbackDialog.dismiss();
        this.fragment.finish();
	}

	@Override
	public final void onTapSecondaryButton()
	{
        // Cases 1 and 3 reach the dismiss below, while case 2 and any other value return without
        // touching the dialog.
        int dialogState = AlertDialogSwitchMaps.$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[this.fragment.feedbackDialog.getDialogState().ordinal()];
        if (dialogState != 1) {
            if (dialogState != 2) {
                if (dialogState != 3) {
                    return;
                }
            } else {
                return;
            }
        }
        this.fragment.feedbackDialog.dismiss();
	}
}
