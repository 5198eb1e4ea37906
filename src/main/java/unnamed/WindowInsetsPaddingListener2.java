/*
 * Grows a view by the top system-bar inset. Each time insets arrive, the inset is added to the
 * stored base top padding and, when it is non-negative, to the stored base height, e.g. a base
 * height of 56 with an inset of 24 gives 80.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener2 implements OnApplyWindowInsetsListener {
    // negative: leave the height unchanged
    public final int baseHeight;
    public final int basePaddingTop;

    public WindowInsetsPaddingListener2(View view, int heightPadding, int topPadding) {
        this.baseHeight = heightPadding;
        this.view = view;
        this.basePaddingTop = topPadding;
    }
    public final View view;
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int top = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        // Adding to the stored bases rather than to the current values keeps repeated inset
        // dispatches from piling up.
        if (baseHeight >= 0) {
            ViewGroup.LayoutParams params = this.view.getLayoutParams();
            params.height = baseHeight + top;
            // Setting the params again is what makes the view lay out with the new height.
            this.view.setLayoutParams(this.view.getLayoutParams());
        }

        this.view.setPadding(this.view.getPaddingLeft(), basePaddingTop + top, this.view.getPaddingRight(), this.view.getPaddingBottom());
        return insetsCompat;
    }
}
