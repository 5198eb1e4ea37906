/*
 * Toolbar listener for FileViewAllyFragment that acts only on the navigation button, which
 * finishes the fragment; menu clicks and toolbar taps return false.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.bbfileview.FileViewAllyFragment;

public final class FileViewToolbarListener2 implements BbToolbar.ToolbarInteractionListener {
    
    public final FileViewAllyFragment fileViewFragment;
    
    public FileViewToolbarListener2(final FileViewAllyFragment fragment) {
        super();
        this.fileViewFragment = fragment;
    }
    
    /**
     * Returning false leaves the menu click unhandled by this listener.
     */
    @Override
    public final boolean onMenuClick() {
        return false;
    }
    
    @Override
    public final boolean onNavigationClick() {
        final FileViewAllyFragment fragment = this.fileViewFragment;
        fragment.finish();
        return true;
    }
    
    @Override
    public final boolean onToolbarTap(final BbToolbar toolbar, final ResizeToolbarAdapter adapter) {
        return false;
    }
}
