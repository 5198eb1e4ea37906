package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;

/**
 * Spacing of the discussions list: the last row keeps room below it for the bottom button bar
 * while that bar shows.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final CourseDiscussionsFragment fragment;

    public ItemSpacingDecoration(CourseDiscussionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1
                && fragment.bottomContainer != null && fragment.bottomContainer.getVisibility() == View.VISIBLE) {
            outRect.bottom = fragment.bottomContainer.getHeight();
        }
    }
}
