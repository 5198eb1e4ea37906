/*
 * Dialog listener for the bottom more-options menu's confirmation dialog. The primary button
 * dismisses that dialog and clears the menu's reference to it. The secondary button does nothing.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class MoreOptionsDismissListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitBottomMoreOptionsMenu menu;

    public MoreOptionsDismissListener(BbKitBottomMoreOptionsMenu bbKitBottomMoreOptionsMenu) {
        this.menu = bbKitBottomMoreOptionsMenu;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapPrimaryButton() {
        // dismiss reads the menu's field, so it has to run before the field is set to null.
        this.menu.confirmDialog.dismiss();
        this.menu.confirmDialog = null;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapSecondaryButton() {
    }
}
