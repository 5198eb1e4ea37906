/*
 * Dismisses the alert dialog it was built with when the primary button is tapped; the tapped
 * dialog passed in is ignored in favour of the stored one.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener2 extends BbKitAlertDialog.AlertDialogListenerAdapter {
   public final BbKitAlertDialog dialog;


   public DismissOnPrimaryListener2(BbKitAlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onTapPrimaryButton(BbKitAlertDialog tappedDialog) {
      BbKitAlertDialog dialog = this.dialog;
      dialog.dismiss();
   }
}
