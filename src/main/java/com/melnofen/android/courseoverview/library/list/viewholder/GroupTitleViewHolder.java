/*
 * Holds a group title row: it keeps its own title view and passes non-null title data to it
 * directly instead of through the base class, so it does not set the base class's mItem or mData.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGroupTitleItemView;

public class GroupTitleViewHolder extends ViewHolderBase<GroupTitleItemData> {

    public final CourseOverviewGroupTitleItemView groupTitleItemView;

    @Override
    public void fillData(GroupTitleItemData groupTitleItemData) {
        if(groupTitleItemData != null) {
            groupTitleItemView.fillData(groupTitleItemData);
        }
    }

    public GroupTitleViewHolder(CourseOverviewGroupTitleItemView groupTitleItemView) {
        super(groupTitleItemView);
        this.groupTitleItemView = groupTitleItemView;
    }
}
