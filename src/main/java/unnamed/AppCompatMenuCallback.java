/*
 * Handles menu presenter events for a delegate of type e. When a menu closes, it scans the
 * delegate's panel array for the panel whose h field is that menu's root, then passes that panel
 * to the delegate's i and k methods. When a root menu opens, it reports the menu to the window
 * callback under feature id 108.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl$PanelFeatureState;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class AppCompatMenuCallback implements MenuPresenter.Callback
{
    public final androidx.appcompat.app.e delegate;
    
    public AppCompatMenuCallback(final androidx.appcompat.app.e delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void onCloseMenu(final MenuBuilder menuBuilder, final boolean b) {
        final MenuBuilder rootMenu = menuBuilder.getRootMenu();
        // A submenu's root differs from itself, and either way the menu searched for below is the
        // root menu.
        final boolean subMenu = rootMenu != menuBuilder;
        final MenuBuilder menuBuilder2 = subMenu ? rootMenu : menuBuilder;
        final androidx.appcompat.app.e delegate = this.delegate;
        final AppCompatDelegateImpl$PanelFeatureState[] panels = delegate.R_2;
        // A null panel array counts as empty, so nothing matches and the close event is ignored.
        final int n = (panels != null) ? panels.length : 0;
        int i = 0;
        // Find the panel that owns the closed menu
        AppCompatDelegateImpl$PanelFeatureState panelFeatureState;
        while (true) {
            if (i >= n) {
                panelFeatureState = null;
                break;
            }
            panelFeatureState = panels[i];
            // Matching is by identity, and null slots in the array are skipped.
            if (panelFeatureState != null && panelFeatureState.h == menuBuilder2) {
                break;
            }
            ++i;
        }
        if (panelFeatureState != null) {
            // For a submenu, i runs with the root menu and then k runs with true instead of the
            // caller's flag; a root menu only gets k with the caller's flag.
            if (subMenu) {
                delegate.i(panelFeatureState.a, panelFeatureState, rootMenu);
                delegate.k(panelFeatureState, true);
                return;
            }
            delegate.k(panelFeatureState, b);
        }
    }
    
    @Override
    public final boolean onOpenSubMenu(final MenuBuilder menuBuilder) {
        // Submenus are not reported, but the method still returns true for them.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            final androidx.appcompat.app.e delegate = this.delegate;
            // The window callback is told only when L is set, a callback exists and W is clear.
            if (delegate.L) {
                final Window.Callback callback = delegate.q.getCallback();
                if (callback != null && !delegate.W) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }
}
