/*
 * Keeps an ordered list of items as a nested group and exposes them by index and position. update
 * swaps in a new list and dispatches the old-versus-new difference to updateNotifier.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackAdapter;
import unnamed.GroupDiffCallback;

public class UpdatingGroup extends NestedGroup {
    public final CallbackAdapter updateNotifier = new CallbackAdapter(5, this);
    public final ArrayList<Item> items = new ArrayList<>();

    @Override
    public Group getGroup(int index) {
        return items.get(index);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getPosition(Group item) {
        return (item instanceof Item) ? items.indexOf(item) : -1;
    }

    public void update(List<? extends Item> newItems) {
        // The diff is built while items still holds the old list, so it must run before the clear
        // below.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new GroupDiffCallback(this, newItems));

        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(updateNotifier);
    }
}
