/*
 * Handles the alert dialog buttons for a bottom more-options menu, where a primary tap dismisses
 * the menu's avatar alert dialog.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class MoreOptionsDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitBottomMoreOptionsMenu menu;

    public MoreOptionsDialogListener(BbKitBottomMoreOptionsMenu bbKitBottomMoreOptionsMenu) {
        this.menu = bbKitBottomMoreOptionsMenu;
    }

    @Override
    public final void onTapPrimaryButton() {
        // The dialog is read from the menu at tap time; if that field is null then, this throws
        // NullPointerException.
        this.menu.avatarAlertDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
    }
}
