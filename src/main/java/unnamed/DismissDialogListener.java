/*
 * Handles taps on the fragment's alert dialog: the primary button dismisses the fragment's
 * notFoundDialog, and the secondary does nothing. The field is read at tap time, so it must be set
 * by then.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissDialogListener implements BbKitAlertDialog.AlertDialogListener {
   public final CourseMessageDetailsFragment fragment;

   public DismissDialogListener(CourseMessageDetailsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onTapPrimaryButton() {
      this.fragment.notFoundDialog.dismiss();
   }

   @Override
   public final void onTapSecondaryButton() {
   }
}
