package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

/**
 * A run of adapter items: a single item, or a nesting of groups.
 */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** Position of the item inside this group, or -1 when it is not in it. */
    int getPosition(Item item);

    void setGroupDataObserver(GroupDataObserver groupDataObserver);
}
