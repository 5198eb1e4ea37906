/*
 * Relays menu presenter events to the host: closing a menu hands the menu builder to the host's j
 * method. Opening a submenu reports it, as a support action bar menu opening, to the
 * Window.Callback taken from the host's q.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Menu presenter callback that forwards menu events to its host.
 */
public final class ActivityMenuCallback implements MenuPresenter.Callback {
    public final androidx.appcompat.app.e host;

    public ActivityMenuCallback(androidx.appcompat.app.e _host) {
        host = _host;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        host.j(menuBuilder);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        final Window.Callback callback = host.q.getCallback();
        // Without a window callback the submenu is not reported anywhere, but it is still treated
        // as handled.
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
        }
        // Returning true tells the presenter the submenu open was handled, whether or not a
        // callback was notified.
        return true;
    }
}
