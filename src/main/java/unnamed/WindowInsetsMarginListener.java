/*
 * Keeps a view's left and right margins clear of the system window insets, adding a fixed offset
 * on each side.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class WindowInsetsMarginListener implements OnApplyWindowInsetsListener
{
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int leftOffset;
    public final int rightOffset;

    public WindowInsetsMarginListener(ViewGroup.MarginLayoutParams marginParams, int leftOffset, int rightOffset)
    {
        this.marginParams = marginParams;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        int i = SearchView.I;
        // Margins are recomputed from scratch each time insets arrive rather than added up: a left
        // inset of 24 with leftOffset 16 gives 40 on every call.
        marginParams.leftMargin = insets.getSystemWindowInsetLeft() + leftOffset;
        marginParams.rightMargin = insets.getSystemWindowInsetRight() + rightOffset;
        // Insets are returned unconsumed, so later handlers still see them.
        return insets;
    }
}
