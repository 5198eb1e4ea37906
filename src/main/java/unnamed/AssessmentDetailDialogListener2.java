/*
 * Listener for a BbKitAlertDialog shown over an AssessmentDetailFragment: the primary button
 * closes the dialog and leaves the screen, and the secondary button has no effect.
 */
package unnamed;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AssessmentDetailDialogListener2 implements BbKitAlertDialog.AlertDialogListener {
    
    public final AssessmentDetailFragment detailFragment;
    public final BbKitAlertDialog dialog;
    
    public AssessmentDetailDialogListener2(final AssessmentDetailFragment detailFragment, final BbKitAlertDialog dialog) {
        super();
        this.detailFragment = detailFragment;
        this.dialog = dialog;
    }
    
    @Override
    public final void onTapPrimaryButton() {
        // The dialog is dismissed first and the fragment is finished second; both happen on every
        // primary tap.
        this.dialog.dismiss();
        this.detailFragment.finish();
    }
    
    @Override
    public final void onTapSecondaryButton() {
    }
}
