/*
 * DiffUtil callback that compares an UpdatingGroup's items with a new item list. Two rows are the
 * same item when both layout and id match, and their contents are unchanged when equals holds.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.UpdatingGroup;

import java.util.List;

/**
 * <p>DiffUtil DiffCallback</p>
 */
public final class ItemDiffCallback extends DiffUtil.Callback {

    public final UpdatingGroup oldGroup;
    public final List<Item> newItems;

    public ItemDiffCallback(UpdatingGroup oldGroup, List<Item> newItems) {
        super();
        this.oldGroup = oldGroup;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // The old list is read from the group on every call, so it must not change while the diff
        // runs.
        return oldGroup.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = (Item) oldGroup.items.get(oldItemPosition);
        Item newItem = newItems.get(newItemPosition);

        // An item that keeps its id but changes layout counts as a different item, so it is
        // reported as removed and inserted rather than changed.
        return oldItem.getLayout() == newItem.getLayout() && oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs already matched by areItemsTheSame, so Item.equals
        // decides whether a change is reported.
        return ((Item) oldGroup.items.get(oldItemPosition)).equals(newItems.get(newItemPosition));
    }
}
