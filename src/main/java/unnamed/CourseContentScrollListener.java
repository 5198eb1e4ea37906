package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;

/**
 * Requests the next page of content when the last row comes into view, unless the last page has
 * already been loaded or a load is running.
 */
public final class CourseContentScrollListener extends RecyclerView.OnScrollListener {
    public final CourseContentFragment fragment;
    public final LinearLayoutManager layoutManager;

    public CourseContentScrollListener(CourseContentFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CourseContentFragment fragment = this.fragment;
        if (dy <= 0 || fragment.isLastPage || fragment.isRefreshing || fragment.getPresenter() == null) {
            return;
        }
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            // Marked as last until updateListView reads the next page's paging model, so the
            // same page is not requested twice.
            fragment.isLastPage = true;
            ((CourseContentPresenter) fragment.getPresenter()).fetchCourseContent();
        }
    }
}
