/*
 * Sizes grid cells by asking the adapter's item at each position for its span, given the adapter's
 * span count. A position that throws IndexOutOfBoundsException takes the whole row, the full span
 * count.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;

public final class GroupSpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
    public final GroupAdapter adapter;

    public GroupSpanSizeLookup3(GroupAdapter adapter2) {
        super();
        adapter = adapter2;
    }

    @Override
    public final int getSpanSize(int position) {
        GroupAdapter adapter2 = adapter;
        try {
            return adapter2.getItem(position).getSpanSize(adapter2.spanCount, position);
        } catch (IndexOutOfBoundsException ex) {
            return adapter2.spanCount;
        }

    }
}
