/*
 * A popup helper for the overflow menu, tied to the presenter passed in. Menu events go to the
 * presenter's callback. On dismiss, the menu returned through d.b is closed when d.a returns one,
 * and dVar.t is cleared.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public final class OverflowPopupHelper extends MenuPopupHelper {
    public final androidx.appcompat.widget.d presenter;

    public OverflowPopupHelper(androidx.appcompat.widget.d dVar, Context context, MenuBuilder menuBuilder, View view) {
        // true limits the popup to overflow items, and the overflow menu style attribute sets its
        // look.
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle);
        this.presenter = dVar;
        setGravity(8388613);
        setPresenterCallback(dVar.x);
    }

    @Override // androidx.appcompat.view.menu.MenuPopupHelper
    public final void onDismiss() {
        androidx.appcompat.widget.d dVar = this.presenter;
        if (androidx.appcompat.widget.d.a(dVar) != null) {
            androidx.appcompat.widget.d.b(dVar).close();
        }
        dVar.t = null;
        super.onDismiss();
    }
}
