/*
 * Grid span lookup that asks the adapter's item at each position how many of the adapter's
 * spanCount columns it takes.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xwray.groupie.GroupAdapter;

public final class GroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GroupAdapter adapter;

    public GroupSpanSizeLookup(GroupAdapter groupAdapter) {
        this.adapter = groupAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        GroupAdapter groupAdapter = this.adapter;
        try {
            return groupAdapter.getItem(i).getSpanSize(groupAdapter.spanCount, i);
        } catch (IndexOutOfBoundsException unused) {
            return groupAdapter.spanCount;
        }
    }
}
