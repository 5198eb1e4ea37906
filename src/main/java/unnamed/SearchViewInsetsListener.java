/*
 * Serves as both inset listener interfaces for a SearchView. The two-argument form passes the
 * insets to SearchView.a, and the three-argument form pads the view held in the SearchView's l
 * field by the system window insets on top of its initial relative padding. Both forms return the
 * insets unchanged rather than consuming them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {

    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View object, WindowInsetsCompat windowInsetsCompat) {
        SearchView.a(this.searchView, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View object, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        View view = this.searchView.l;
        boolean layoutRtl = ViewUtils.isLayoutRtl(view);
        // In right-to-left layout the start side is on the right, so end pairs with the left
        // inset; for example, with start 8, end 16 and a left inset of 24, RTL gives a left
        // padding of 40.
        int n = layoutRtl ? relativePadding.end : relativePadding.start;
        int n2 = layoutRtl ? relativePadding.start : relativePadding.end;
        view.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + n, relativePadding.top, windowInsetsCompat.getSystemWindowInsetRight() + n2, relativePadding.bottom);
        return windowInsetsCompat;
    }
}
