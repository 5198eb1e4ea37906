package com.melnofen.android.coursediscussiongroup.viewdata;

import java.util.ArrayList;
import java.util.List;

/**
 * A subclass of ThreadListItemData which contains a grouped list of Thread data
 *
 */
public class GroupedThreadListItemData extends ThreadListItemData {

    /**
     * Group rows keep their own expanded flag; the overrides below route isContentExpanded and
     * setContentExpanded here, leaving the inherited contentExpanded field untouched by them.
     */
    public boolean groupContentExpanded;

    /**
     * Starts as an empty list; setGroupedThreadList stores the given reference, so later changes
     * to that list show through here.
     */
    public List<ThreadListItemData> groupedThreadList = new ArrayList<ThreadListItemData>();

    public GroupedThreadListItemData(ThreadListItemType typeIn){
        super(typeIn);
    }

    public List<ThreadListItemData> getGroupedThreadList() {
        return groupedThreadList;
    }

    public void setGroupedThreadList(List<ThreadListItemData> groupedThreadList) {
        this.groupedThreadList = groupedThreadList;
    }

    @Override
    public boolean isContentExpanded() {
        return groupContentExpanded;
    }

    @Override
    public void setContentExpanded(boolean contentExpanded) {
        this.groupContentExpanded = contentExpanded;
    }
}
