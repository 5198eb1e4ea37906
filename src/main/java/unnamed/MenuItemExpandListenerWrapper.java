/*
 * Adapts an action-expand listener so that, for both expand and collapse, it receives the item
 * returned by wrapper.getMenuItemWrapper instead of the raw item, and passes the delegate's answer
 * back unchanged.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public MenuItemExpandListenerWrapper(MenuItemWrapperICS wrapper, MenuItem.OnActionExpandListener delegate) {
        super();
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return delegate.onMenuItemActionCollapse(wrapper.getMenuItemWrapper(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return delegate.onMenuItemActionExpand(wrapper.getMenuItemWrapper(menuItem));
    }

    public final MenuItemWrapperICS wrapper;
    public final MenuItem.OnActionExpandListener delegate;
}
