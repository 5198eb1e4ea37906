package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissOnPrimaryListener extends BbKitAlertDialog.AlertDialogListenerAdapter
{
    public final BbKitAlertDialog dialog;
    
    public DismissOnPrimaryListener(final BbKitAlertDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Dismisses the captured dialog, which need not be the one passed in.
     */
    @Override
    public void onTapPrimaryButton(final BbKitAlertDialog bbKitAlertDialog) {
        this.dialog.dismiss();
    }
}
