package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Only onShown is overridden, so hiding the button triggers nothing here.
 */
public final class FabShownListener extends FloatingActionButton.OnVisibilityChangedListener {

    @Override
    public final void onShown(FloatingActionButton button) {
        // only touches BottomAppBar's static state; the value is unused
        int value = BottomAppBar.A0;
    }
}
