/*
 * Handles the alert dialog's primary button by passing the held activity to the static
 * dismissDialogAndRestart; other dialog events are left to the adapter.
 */
package unnamed;

import com.melnofen.android.contentloaddetail.ContentLoadDetailActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class LoadDetailDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final ContentLoadDetailActivity activity;

    public LoadDetailDialogListener(ContentLoadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        ContentLoadDetailActivity.dismissDialogAndRestart(this.activity);
    }
}
