/*
 * Relays a popup window's dismissal to the menu popup helper that owns it.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper menuHelper;

    public PopupDismissListener(MenuPopupHelper menuHelper) {
        this.menuHelper = menuHelper;
    }

    @Override
    public final void onDismiss() {
        // The helper runs its own dismissal handling.
        this.menuHelper.onDismiss();
    }
}
