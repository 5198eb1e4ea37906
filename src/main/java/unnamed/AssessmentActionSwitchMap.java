/*
 * Maps each AssessmentSubmissionEditTextDialog.Action ordinal to a fixed case number so code can
 * switch on a plain int: DONE gives 1, DELETE 2, CANCEL 3, and any other ordinal stays 0.
 */
package unnamed;

import com.melnofen.android.submissiondetail.dialog.AssessmentSubmissionEditTextDialog;

public abstract class AssessmentActionSwitchMap {
	/**
	 * Sized to the enum's constant count, so every ordinal is a valid index.
	 */
	public static final int[] $SwitchMap$com$blackboard$android$submissiondetail$dialog$AssessmentSubmissionEditTextDialog$Action = new int[AssessmentSubmissionEditTextDialog.Action.values().length];

	static {
		// Each assignment has its own try, so a NoSuchFieldError for one constant at run time
		// still lets the other entries be filled.
		try {
			$SwitchMap$com$blackboard$android$submissiondetail$dialog$AssessmentSubmissionEditTextDialog$Action[AssessmentSubmissionEditTextDialog.Action.DONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$android$submissiondetail$dialog$AssessmentSubmissionEditTextDialog$Action[AssessmentSubmissionEditTextDialog.Action.DELETE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$android$submissiondetail$dialog$AssessmentSubmissionEditTextDialog$Action[AssessmentSubmissionEditTextDialog.Action.CANCEL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
