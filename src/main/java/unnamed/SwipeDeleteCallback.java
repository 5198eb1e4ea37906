/*
 * An ItemTouchHelper callback that works on CollabLibraryCache by adapter position.
 * getMovementFlags decides whether a row may swipe, onChildDraw paints the strip and icon under
 * the moving row, and onSwiped removes the item at that position from the cache. Rows are matched
 * to library items by adapter position, so the adapter's order must follow the cache's item list.
 * Dragging is never allowed because onMove returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.melnofen.android.bblearnshared.collaborate.adapter.CollabSharedFilesAdapter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;

/**
 * Swipe to delete on the shared files list: a file that is not being shared can be swiped either
 * way (a grey strip with the delete icon shows behind it) and is then removed from the library.
 */
public class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    private final CollabSharedFilesFragment fragment;
    /**
     * Fills the strip drawn behind a row while it is swiped.
     */
    private final Paint paint;
    /**
     * Drawn on the side the swipe uncovers, lined up with the row's own icon column.
     */
    private final Bitmap deleteIcon;

    public SwipeDeleteCallback(CollabSharedFilesFragment fragment, Paint paint, Bitmap deleteIcon) {
        this.fragment = fragment;
        this.paint = paint;
        this.deleteIcon = deleteIcon;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows of other holder types get 0 and cannot be swiped.
        if (viewHolder instanceof CollabSharedFilesAdapter.ItemViewHolder) {
            CollabLibraryItemHolder libraryItem =
                    CollabLibraryCache.getInstance().getLibraryItems().get(viewHolder.getAdapterPosition());
            // A file that is currently shared, or a position holding a null item, stays fixed.
            if (libraryItem != null && !libraryItem.isShared()) {
                // Both directions are enabled for the idle and swipe states, so a swipe to either
                // side deletes.
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.START | ItemTouchHelper.END)
                        | makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.START | ItemTouchHelper.END);
            }
        }
        return 0;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes of file rows are painted here; other states and holders draw nothing in this
        // method.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE
                && viewHolder instanceof CollabSharedFilesAdapter.ItemViewHolder) {
            CollabSharedFilesAdapter.ItemViewHolder itemViewHolder = (CollabSharedFilesAdapter.ItemViewHolder) viewHolder;
            // Centres the icon vertically: a row from 100 to 200 with a 40 px icon gives 150 - 20
            // = 130.
            float iconTop = (itemViewHolder.itemView.getTop() + itemViewHolder.itemView.getBottom()) / 2.0f
                    - deleteIcon.getHeight() / 2.0f;
            // Positive dX means the row moves right and uncovers its left edge; the strip's right
            // side is dX itself.
            if (dX > 0) {
                c.drawRect(itemViewHolder.itemView.getLeft(), itemViewHolder.itemView.getTop(), dX,
                        itemViewHolder.itemView.getBottom(), paint);
                c.drawBitmap(deleteIcon, itemViewHolder.mIcon.getPaddingLeft(), iconTop, null);
            } else {
                // Negative dX uncovers the right edge: with right at 1080 and dX at -200 the strip
                // spans 880 to 1080.
                c.drawRect(itemViewHolder.itemView.getRight() + dX, itemViewHolder.itemView.getTop(),
                        itemViewHolder.itemView.getRight(), itemViewHolder.itemView.getBottom(), paint);
                // Insets the icon from the right edge by the row icon's width minus its right
                // padding.
                c.drawBitmap(deleteIcon, itemViewHolder.itemView.getRight()
                        - (itemViewHolder.mIcon.getWidth() - itemViewHolder.mIcon.getPaddingRight()), iconTop, null);
            }
            // super moves the row by dX and dY so that the painted strip shows beside it.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        CollabLibraryCache libCache = CollabLibraryCache.getInstance();
        // The item is looked up by adapter position again at swipe time and removed from the
        // shared cache.
        libCache.removeLibraryItem(libCache.getLibraryItems().get(viewHolder.getAdapterPosition()));
    }
}
