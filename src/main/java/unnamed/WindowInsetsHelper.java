/*
 * Static helpers that compute the window insets a view consumes and install an inset listener on a
 * view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.R;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsHelper {
    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat insets, Rect inOutLocalRect) {
        WindowInsets rootWindowInsets = insets.toWindowInsets();
        if (rootWindowInsets != null) {
            // computeSystemWindowInsets fills the rect with the insets the view consumes and
            // returns the rest. The rest are wrapped back as compat insets for the view.
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(rootWindowInsets, inOutLocalRect), view);
        }
        // Without platform insets, the rect is cleared and the given insets are returned
        // unchanged.
        inOutLocalRect.setEmpty();
        return insets;
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        InsetsListenerWrapper wrapper = listener != null ? new InsetsListenerWrapper(view, listener) : null;
        // A view tagged for compat inset dispatch is left untouched, whatever listener was passed.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
        } else {
            // A null listener installs whatever listener is stored under the animation callback
            // tag, or clears the listener if that tag is null.
            Object oldCallback = view.getTag(R.id.tag_window_insets_animation_callback);
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) oldCallback);
        }
    }
}
