package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;

/**
 * The toolbar listener of a web page whose toolbar folds while the page scrolls: tapping the
 * folded toolbar unfolds it.
 */
public final class ToolbarInteractionListenerImpl extends BbToolbar.ToolbarInteractionListenerAdapter {

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        if (adapter == null) {
            return false;
        }
        adapter.unfoldToolbar();
        return true;
    }
}
