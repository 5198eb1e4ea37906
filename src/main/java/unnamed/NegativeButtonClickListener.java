/*
 * Closes one dialog when its negative button is pressed, acting only on the dialog instance it was
 * built with.
 */
package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * The only button of the "file already attached" dialog closes it.
 */
public final class NegativeButtonClickListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final AssessmentsSubmissionResultsFragment fragment;
    public final BbCustomDialog dialog;

    public NegativeButtonClickListener(AssessmentsSubmissionResultsFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        // Dismisses exactly the dialog passed to the constructor, so the listener has to be built
        // after that dialog exists.
        dialog.dismiss();
    }
}
