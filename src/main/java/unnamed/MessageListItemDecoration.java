/*
 * Computes the bottom offset again on every layout pass, using the adapter's current item count
 * and its context's resources. Which row counts as last therefore follows the adapter as items are
 * added or removed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraListAdapter;

/**
 * Spaces the rows of the Ultra conversation list: each row but the last gets the detail side
 * margin below it.
 */
public final class MessageListItemDecoration extends RecyclerView.ItemDecoration {
    public final CourseMessageDetailsUltraListAdapter adapter;

    public MessageListItemDecoration(CourseMessageDetailsUltraListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views that are not bound to an adapter position. With 5 items,
        // positions 0 to 3 get the margin and 4 gets none. With 0 or 1 items, no row gets it.
        if (position == RecyclerView.NO_POSITION || position >= this.adapter.getItemCount() - 1) {
            return;
        }
        outRect.bottom = this.adapter.context.getResources().getDimensionPixelSize(R.dimen.bb_course_messages_detail_side_margin);
    }
}
