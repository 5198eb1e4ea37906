/*
 * Drives paging of the course discussions list. A drag gesture arms the fragment's loadingMore
 * flag, and later scroll callbacks ask the presenter for the next page once the last visible item
 * comes within pageSize of the loaded count. The fragment's pagingModelMissing flag is set before
 * the request, so later scrolls do not start a second load. The listener keeps no paging state of
 * its own.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;

public final class CourseDiscussionsScrollListener extends RecyclerView.OnScrollListener {
    public final CourseDiscussionsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public CourseDiscussionsScrollListener(CourseDiscussionsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms paging, not a
        // fling that is settling.
        if (newState == 1) {
            this.fragment.loadingMore = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CourseDiscussionsFragment fragment = this.fragment;
        // A list that fits on screen and cannot scroll in either direction never triggers paging.
        if (fragment.recyclerView.canScrollVertically(1) || fragment.recyclerView.canScrollVertically(-1)) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            fragment.loadedItemCount = linearLayoutManager.getItemCount();
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Example: with 20 loaded items and a pageSize of 10, a load starts once the last
            // visible position reaches 10.
            if (fragment.loadingMore && !fragment.pagingModelMissing && fragment.loadedItemCount <= findLastVisibleItemPosition + fragment.pageSize) {
                fragment.pagingModelMissing = true;
                fragment.adapter.updateSkeletonLoading(true);
                // Passes the presenter's own current limit and offset back to it before requesting
                // the next page of this course.
                fragment.getPresenter().setLimitOffset(fragment.getPresenter().mLimit, fragment.getPresenter().mOffset);
                fragment.getPresenter().loadNextCourseDiscussions(fragment.courseId);
            }
        }
    }
}
