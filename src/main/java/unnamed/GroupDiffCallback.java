/*
 * Lets DiffUtil compare an UpdatingGroup's current items, read live from group.items, with a new
 * list.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.UpdatingGroup;

import java.util.List;

public final class GroupDiffCallback extends DiffUtil.Callback {
    public final List newItems;
    public final UpdatingGroup group;

    public GroupDiffCallback(UpdatingGroup group, List newItems) {
        this.group = group;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return group.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = group.items.get(oldItemPosition);
        Item newItem = (Item) newItems.get(newItemPosition);
        // Two items count as the same only when both layout and id match. Equal ids with different
        // layouts are treated as different items, which DiffUtil reports as a removal and an
        // insertion.
        return oldItem.getLayout() == newItem.getLayout() && oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = group.items.get(oldItemPosition);
        Item newItem = (Item) newItems.get(newItemPosition);
        // DiffUtil asks this only for pairs already judged the same item, and Item.equals decides
        // whether a rebind is needed.
        return oldItem.equals(newItem);
    }
}
