package unnamed;

import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionBaseView;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Cancel in a delete-confirmation dialog (of the text editor or of a question view): only the
 * confirmation closes; nothing is deleted.
 */
public final class DeleteCancelListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final Object owner;
    public final BbCustomDialog dialog;

    public DeleteCancelListener(AssessmentsEditTextDialog owner, BbCustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public DeleteCancelListener(AssessmentsQuestionBaseView owner, BbCustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        dialog.dismiss();
    }
}
