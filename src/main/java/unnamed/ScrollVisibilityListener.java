/*
 * Shows or hides a grade section bar as a list scrolls. A clear scroll down, once the first item
 * is off screen, hides it; a clear scroll up shows it; reaching the top shows it. scrollDirection
 * (-1 after hide, 1 after show, 0 at first) keeps hide or show from repeating in the same
 * direction.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.feature.vertical.view.GradeVerticalScrollableSectionBar;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final GradeVerticalScrollableSectionBar sectionBar;
    public int scrollDirection = 0;
    public boolean atTop = false;

    public ScrollVisibilityListener(GradeVerticalScrollableSectionBar sectionBar) {
        super();
        this.sectionBar = sectionBar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Steps under 20 pixels are ignored, so a dy of 12 changes nothing while a dy of -25 shows
        // the bar.
        if (Math.abs(dy) >= 20) {
            if (dy > 0 && scrollDirection != -1) {
                int top = 0;
                if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    top = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                // Without a LinearLayoutManager top stays 0, so scrolling down never hides the
                // bar.
                if (top != 0) {
                    scrollDirection = -1;
                    sectionBar.hide();
                }
            } else if (dy < 0 && scrollDirection != 1) {
                scrollDirection = 1;
                sectionBar.show();
            }
        }
        // atTop lets the show run once on reaching the top, not on every scroll event while the
        // list stays there.
        if (!recyclerView.canScrollVertically(-1)) {
            if (!atTop) {
                atTop = true;
                scrollDirection = 1;
                sectionBar.show();
            }
        } else {
            atTop = false;
        }
    }
}
