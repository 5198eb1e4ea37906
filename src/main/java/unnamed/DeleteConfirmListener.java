package unnamed;

import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$Action;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Delete in a delete-confirmation dialog. From the text editor: the editor's callback gets DELETE
 * with an empty text and the editor closes. From a question view: the view's delete listener is
 * told the view's content was deleted. The confirmation closes in both.
 */
public final class DeleteConfirmListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsEditTextDialog editTextDialog;
    public final AssessmentsQuestionBaseView questionView;
    public final BbCustomDialog dialog;

    public DeleteConfirmListener(AssessmentsEditTextDialog editTextDialog, BbCustomDialog dialog) {
        this.editTextDialog = editTextDialog;
        this.questionView = null;
        this.dialog = dialog;
    }

    public DeleteConfirmListener(AssessmentsQuestionBaseView questionView, BbCustomDialog dialog) {
        this.editTextDialog = null;
        this.questionView = questionView;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismiss();
        if (editTextDialog != null) {
            if (editTextDialog.callback != null) {
                editTextDialog.callback.onTextEdited(AssessmentsEditTextDialog$Action.DELETE, "");
            }
            editTextDialog.dismiss();
        } else if (questionView.mAssignmentQuestionContentDeleteListener != null) {
            questionView.mAssignmentQuestionContentDeleteListener.onContentDeleted(questionView);
        }
    }
}
