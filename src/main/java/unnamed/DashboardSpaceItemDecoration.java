/*
 * Adds bottom padding to the dashboard list's final row alone. The padding is the space passed in
 * plus a dimension resource and is recomputed on each layout pass, while every other row keeps the
 * default offsets.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The dashboard's last row gets extra bottom space (the talking icon's height and a little more).
 */
public class DashboardSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final CollabSessionFragment fragment;
    private final int space;

    public DashboardSpaceItemDecoration(CollabSessionFragment fragment, int space) {
        this.fragment = fragment;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With five items only adapter position 4 matches, so only that row gets the extra space.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = space + view.getContext().getResources().getDimensionPixelOffset(
                    com.melnofen.android.collaborate.R.dimen.collab_dashboard_last_item_bottom_extra_spacing);
        } else {
            // The default sets every offset to zero, which also clears values left in the reused
            // Rect from an earlier last row.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
