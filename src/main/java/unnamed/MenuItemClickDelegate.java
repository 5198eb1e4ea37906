/*
 * Menu item click listener with two modes, fixed by the constructor. Kind 0 calls a reflected
 * Method on a target object. Kind 1 passes the clicked item through a MenuItemWrapperICS and hands
 * the result to another listener. The mode decides how the untyped delegate and invoker fields are
 * cast.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import java.lang.reflect.Method;

public final class MenuItemClickDelegate implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    public Object delegate;
    public Object invoker;
    public final int kind;

    /**
     * This constructor leaves delegate and invoker null. Before a click arrives, invoker must be
     * set to a Method and delegate to the object it is called on.
     */
    public MenuItemClickDelegate() {
        this.kind = 0;
    }

    public MenuItemClickDelegate(MenuItemWrapperICS menuItemWrapperICS, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.invoker = menuItemWrapperICS;
        this.delegate = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z;
        switch (this.kind) {
            case 0:
                try {
                    Object obj = this.delegate;
                    Method method = (Method) this.invoker;
                    // A boolean-returning handler decides whether the click counts as handled; any
                    // other return type is reported as handled (true).
                    if (method.getReturnType() == Boolean.TYPE) {
                        z = ((Boolean) method.invoke(obj, new Object[]{menuItem})).booleanValue();
                    } else {
                        method.invoke(obj, new Object[]{menuItem});
                        z = true;
                    }
                    return z;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                // The listener receives whatever the wrapper's a returns for the clicked item, not
                // the raw item.
                return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(((MenuItemWrapperICS) this.invoker).a(menuItem));
        }
    }
}
