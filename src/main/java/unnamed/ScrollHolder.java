package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.list.CourseListBaseFragment;

/**
 * Watches a course list page's adapter. The first time data arrives after the page was
 * recreated, the list scrolls back to the position saved with its state.
 */
public final class ScrollHolder extends RecyclerView.AdapterDataObserver {
    public final CourseListBaseFragment fragment;

    public ScrollHolder(CourseListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        if (fragment.savedPosition <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) fragment.getContentView()).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(fragment.savedPosition, 0);
            fragment.savedPosition = 0;
        }
    }
}
