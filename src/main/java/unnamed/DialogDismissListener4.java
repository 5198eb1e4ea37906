package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.appkit.util.AppVersionChecker;

/**
 * Dialog button listener chosen by kind. 0 is "restart" on the update-downloaded alert and
 * installs the downloaded update; 1 (cancel on that alert) and 2 (ok on the biometric-locked
 * alert) just close the dialog.
 */
public final class DialogDismissListener4 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener4(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (AppVersionChecker.appUpdateManager != null) {
                    AppVersionChecker.appUpdateManager.completeUpdate();
                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
