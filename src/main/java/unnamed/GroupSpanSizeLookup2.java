/*
 * Lets each item in a grid choose how many columns it spans by asking the group adapter's item at
 * that position.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;

public final class GroupSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {

    public final GroupAdapter adapter;

    public GroupSpanSizeLookup2(GroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(final int position) {
        try {
            // The item gets the grid's total span count and its own position. With spanCount 4, an
            // item returning 2 takes half a row.
            return adapter.getItem(position).getSpanSize(adapter.spanCount, position);
        } catch (IndexOutOfBoundsException e) {
            // Fall back to a full-width span for positions outside the adapter
            return adapter.spanCount;
        }
    }
}
