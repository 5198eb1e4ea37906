package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.melnofen.mobile.android.bbkit.adapter.BbKitMenuAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

/**
 * A tap on an enabled menu row of the bottom sheet goes to the dialog's menu item listener, and
 * the sheet closes. Rows of a plain string list report their clicks through their own adapter.
 */
public final class MenuItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final BbKitBottomSheetDialog dialog;

    public MenuItemClickDispatcher(BbKitBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(parent.getAdapter() instanceof BbKitMenuAdapter)) {
            return;
        }
        MenuItem menuItem = ((BbKitMenuAdapter) parent.getAdapter()).getItem(position);
        if (menuItem == null || !menuItem.isEnabled()) {
            return;
        }
        if (dialog.menuItemClickListener != null) {
            dialog.menuItemClickListener.onMenuItemClick(menuItem);
        }
        dialog.dismiss();
    }
}
