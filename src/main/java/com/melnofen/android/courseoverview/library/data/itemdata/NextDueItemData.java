/*
 * Turns a NextDue summary into the next-due row of a course overview. The constructor classifies
 * the data into a Type. generateShowingStyle maps that Type to an icon, a subtitle colour selector
 * and a font weight. buildTitleTexts produces the title and subtitle texts, built lazily on the
 * first getTitle or getSubTitleList call and cached through the shared loaded flag, so the context
 * of that first call is the one used.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;
import android.content.res.ColorStateList;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:    课程概览Item需要显示的数据
 */
public class NextDueItemData extends CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue> {

    public NextDueItemData(NextDue nextDue,UserType userType) {
        if (userType != null) {
            this.userType = userType;
        }
        mNextDue = nextDue;
        // The event list is taken by reference from the NextDue; if there is none, an empty list
        // is used so later size checks never see null.
        if (nextDue != null && nextDue.getAssignmentEvents() != null) {
            mAssignmentEvents = nextDue.getAssignmentEvents();
        } else {
            mAssignmentEvents = new ArrayList<AssignmentEvent>();
        }
        mType = parserTypeFromAssignments(mNextDue);
    }

    @Override
    public CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue> CourseOverviewBaseItemData(NextDue baseData) {
        return new NextDueItemData(baseData, null);
    }

    @Override
    public AssignmentEvent.Type getItemDataType() {
        return AssignmentEvent.Type.ASSIGNMENT_EVENT;
    }

    /**
     * Must run before the icon, selector and font getters, which return 0 or null until then, and
     * needs a non-null context. Over-due types get the alert icon, the red subtitle selector and
     * the semi-bold font; the other types get the normal icon, the normal selector and the regular
     * font.
     */
    public void generateShowingStyle(Context cxt) {
        switch (mType) {
            //alert case: over due
            case MULTIPLE_ASSIGNMENTS_WITH_OVER_DUE:
            case ONE_ASSIGNMENT_WITH_OVER_DUE:
                startIconResource = R.drawable.course_overview_calendar_start_icon_alert_selector;
                subTitleSelector = cxt.getResources().getColorStateList(R.color.course_overview_item_sub_title_red_text_color_selector);
                subTitleFontStyle = BbKitFontStyle.SEMI_BOLD;
                break;
            case NONE_ASSIGNMENT:
                startIconResource = R.drawable.course_overview_calendar_start_icon_selector;
                subTitleSelector = cxt.getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector);
                subTitleFontStyle = BbKitFontStyle.REGULAR;
                break;
            case MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE:
            case ONE_ASSIGNMENT_WITHOUT_OVER_DUE:

                startIconResource = R.drawable.course_overview_calendar_start_icon_selector;
                subTitleSelector = cxt.getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector);
                subTitleFontStyle = BbKitFontStyle.REGULAR;
                break;
        }
    }

    public int getStartIconResource() {
        return startIconResource;
    }

    public UserType getUserType() {
        return userType;
    }

    public ColorStateList getSubTitleSelector() {
        return subTitleSelector;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public BbKitFontStyle getSubTitleFontStyle() {
        return subTitleFontStyle;
    }

    public void setStartIconResource(int startIconResource) {
        this.startIconResource = startIconResource;
    }

    public int startIconResource;

    public BbKitFontStyle subTitleFontStyle;

    public ColorStateList subTitleSelector;

    public ColorStateList getLeftIconSelector() {
        return null;
    }

    /**
     * Also writes its result into mType. A null NextDue, a count of 0 or Integer.MAX_VALUE, or an
     * empty event list gives NONE_ASSIGNMENT. A count of 1 with one event gives
     * ONE_ASSIGNMENT_WITHOUT_OVER_DUE, and a count and size both above 1 give
     * MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE. Other mixes, such as a count of 1 with three events,
     * match nothing, so mType keeps its value, which is NONE_ASSIGNMENT right after construction.
     */
    public Type parserTypeFromAssignments(NextDue nextDue) {

        if (nextDue == null || nextDue.getNextDueNum() == Integer.MAX_VALUE || nextDue.getNextDueNum() == 0 ||
                CollectionUtil.isEmpty(nextDue.getAssignmentEvents())) {

            mType = Type.NONE_ASSIGNMENT;

        } else if (nextDue.getNextDueNum() == 1 && CollectionUtil.size(nextDue.getAssignmentEvents()) == 1) {

            mType = Type.ONE_ASSIGNMENT_WITHOUT_OVER_DUE;

        } else if (nextDue.getNextDueNum() > 1 && CollectionUtil.size(nextDue.getAssignmentEvents()) > 1) {

            mType = Type.MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE;

        }

        return mType;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.NEXT_DUE;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {

        //缓存第一次渲染出来的数据以后直接使用这些数据
        if (!loaded) {
            loaded = true;
            buildTitleTexts(context, mAssignmentEvents);
        }
        return mTitle;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        if (!loaded) {
            loaded = true;
            buildTitleTexts(context, mAssignmentEvents);
        }
        return mSubTitleList;
    }

    public final void buildTitleTexts(Context context, List<AssignmentEvent> assignments) {

        // Returns before clearing, so the subtitle list keeps whatever it held.
        if (mNextDue == null) {
            return;
        }

        mSubTitleList.clear();

        // Unlike the Type classification, this tests the due day, not the count, for the
        // Integer.MAX_VALUE value.
        if (mNextDue.getNextDueDay() == Integer.MAX_VALUE || mNextDue.getNextDueNum() == 0 || CollectionUtil.size(assignments) == 0) {
            mTitle = new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments), null);
            mSubTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments_subtitle), ""));

        } else if (mNextDue.getNextDueNum() == 1 && CollectionUtil.size(assignments) == 1) {
            mTitle = new ItemInfo(assignments.get(0).getTitle(), null);

            // Day 0 shows due today and day 1 due tomorrow. A larger day uses a plural resource
            // with the day as both quantity and argument, for example 3. A negative day only logs
            // an error and leaves the subtitle list empty.
            if (mNextDue.getNextDueDay() == 0) {
                mSubTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_due_today), null));
            } else if (mNextDue.getNextDueDay() == 1) {
                mSubTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_due_tomorrow), null));
            } else if (mNextDue.getNextDueDay() > 1) {
                mSubTitleList.add(new ItemInfo(context.getResources().getQuantityString(R.plurals.bb_courseoverview_nextdue_one_assignment_time_format, mNextDue.getNextDueDay(), mNextDue.getNextDueDay()), null));
            } else {
                Logr.error("next due day is wrong!!!");
            }

        } else if (mNextDue.getNextDueNum() > 1 || CollectionUtil.size(assignments) > 1) {
            mTitle = new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_multiple_items_due, mNextDue.getNextDueNum()), null);
            mSubTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments_subtitle), null));
        } else {
            mTitle = new ItemInfo("", "");
            mSubTitleList.add(new ItemInfo("", ""));
        }
    }

    public Type getType() {
        return mType;
    }

    public enum Type {
        NONE_ASSIGNMENT, // 0 assignment
        ONE_ASSIGNMENT_WITHOUT_OVER_DUE,
        ONE_ASSIGNMENT_WITH_OVER_DUE,
        MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE,
        MULTIPLE_ASSIGNMENTS_WITH_OVER_DUE
    }

    public enum UserType{
        INS,
        STU
    }

    protected NextDue mNextDue; // 存储服务数据

    protected List<AssignmentEvent> mAssignmentEvents;

    public boolean loaded;

    protected Type mType = Type.NONE_ASSIGNMENT;

    public UserType userType = UserType.INS;
}
