/*
 * Holds one row of the course calendar timeline: a layout-resource view type, two display strings
 * and the schedule items shown under that row. The primary text is parsed with the "hh:mm a"
 * pattern through CourseCalendarUtil to derive the row's minute weight, whether it is the current
 * time and whether it is a whole time. These values are recomputed on every call rather than
 * stored, so changing primaryText changes all three.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;

import java.util.List;

public class CourseCalendarTimelineStaticItem {
    /**
     * View types are layout resource ids, so the timeline adapter inflates them directly as
     * layouts.
     */
    public static final int VIEW_TYPE_DAY = R.layout.bb_course_calendar_timeline_item_holder;
    public static final int VIEW_TYPE_MONTH = R.layout.bb_course_calendar_timeline_month_item_holder;

    //primary text holds the "hh:mm a" time used to calculate time relative data
    public String primaryText;
    public String secondaryText;
    public int viewType;
    public List itemList;

    public CourseCalendarTimelineStaticItem(int viewType, String primaryText, String secondaryText, List<CourseCalendarScheduleItem> itemList) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.viewType = viewType;
        this.itemList = itemList;
    }

    public CourseCalendarTimelineStaticItem() {
    }

    public List<CourseCalendarScheduleItem> getItemList() {
        return this.itemList;
    }

    /**
     * The weight is only meaningful when primaryText follows the "hh:mm a" pattern, because it is
     * parsed from that text on each call.
     */
    public int getItemWeight() {
        return CourseCalendarUtil.getMinutesFromTime(this.primaryText, "hh:mm a");
    }

    public String getPrimaryText() {
        return this.primaryText;
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * The timeline adapter's syncUpTime uses this to choose which day rows to rebind.
     */
    public boolean isNowItem() {
        return CourseCalendarUtil.isCurrentTime(this.primaryText, "hh:mm a");
    }

    public boolean isWholeTimeItem() {
        return CourseCalendarUtil.isWholeTime(this.primaryText, "hh:mm a");
    }

    public void setItemList(List<CourseCalendarScheduleItem> itemList) {
        this.itemList = itemList;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
