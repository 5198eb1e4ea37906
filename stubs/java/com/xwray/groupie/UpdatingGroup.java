// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items that takes a whole new list at once and tells its observers only what changed
 * (rows inserted, removed, moved or changed), as DiffUtil works it out: an item is the same row
 * when it has the same id, with the same content when it is equal.
 */
public class UpdatingGroup extends NestedGroup {
    private final List<Item> items = new ArrayList<>();

    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            notifyItemRangeChanged(position, count);
        }
    };

    public void update(@NonNull final List<? extends Item> newItems) {
        final List<Item> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }
        });
        for (Item item : items) {
            item.unregisterGroupDataObserver(this);
        }
        items.clear();
        items.addAll(newItems);
        for (Item item : items) {
            item.registerGroupDataObserver(this);
        }
        diff.dispatchUpdatesTo(listUpdateCallback);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return items.get(position);
    }
}
