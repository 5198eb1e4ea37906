/*
 * Window-insets listener for a navigation rail that adds system-bar insets to the rail's relative
 * padding. It checks the top, bottom and start sides in turn, each through its own nullable
 * Boolean field, and then applies the adjusted padding to the view.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public final class NavigationRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView navigationRail;

    public NavigationRailInsetsListener(NavigationRailView navigationRailView) {
        this.navigationRail = navigationRailView;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // Only system-bar insets are used; for example, a 24 px status bar adds 24 to the top
        // padding when the top side fits.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        NavigationRailView navigationRailView = this.navigationRail;
        // An explicit setting wins; otherwise the view's fitsSystemWindows decides
        Boolean fitsTop = navigationRailView.n;
        if (fitsTop != null ? fitsTop.booleanValue() : ViewCompat.getFitsSystemWindows(navigationRailView)) {
            relativePadding.top += insets.top;
        }
        Boolean fitsBottom = navigationRailView.o;
        if (fitsBottom != null ? fitsBottom.booleanValue() : ViewCompat.getFitsSystemWindows(navigationRailView)) {
            relativePadding.bottom += insets.bottom;
        }
        Boolean fitsStart = navigationRailView.p;
        // Start takes the right inset in RTL layouts and the left inset in LTR, because
        // relativePadding.start follows layout direction.
        if (fitsStart != null ? fitsStart.booleanValue() : ViewCompat.getFitsSystemWindows(navigationRailView)) {
            relativePadding.start += ViewUtils.isLayoutRtl(view) ? insets.right : insets.left;
        }
        // The end side is never adjusted here.
        relativePadding.applyToView(view);
        // The incoming insets are returned unchanged.
        return windowInsetsCompat;
    }
}
