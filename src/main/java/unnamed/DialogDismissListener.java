package unnamed;

import android.content.DialogInterface;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Whatever dialog triggered this, both kinds dismiss the held dialog; dialogInterface is ignored.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BbKitAlertDialog dialog;

    public DialogDismissListener(BbKitAlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
