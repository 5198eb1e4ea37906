/*
 * Keeps an optional header group as group 0 followed by a list of children, and reports every add,
 * remove and header swap to its observer with positions counted from the header's first item.
 * Because the header counts as a group in getGroup and getPosition, the inherited offset math
 * places the children after it.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An optional header followed by child groups.
 */
public class Section extends NestedGroup {
    @Nullable
    public Group header;
    public final ArrayList<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@Nullable Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.setGroupDataObserver(this);
        }
        // Runs before any parent observer is set, so its insert notice goes nowhere.
        addAll(children);
    }

    public void add(Group group) {
        super.add(group);
        // Read before the child is added, so it is the current end of the section.
        int position = getHeaderItemCount() + getChildrenItemCount();
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> groups) {
        // Null or empty input sends no notification.
        if (groups == null || groups.isEmpty()) {
            return;
        }
        int position = getHeaderItemCount() + getChildrenItemCount();
        int count = 0;
        for (Group group : groups) {
            super.add(group);
            children.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(position, count);
    }

    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        super.remove(group);
        // Read after the observer is cleared but before the child leaves the list, since
        // getItemCountBeforeGroup must still find it.
        int position = getItemCountBeforeGroup(group);
        children.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public List<Group> getChildren() {
        return children;
    }

    /** Replaces the header; the old header's items are reported removed and the new ones inserted. */
    public void setHeader(@Nullable Group header) {
        // Read before the header is swapped, so the removal covers the old header's items.
        int previousCount = getHeaderItemCount();
        if (this.header != null) {
            this.header.setGroupDataObserver(null);
        }
        this.header = header;
        if (header != null) {
            header.setGroupDataObserver(this);
        }
        if (previousCount > 0) {
            // Both ranges start at 0 because the header comes first in the section.
            notifyItemRangeRemoved(0, previousCount);
        }
        int count = getHeaderItemCount();
        if (count > 0) {
            notifyItemRangeInserted(0, count);
        }
    }

    public void removeHeader() {
        setHeader(null);
    }

    public int getHeaderCount() {
        return getHeaderItemCount();
    }

    public int getHeaderItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    public int getChildrenItemCount() {
        int count = 0;
        for (Group group : children) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) {
                return header;
            }
            // With a header, child i is group i + 1, so the index is shifted down by one.
            position--;
        }
        return children.get(position);
    }

    @Override
    public int getGroupCount() {
        return (header == null ? 0 : 1) + children.size();
    }

    @Override
    public int getPosition(Group group) {
        if (header != null) {
            if (group == header) {
                return 0;
            }
            int index = children.indexOf(group);
            // Children are indexed from 1 behind the header; a group found in neither place gives
            // -1.
            return index < 0 ? -1 : index + 1;
        }
        return children.indexOf(group);
    }
}
