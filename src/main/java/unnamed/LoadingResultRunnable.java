package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;

/**
 * Ends the more menu's loading dialog: 1 with the success state, 0 with the failure state.
 */
public final class LoadingResultRunnable implements Runnable {
    public final BbKitBottomMoreOptionsMenu menu;
    public final int type;

    public LoadingResultRunnable(BbKitBottomMoreOptionsMenu menu, int type) {
        this.menu = menu;
        this.type = type;
    }

    @Override
    public void run() {
        if (menu.alertDialog != null) {
            menu.alertDialog.stop(type == 1);
        }
    }
}
