/*
 * Closes the given alert dialog when its primary button is tapped; a tap on the secondary button
 * is ignored.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DismissDialogListener4 implements BbKitAlertDialog.AlertDialogListener
{
    public final BbKitAlertDialog dialog;

    public DismissDialogListener4(BbKitAlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton()
    {
        dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton()
    {
    }
}
