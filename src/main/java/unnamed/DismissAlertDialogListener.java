/*
 * Alert dialog listener that dismisses the dialog when the user taps outside it or taps either
 * button, and does nothing else.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissAlertDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
   @Override
   public final void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
      dialog.dismiss();
   }

   @Override
   public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
      dialog.dismiss();
   }

   @Override
   public final void onTapSecondaryButton(BbKitAlertDialog dialog) {
      dialog.dismiss();
   }
}
