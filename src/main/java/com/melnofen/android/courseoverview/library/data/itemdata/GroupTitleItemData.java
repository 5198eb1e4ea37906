/*
 * Section-header row that wraps another item and shows that item's group header. getTitle formats
 * the wrapped item's header into a second string. Copies made by the factory method keep the
 * divider-shadow flag. The row has no subtitles and reports GroupDataType.TITLE.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;

import java.util.List;

public class GroupTitleItemData extends CourseOverviewBaseItemData<GroupTitleItemData.Type, CourseOverviewBaseItemData> {

    public GroupTitleItemData(CourseOverviewBaseItemData itemData, boolean needShowDividerShadow) {
        wrappedItemData = itemData;
        showDividerShadow = needShowDividerShadow;
    }

    @Override
    public CourseOverviewBaseItemData<Type, CourseOverviewBaseItemData> CourseOverviewBaseItemData(CourseOverviewBaseItemData baseData) {
        return new GroupTitleItemData(baseData, showDividerShadow);
    }

    public enum Type{
        NORMAL
    }

    public CourseOverviewBaseItemData getItemData() {
        return wrappedItemData;
    }

    public boolean isShowDividerShadow() {
        return showDividerShadow;
    }

    @Override
    public Type getItemDataType() {
        return Type.NORMAL;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        ItemInfo info = null;
        if (wrappedItemData != null) {
            String headerString = wrappedItemData.getHeaderString(context, isOrganization);

            // The header is both the first ItemInfo value and the argument of the format resource
            // that gives the second; a non-null context is needed here.
            String title = context.getResources().getString(R.string
                    .bb_courseoverview_section_title_ax, headerString);

            info = new ItemInfo(headerString, title);
        } else {
            info = new ItemInfo("", "");
        }

        return info;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Returns null, not an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.TITLE;
    }

    // 存储要显示的Item数据
    public final CourseOverviewBaseItemData wrappedItemData;
    public final boolean showDividerShadow;
}
