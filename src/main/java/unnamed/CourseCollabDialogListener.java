/*
 * When the primary button of the course collaborate sessions alert is tapped, dismisses the
 * fragment's loading dialog if one is set.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseCollabDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
   public final CourseCollabSessionsFragment fragment;

   public CourseCollabDialogListener(CourseCollabSessionsFragment fragment) {
      this.fragment = fragment;
   }

   public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
      DialogFragment dialogFragment = this.fragment.loadingDialog;
      // A null loadingDialog leaves nothing to dismiss. The adapter's default handling is not
      // called in either case.
      if (dialogFragment != null) {
         dialogFragment.dismiss();
      }

   }
}
