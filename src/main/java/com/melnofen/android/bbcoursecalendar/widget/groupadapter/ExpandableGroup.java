/*
 * Group made of a header followed by child groups that count as visible only while expanded:
 * getGroupCount is 1 when collapsed and the number of children plus 1 when expanded. The header is
 * always at position 0 and each child comes after it. add and onToggleExpanded compare item counts
 * before and after a change to report the inserted or removed range. The constructor casts the
 * header to ExpandableItem and links it back to this group.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import java.util.ArrayList;

public class ExpandableGroup extends NestedGroup {
    public final ArrayList childGroups = new ArrayList();
    public final Group headerGroup;
    public boolean expanded = false;

    public ExpandableGroup(Group headerItem) {
        this.headerGroup = headerItem;
        ((ExpandableItem) headerItem).setExpandableGroup(this);
    }

    public void add(Group group) {
        super.add(group);
        if (this.expanded) {
            // The count is read before the child is appended, so the inserted range starts where
            // the old rows ended.
            int previousItemCount = this.getItemCount();
            this.childGroups.add(group);
            this.notifyItemRangeInserted(previousItemCount, group.getItemCount());
        } else {
            this.childGroups.add(group);
        }

    }

    public Group getGroup(int i) {
        return i == 0 ? this.headerGroup : (Group) this.childGroups.get(i - 1);
    }

    public int getGroupCount() {
        return (this.expanded ? this.childGroups.size() : 0) + 1;
    }

    public int getPosition(Group group) {
        // indexOf gives -1 for a group that is not a child, so it maps to 0, the header's
        // position.
        return group == this.headerGroup ? 0 : this.childGroups.indexOf(group) + 1;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void onToggleExpanded() {
        int previousItemCount = this.getItemCount();
        this.expanded = !this.expanded;
        int currentItemCount = this.getItemCount();
        // For example, a collapsed count of 1 and an expanded count of 6 inserts 5 items at
        // position 1, and toggling back removes 5 items from position 1.
        if (previousItemCount > currentItemCount) {
            this.notifyItemRangeRemoved(currentItemCount, previousItemCount - currentItemCount);
        } else {
            this.notifyItemRangeInserted(previousItemCount, currentItemCount - previousItemCount);
        }

    }
}
