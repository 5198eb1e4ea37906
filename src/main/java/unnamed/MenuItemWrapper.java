/*
 * Pairs a MenuItemImpl with a mutable checked flag that starts false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuItemWrapper implements Callback {
    public final MenuItemImpl item;
    public boolean checked;

    public MenuItemWrapper(MenuItemImpl menuItemImpl) {
        this.item = menuItemImpl;
    }
}
