/*
 * Plain mutable holder for one entry in the schedule views. It keeps display texts, a view type,
 * time and day slots, a due flag, an event type, a colour string, the backing CalendarItemsModel,
 * a start date and a filter selection. The view type values are layout resource ids, so a value
 * can select and inflate its matching layout directly. It has no logic of its own: each getter
 * returns what the constructor or the matching setter last stored.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.CalendarEventType;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.DaySlot;
import com.melnofen.android.bbcoursecalendar.schedule.week.constants.TimeSlot;
import com.melnofen.android.calendar.FilterSelection;

import java.util.Date;

public class CourseCalendarScheduleItem {

    /**
     * filterSelection, calendarItem and mStartDate are set by neither constructor and stay null
     * until their setters run.
     */
    public FilterSelection filterSelection;
    /**
     * The colour is stored as a plain string, and its format is not checked here.
     */
    public String mEventColor;
    public String primaryText;
    public String secondaryText;
    /**
     * Meant to hold one of the VIEW_TYPE_ constants, though any int is accepted.
     */
    public int viewType;
    public TimeSlot timeSlot;
    public boolean dueItem;
    public CalendarEventType mCalendarEventType;
    public CalendarItemsModel calendarItem;
    public Date mStartDate;
    public DaySlot mDaySlot;

    /**
     * Layout resource ids double as view type values, and each constant names a different layout.
     */
    public static final int VIEW_TYPE_DAY_SIMPLE = R.layout.bb_course_calendar_event_simple_day_item;

    public static final int VIEW_TYPE_DAY_COMPOUND = R.layout.bb_course_calendar_include_content_item_content;
    public static final int VIEW_TYPE_DAY_MONTH_COMPOUND = R.layout.bb_course_calendar_event_day_month_compound_item;

    /**
     * Leaves every field at its default of null, 0 or false, and callers fill it in through the
     * setters. A viewType of 0 matches none of the constants.
     */
    public CourseCalendarScheduleItem() {
    }

    /**
     * The argument order differs from the field order: viewType comes first, and isDueEvent is
     * stored in dueItem.
     */
    public CourseCalendarScheduleItem(int viewType,
                                      String primaryText,
                                      String secondaryText,
                                      TimeSlot timeSlot,
                                      boolean isDueEvent,
                                      CalendarEventType calendarEventType,
                                      String eventColor,
                                      DaySlot daySlot
    ) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.viewType = viewType;
        this.timeSlot = timeSlot;
        this.dueItem = isDueEvent;
        this.mCalendarEventType = calendarEventType;
        this.mEventColor = eventColor;
        this.mDaySlot = daySlot;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getViewType() {
        return viewType;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public TimeSlot getTimeSlot() {
        return timeSlot;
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

    public boolean isDueItem() {
        return dueItem;
    }

    public void setDueItem(boolean dueItem) {
        this.dueItem = dueItem;
    }

    public CalendarEventType getmCalendarEventType() {
        return mCalendarEventType;
    }

    public void setmCalendarEventType(CalendarEventType mCalendarEventType) {
        this.mCalendarEventType = mCalendarEventType;
    }

    public CalendarItemsModel getCalendarItem() {
        return calendarItem;
    }

    public void setCalendarItem(CalendarItemsModel calendarItem) {
        this.calendarItem = calendarItem;
    }

    /**
     * The getter and setter spell it Filterselection with a lower-case s, while the field is named
     * filterSelection.
     */
    public FilterSelection getFilterselection() {
        return filterSelection;
    }

    public void setFilterselection(FilterSelection filterselection) {
        this.filterSelection = filterselection;
    }

    public void setTimeSlot(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getmEventColor() {
        return mEventColor;
    }

    public void setmEventColor(String mEventColor) {
        this.mEventColor = mEventColor;
    }

    public Date getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    public DaySlot getmDaySlot() {
        return mDaySlot;
    }

    public void setmDaySlot(DaySlot mDaySlot) {
        this.mDaySlot = mDaySlot;
    }
}
