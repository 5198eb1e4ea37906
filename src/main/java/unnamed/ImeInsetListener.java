package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Merged class chosen by a case number; keeps a view clear of the soft keyboard on edge-to-edge
 * screens.
 * 29: a screen root pads itself with the system bars, and at the bottom with the keyboard when it
 * is taller.
 * 28: a view pads only its bottom, by the keyboard's height.
 */
public final class ImeInsetListener implements OnApplyWindowInsetsListener {
    public final int type;

    public ImeInsetListener(int type) {
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        if (type == 28) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            return insets;
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
        return WindowInsetsCompat.CONSUMED;
    }
}
