package unnamed;

import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The OK button of the offline sync progress dialog (shown once the sync succeeded or failed)
 * closes it; its dismiss listener then finishes the screen. The secondary button does nothing.
 */
public final class DeleteProgressDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final OfflineContentSelectFragment fragment;

    public DeleteProgressDialogListener(OfflineContentSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTapPrimaryButton() {
        fragment.deleteProgressDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
    }
}
