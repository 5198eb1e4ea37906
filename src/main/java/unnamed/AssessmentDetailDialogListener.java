/*
 * On the dialog's primary button it asks the assessment detail fragment's presenter to load the
 * detail again with flag true, then dismisses the dialog stored at construction rather than the
 * tappedDialog argument.
 */
package unnamed;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AssessmentDetailDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
   public final AssessmentDetailFragment fragment;
   public final BbKitAlertDialog dialog;

   public AssessmentDetailDialogListener(AssessmentDetailFragment fragment, BbKitAlertDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onTapPrimaryButton(BbKitAlertDialog tappedDialog) {
      this.fragment.mPresenter.loadDetail(true);
      this.dialog.dismiss();
   }
}
