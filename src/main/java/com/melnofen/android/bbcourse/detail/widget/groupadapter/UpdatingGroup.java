package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import androidx.recyclerview.widget.DiffUtil;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.NestedGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackAdapter;

/**
 * A {@link NestedGroup} implementation, which allows caller to pass through a whole bunch of updated children and
 * internally it can apply the differences to the list of children.
 *
 * For example, when caller calls update #{@link #update(List)} and pass through a list that containing 3 items. And then it
 * can mimic the dif result to this group's adapters. For example, if all of the items got changed (say, size get
 * bigger) it will mimic an {@link RecyclerView.Adapter#notifyDataSetChanged()} on the adapter. If few children were updated by
 * index (say, all the children from 2-5), it can mimic an
 * {@link RecyclerView.Adapter#notifyItemRangeChanged(int, int)} on the adapter instead of full dataset change
 * or even remove several items from the list and get {@link RecyclerView.Adapter#notifyItemRangeRemoved(int, int)} called.
 *
 * Note that this group would only accept {@link Item} and all other valued cannot get into this class.
 *
 * Adapter callback would be also changed based on the diff result.
 */
public class UpdatingGroup extends NestedGroup {
    /**
     * Callback for calculating the diff between two non-null items in a list.
     * <p>
     * Used by {@link UpdatingGroup#update(List)}
     */
    private class ItemDiffCallback extends DiffUtil.Callback {

        private List<? extends Item> mNewList;

        public ItemDiffCallback(final List<? extends Item> newList) {
            mNewList = newList;
        }
        @Override
        public int getOldListSize() {
            // Old-list size is read live from this group, so the diff must be computed before the
            // children are replaced.
            return UpdatingGroup.this.getGroupCount();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Group oldItem = getGroup(oldItemPosition);
            Group newItem = mNewList.get(newItemPosition);
            // The cast cannot fail because the old children come from the Item-only list.
            Item<?> oldGroup = (Item<?>) oldItem;
            return oldGroup.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Group oldItem = getGroup(oldItemPosition);
            Group newItem = mNewList.get(newItemPosition);
            Item<?> oldGroup = (Item<?>) oldItem;
            return oldGroup.isDataSame(newItem);
        }
    }


    public final ArrayList<Item> items = new ArrayList<>();
    public final CallbackAdapter updateCallback = new CallbackAdapter(7, this);

    public UpdatingGroup() {

    }

    @Override
    public Group getGroup(int position) {
        return items.get(position);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getPosition(Group group) {
        if (group instanceof Item) {
            // Returns -1 both for a non-Item and for an Item not in this group. Lookup uses
            // equals().
            return items.indexOf(group);
        }
        return -1;
    }

    /**
     * Update the list to mimic the callback to adapter
     *
     * The update will generate the diff callback between current children and children passed in.
     * For more detail, please refer to {@link ItemDiffCallback}
     *
     * @param newItems New items to update
     */
    public void update(final List<? extends Item> newItems) {
        final DiffUtil.Callback diffCallback = new ItemDiffCallback(newItems);
        // The diff reads the old children through getGroupCount() and getGroup(). Clearing first
        // would make every new item look like an insertion.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        items.clear();
        items.addAll(newItems);
        // Updates are dispatched only after the list holds the new items, so observers that query
        // this group see the final children.
        diffResult.dispatchUpdatesTo(updateCallback);
    }
}
