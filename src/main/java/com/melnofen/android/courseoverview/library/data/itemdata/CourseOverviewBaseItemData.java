/*
 * Abstract base for the rows of a course overview list, each typed by T and built from a source
 * object D. Subclasses supply the title, subtitles, group type and a method that builds a new item
 * from a D. The base keeps the shared title, subtitle list, left icon URL, id, started or upcoming
 * state and a show/hide bit mask. getHeaderString depends on each subclass's getGroupDataType to
 * pick a localized section header.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CourseOverviewBaseItemData<T,D> {

    public static final int INVALAD = -1;

    /**
     * Single-bit flags with values 1, 2, 4, 8, 16 and 32, so several fit in one int and each can
     * be tested with a bitwise AND.
     */
    public static final int LEFT_ICON_MARK = 1;
    public static final int RIGHT_ICON_MARK = 1 << 1;
    public static final int TITLE_MARK = 1 << 2;
    public static final int FIRST_SUB_TITLE_MARK = 1 << 3;
    public static final int SECOND_SUB_TITLE_MARK = 1 << 4;
    public static final int THIRD_SUB_TITLE_MARK = 1 << 5;

    public enum GroupDataType {
        NEED_ATTENTION,
        COURSE_GRADES,
        NEXT_DUE,
        COURSE_MATERIAL,
        INSTRUCTOR,
        TITLE;
    }

    public enum ItemDataState{
        ALREADY, //已经开课
        UP_COMING//还未开课
    }

    protected ItemDataState mState = ItemDataState.UP_COMING;


    protected ItemInfo mTitle;

    protected List<ItemInfo> mSubTitleList = new ArrayList<>();

    protected String mLeftIconUrl;

    /**
     * Returns a new item built from baseData; implementations call their own constructor and leave
     * this instance unchanged.
     */
    public abstract CourseOverviewBaseItemData<T,D> CourseOverviewBaseItemData(D baseData);

    public abstract T getItemDataType();

    public abstract ItemInfo getTitle(Context context, boolean isOrganization);

    public abstract List<ItemInfo> getSubTitleList(Context context);

    public abstract GroupDataType getGroupDataType();

    /**
     * Integer.MAX_VALUE has every bit below the sign bit set, so all six mark bits start on: for
     * example, MAX_VALUE & TITLE_MARK gives 4, not 0.
     */
    protected int mShowHideMark = Integer.MAX_VALUE;

    public int getShowHideMark() {
        return mShowHideMark;
    }

    /**
     * 作用：返回Item的ID
     */
    protected String mId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(ItemInfo title) {
        this.mTitle = title;
    }

    public void addSubTitle(ItemInfo subTitle) {
        if (subTitle != null) {
            mSubTitleList.add(subTitle);
        }
    }

    public String getLeftIconUrl() {
        return mLeftIconUrl;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        this.mLeftIconUrl = leftIconUrl;
    }

    /**
     * A null context, COURSE_GRADES, TITLE or any other unmatched type leaves titleResId at 0,
     * which gives an empty string; INSTRUCTOR with isOrganization true gives the leaders string.
     */
    public String getHeaderString(Context context, boolean isOrganization) {
        if (context == null) {
            return "";
        }
        int titleResId = 0;
        switch (getGroupDataType()) {
            case NEED_ATTENTION:
                titleResId = R.string.bb_courseoverview_needs_attention;
                break;
            case NEXT_DUE:
                titleResId = R.string.bb_courseoverview_next_due;
                break;
            case COURSE_MATERIAL:
                titleResId = isOrganization ? R.string.bb_courseoverview_organization_materials :  R.string.bb_courseoverview_course_materials;
                break;
            case INSTRUCTOR:
                titleResId = isOrganization ? R.string.bb_courseoverview_leaders : R.string.bb_courseoverview_instructors;
                break;
            case COURSE_GRADES:

        }

        return titleResId != 0 ? context.getResources().getString(titleResId) : "";
    }

    /**
     * Null or empty lists are ignored and the current list is kept. A non-empty list is stored by
     * reference, so the caller's later changes show through here.
     */
    public void setSubTitleList(List<ItemInfo> subTitleList) {
        if (CollectionUtil.isNotEmpty(subTitleList)) {
            mSubTitleList = subTitleList;
        }
    }

    public void setState(ItemDataState state) {
        mState = state;
    }

    public ItemDataState getState() {
        return mState;
    }


}
