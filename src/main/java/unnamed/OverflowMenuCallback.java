/*
 * Menu callback for a toolbar action bar that reports overflow menu changes to the window callback
 * as the panel closing or opening. Item selection is not handled here and returns false.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;

public final class OverflowMenuCallback implements MenuBuilder.Callback {
    public final ToolbarActionBar delegate;

    public OverflowMenuCallback(ToolbarActionBar actionBar) {
        this.delegate = actionBar;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        ToolbarActionBar actionBar = this.delegate;
        Window.Callback callback = actionBar.mWindowCallback;
        if (actionBar.mDecorToolbar.isOverflowMenuShowing()) {
            // If the overflow is already showing, the change is reported as closing. Otherwise it
            // is reported as opened only when the window callback agrees to prepare the panel.
            callback.onPanelClosed(108, menuBuilder);
        } else if (callback.onPreparePanel(0, null, menuBuilder)) {
            callback.onMenuOpened(108, menuBuilder);
        }
    }
}
