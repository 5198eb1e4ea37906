/*
 * Subclass of n that reads and changes system bar behaviour and two appearance bits by calling
 * through the inherited field b. Each constructor only forwards its arguments to the matching
 * superclass constructor.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsControllerImpl extends androidx.core.view.n {
    @Override
    public final int a() {
        return b.getSystemBarsBehavior();
    }

    @Override
    public final boolean c() {
        // Tests one bit of the appearance flags: c reads bit 16 and d reads bit 8, the same bits
        // that e and f write.
        return (b.getSystemBarsAppearance() & 16) != 0;
    }

    @Override
    public final boolean d() {
        return (b.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void e(boolean z) {
        int i = 0;
        if (z) {
            i = 16;
        }
        // The mask limits the change to bit 16. e(true) calls setSystemBarsAppearance(16, 16),
        // which sets it, and e(false) calls (0, 16), which clears it; other appearance bits stay
        // as they were.
        b.setSystemBarsAppearance(i, 16);
    }

    @Override
    public final void f(boolean z) {
        int i = 0;
        if (z) {
            i = 8;
        }
        b.setSystemBarsAppearance(i, 8);
    }

    @Override
    public final void g(int i) {
        b.setSystemBarsBehavior(i);
    }

    public WindowInsetsControllerImpl(WindowInsetsController windowInsetsController, WindowInsetsControllerCompat windowInsetsControllerCompat, SoftwareKeyboardControllerCompat softwareKeyboardControllerCompat) {
        super(windowInsetsController, windowInsetsControllerCompat, softwareKeyboardControllerCompat);
    }

    public WindowInsetsControllerImpl(Window window, WindowInsetsControllerCompat windowInsetsControllerCompat, SoftwareKeyboardControllerCompat softwareKeyboardControllerCompat) {
        super(window, windowInsetsControllerCompat, softwareKeyboardControllerCompat);
    }
}
