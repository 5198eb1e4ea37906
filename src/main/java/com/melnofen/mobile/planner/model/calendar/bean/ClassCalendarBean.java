/*
 * Mirrors a native ClassCalendar as a plain Java bean, so class meeting data (place, date range,
 * weekdays, times and their structured formats) can be held and edited on the Java side. The copy
 * constructor reads every field from the native object, and toNativeObject builds a fresh native
 * one from the bean. Nested format beans convert through their own constructor and toNativeObject.
 * A format field stays null whenever the native side has none, and toNativeObject skips those
 * nulls, so a round trip leaves absent formats unset.
 */
package com.melnofen.mobile.planner.model.calendar.bean;

import com.melnofen.mobile.planner.model.calendar.ClassCalendar;

public class ClassCalendarBean {

    private String campusLocation;
    private String room;
    private String building;
    private String startDate;
    private String endDate;
    /**
     * Weekday codes as handed over by the native getter or the setter; the bean stores and passes
     * on the array reference itself, so a caller changing that array later also changes what
     * toNativeObject sends.
     */
    private int[] dayOfWeeks;
    private String startTime;
    private String endTime;
    /**
     * Structured counterparts of the string dates and times; null means the source had no such
     * format, and toNativeObject then leaves that native field untouched.
     */
    private DateFormatBean startDateFormat;
    private DateFormatBean endDateFormat;
    private TimeFormatBean startTimeFormat;
    private TimeFormatBean endTimeFormat;

    public ClassCalendarBean() {
    }

    public String getBuilding() {
        return building;
    }

    public String getCampusLocation() {
        return campusLocation;
    }

    public int[] getDayOfWeeks() {
        return dayOfWeeks;
    }

    public String getEndDate() {
        return endDate;
    }

    public DateFormatBean getEndDateFormat() {
        return endDateFormat;
    }

    public String getEndTime() {
        return endTime;
    }

    public TimeFormatBean getEndTimeFormat() {
        return endTimeFormat;
    }

    public String getRoom() {
        return room;
    }

    public String getStartDate() {
        return startDate;
    }

    public DateFormatBean getStartDateFormat() {
        return startDateFormat;
    }

    public String getStartTime() {
        return startTime;
    }

    public TimeFormatBean getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCampusLocation(String campusLocation) {
        this.campusLocation = campusLocation;
    }

    public void setDayOfWeeks(int[] dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateFormat(DateFormatBean endDateFormat) {
        this.endDateFormat = endDateFormat;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeFormat(TimeFormatBean endTimeFormat) {
        this.endTimeFormat = endTimeFormat;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateFormat(DateFormatBean startDateFormat) {
        this.startDateFormat = startDateFormat;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeFormat(TimeFormatBean startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    /**
     * Builds a new native ClassCalendar: the eight plain fields are always passed on, even when
     * null, while each of the four format beans is converted only if it is set.
     */
    public ClassCalendar toNativeObject() {
        ClassCalendar calendar = new ClassCalendar();
        calendar.SetCampusLocation(getCampusLocation());
        calendar.SetRoom(getRoom());
        calendar.SetBuilding(getBuilding());
        calendar.SetStartDate(getStartDate());
        calendar.SetEndDate(getEndDate());
        calendar.SetDayOfWeeks(getDayOfWeeks());
        calendar.SetStartTime(getStartTime());
        calendar.SetEndTime(getEndTime());
        if (getStartDateFormat() != null) {
            calendar.SetStartDateFormat(getStartDateFormat().toNativeObject());
        }
        if (getEndDateFormat() != null) {
            calendar.SetEndDateFormat(getEndDateFormat().toNativeObject());
        }
        if (getStartTimeFormat() != null) {
            calendar.SetStartTimeFormat(getStartTimeFormat().toNativeObject());
        }
        if (getEndTimeFormat() != null) {
            calendar.SetEndTimeFormat(getEndTimeFormat().toNativeObject());
        }
        return calendar;
    }

    /**
     * A null source, or a wrapper whose native address is null, leaves every field at its default
     * null, so callers get an empty bean rather than an exception.
     */
    public ClassCalendarBean(ClassCalendar calendar) {
        if (calendar == null || calendar.isNull())
            return;
        campusLocation = calendar.GetCampusLocation();
        room = calendar.GetRoom();
        building = calendar.GetBuilding();
        startDate = calendar.GetStartDate();
        endDate = calendar.GetEndDate();
        dayOfWeeks = calendar.GetDayOfWeeks();
        startTime = calendar.GetStartTime();
        endTime = calendar.GetEndTime();
        // Both checks are needed because the getter may return a null reference or a wrapper
        // around a null native pointer; in either case the bean field stays null.
        if (calendar.GetStartDateFormat() != null && !calendar.GetStartDateFormat().isNull()) {
            startDateFormat = new DateFormatBean(calendar.GetStartDateFormat());
        }
        if (calendar.GetEndDateFormat() != null && !calendar.GetEndDateFormat().isNull()) {
            endDateFormat = new DateFormatBean(calendar.GetEndDateFormat());
        }
        if (calendar.GetStartTimeFormat() != null && !calendar.GetStartTimeFormat().isNull()) {
            startTimeFormat = new TimeFormatBean(calendar.GetStartTimeFormat());
        }
        if (calendar.GetEndTimeFormat() != null && !calendar.GetEndTimeFormat().isNull()) {
            endTimeFormat = new TimeFormatBean(calendar.GetEndTimeFormat());
        }
    }
}
