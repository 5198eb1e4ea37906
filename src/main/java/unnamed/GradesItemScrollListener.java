package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;

/**
 * Tracks the scrolling of one term's course list, and when its last row comes into view while
 * the pager has a next page, loads that page (once at a time).
 */
public final class GradesItemScrollListener extends RecyclerView.OnScrollListener {
    public final InstGradesItemFragment fragment;

    public GradesItemScrollListener(InstGradesItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.lastScrollDistance = fragment.scrollDistance;
        fragment.scrollDistance += dy;
        InstGradesViewPagerPresenter presenter = fragment.parentPresenter;
        // Only a downward scroll in a list nested in the pager loads more.
        if (dy <= 0 || presenter == null || !(fragment.layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.layoutManager;
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                && presenter.getHasNextPage() && !presenter.getListLazyLoading()) {
            presenter.setListLazyLoading(true);
            presenter.lazyLoadTerms(false, false);
        }
    }
}
