package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The close button of the menu's loading dialog (upload or remove of the profile photo) closes
 * it; the menu's dismiss listener then clears its reference. The secondary button does nothing.
 */
public final class MoreOptionsAlertListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitBottomMoreOptionsMenu menu;

    public MoreOptionsAlertListener(BbKitBottomMoreOptionsMenu bbKitBottomMoreOptionsMenu) {
        this.menu = bbKitBottomMoreOptionsMenu;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.menu.alertDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
    }
}
