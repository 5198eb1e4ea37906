/*
 * Inset listener that grows a view's relative padding by the system window insets and applies it
 * to the view. It leaves the top padding unchanged and returns the same insets it received.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Adds the system window insets to the bottom, start and end padding, respecting layout direction.
 */
public final class WindowInsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets, final ViewUtils.RelativePadding padding) {
        padding.bottom += insets.getSystemWindowInsetBottom();
        final int layoutDirection = ViewCompat.getLayoutDirection(v);
        // Value 1 is ViewCompat.LAYOUT_DIRECTION_RTL, and then the sides swap: left 10 and right
        // 20 add 20 to start and 10 to end.
        final boolean isLayoutRtl = layoutDirection == 1;
        final int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        final int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        padding.start += isLayoutRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        padding.end += isLayoutRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        padding.applyToView(v);
        return insets;
    }
}
