/*
 * Forwards a dismiss event to a held BbKitAlertDialog by calling its dismiss method. The target
 * dialog and an integer mode are fixed at construction. onDismiss ignores which dialog fired the
 * event.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AlertDismissListener implements DialogInterface.OnDismissListener {
        public final BbKitAlertDialog dialog;
        public final int mode;

        public AlertDismissListener(BbKitAlertDialog dialog, int mode) {
            this.mode = mode;
            this.dialog = dialog;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            // Modes 0 to 5 and the default branch all make the same dismiss call, so mode does not
            // change the outcome.
            switch (this.mode) {
                case 0:
                    this.dialog.dismiss();
                    return;
                case 1:
                    this.dialog.dismiss();
                    return;
                case 2:
                    this.dialog.dismiss();
                    return;
                case 3:
                    this.dialog.dismiss();
                    return;
                case 4:
                    this.dialog.dismiss();
                    return;
                case 5:
                    this.dialog.dismiss();
                    return;
                default:
                    this.dialog.dismiss();
                    return;
             }
        }
}
