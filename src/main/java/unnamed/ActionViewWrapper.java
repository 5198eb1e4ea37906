/*
 * Wraps a platform view that implements android.view.CollapsibleActionView in a FrameLayout, so it
 * can be used where the AppCompat CollapsibleActionView interface is expected, and passes collapse
 * and expand calls through to it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.CollapsibleActionView;

public final class ActionViewWrapper extends FrameLayout implements CollapsibleActionView {
    public final android.view.CollapsibleActionView platformActionView;

    public ActionViewWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException unless the view implements the platform interface,
        // which both callbacks depend on.
        this.platformActionView = (android.view.CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.platformActionView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.platformActionView.onActionViewExpanded();
    }
}
