/*
 * Defers a horizontal shift of an ActionMenuView: when run, it asks the BottomAppBar for the
 * translation X matching the captured offset and layout direction, and applies it to the menu
 * view.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarTranslateTask implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean rtl;

    public BottomBarTranslateTask(BottomAppBar bar, ActionMenuView menuView, int offset, boolean rtl) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.rtl = rtl;
    }

    @Override
    public final void run() {
        // The translation is computed when the task runs, not at construction, so it reflects the
        // bar's state at that moment.
        this.menuView.setTranslationX(this.bar.getActionMenuViewTranslationX(this.menuView, this.offset, this.rtl));
    }
}
