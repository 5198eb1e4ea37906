/*
 * Builds an instructor row from an Instructor. The constructor fills the title with the user name,
 * a single subtitle with the role, the left icon with the avatar URL, and availability from the
 * closed flag. getTitle and getSubTitleList refresh the ax strings of those items from the stored
 * instructor on every call.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class InstructorItemData extends CourseOverviewBaseItemData<Instructor.Type, Instructor> {

    public InstructorItemData(Instructor _instructor) {
        // With a null instructor nothing is filled: the title stays null, the subtitles stay empty
        // and available is false. getInitialString needs a non-null instructor.
        if (_instructor != null) {
            this.instructor = _instructor;

            mTitle = new ItemInfo(_instructor.getUserName(), null);
            mSubTitleList.add(new ItemInfo(_instructor.getRole(), null));
            mLeftIconUrl = _instructor.getAvatarUrl();
            available = !_instructor.getIsClosed();
        }
    }

    @Override
    public Instructor.Type getItemDataType() {
        return Instructor.Type.INSTRUCTOR;
    }

    @Override
    public CourseOverviewBaseItemData<Instructor.Type, Instructor> CourseOverviewBaseItemData(Instructor baseData) {
        return new InstructorItemData(baseData);
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        if (instructor != null) {
            mTitle.setAxString(instructor.getUserName());
        }
        return mTitle;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // The constructor adds the role item as the first entry whenever it gets an instructor,
        // and that is the entry whose ax string is refreshed here.
        if (CollectionUtil.isNotEmpty(mSubTitleList)) {
            mSubTitleList.get(0).setAxString(instructor.getRole());
        }

        return mSubTitleList;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.INSTRUCTOR;
    }


    public String getInitialString(){
        return instructor.getInitial();
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isNeedShowBottomLine() {
        return needShowBottomLine;
    }

    public void setNeedShowBottomLine(boolean needShowBottomLine) {
        this.needShowBottomLine = needShowBottomLine;
    }

    // 保存实例数据
    public Instructor instructor;
    /**
     * Defaults to true; setNeedShowBottomLine turns it off.
     */
    public boolean needShowBottomLine = true; // 默认显示下划线
    public boolean available ;
}
