/*
 * Handles the two buttons of the menu's avatar alert dialog. The primary button closes the dialog,
 * shows a loading dialog tagged "remove" and asks the presenter to remove the profile photo; the
 * secondary button only closes the dialog.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class MoreOptionsDialogListener2 implements BbKitAlertDialog.AlertDialogListener {

    public final BbKitBottomMoreOptionsMenu menu;

    public MoreOptionsDialogListener2(BbKitBottomMoreOptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onTapPrimaryButton() {
        BbKitBottomMoreOptionsMenu moreOptionsMenu = this.menu;
        moreOptionsMenu.avatarAlertDialog.dismiss();
        moreOptionsMenu.mPresenter.showLoadingDialog("remove");
        moreOptionsMenu.mPresenter.removeProfilePhoto();
    }

    @Override
    public final void onTapSecondaryButton() {
        menu.avatarAlertDialog.dismiss();
    }

}
