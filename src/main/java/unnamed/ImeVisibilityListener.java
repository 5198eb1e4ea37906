/*
 * Copies whether the IME is among the currently controllable inset types into an AtomicBoolean
 * supplied by the caller, so other code holding it can read the latest state.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean insetsVisible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.insetsVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // i is a bitmask of inset types. If it includes the ime() bits, the AND is nonzero and the
        // flag becomes true; a mask of 0 sets it false.
        this.insetsVisible.set((i & WindowInsets.Type.ime()) != 0);
    }
}
