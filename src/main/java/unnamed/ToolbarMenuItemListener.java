/*
 * Forwards toolbar menu clicks to the delegate's field b through onMenuItemSelected with 0 as its
 * first argument, returning that result as whether the click was handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.app.g;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final g delegate;

    public ToolbarMenuItemListener(g delegate1) {
        delegate = delegate1;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        return this.delegate.b.onMenuItemSelected(0, menuItem);
    }
}
