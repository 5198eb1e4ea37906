/*
 * Listener for the fragment's unsupported-item alert: the primary button dismisses that dialog
 * held by the fragment, and the secondary button does nothing.
 */
package unnamed;

import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class OfflineSelectDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final OfflineContentSelectFragment fragment;

    public OfflineSelectDialogListener(OfflineContentSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onTapPrimaryButton() {
        fragment.unsupportedItemDialog.dismiss();
    }

    @Override 
    public final void onTapSecondaryButton() {
    }
}
