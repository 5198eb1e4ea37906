package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbofflinesetting.OfflineSettingFragment;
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

    // The offline settings screen: kind 1 holds its clear-confirm dialog, kind 0 its clear-progress
    // dialog, each set before the listener is made.
    public DialogDismissListener(OfflineSettingFragment fragment, int kind) {
        this(kind == 1 ? fragment.mClearConfirmDialog : fragment.mClearProgressDialog, kind);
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
