package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button of the "file type not supported" dialog of the more menu closes it.
 */
public final class BottomMenuFileTypeUnSupportDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final BbKitBottomMoreOptionsMenu menu;

    public BottomMenuFileTypeUnSupportDialogListener(BbKitBottomMoreOptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onTapPrimaryButton() {
        menu.fileTypeAlertDialog.dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
    }
}
