/*
 * Positive-button callback for a BbCustomDialog. A click dismisses the dialog that was passed to
 * the constructor.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * OK in the force-completion notice: the notice (not kept in a field) closes.
 */
public final class ForceSubmitOkListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final BbCustomDialog dialog;

    public ForceSubmitOkListener(AssessmentsSubmissionResultsBaseFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        // The dialog dismissed here is the one stored at construction, so the listener must be
        // built with the dialog it is attached to.
        dialog.dismiss();
    }
}
