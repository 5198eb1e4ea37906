/*
 * Mirrors a native course schedule entry in plain Java: day and repeat settings, times, dates,
 * place and an optional nested occurrence-time bean. The constructor copies every field from a
 * native CourseArrangement and wraps occurrence times in their own bean. toNativeObject builds a
 * new native object from the bean's fields, and occurrence times are copied only when present.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.models.student.course.CourseArrangement;

/**
 * Course Arrangement bean class
 */
public class CourseArrangementBean {
    private int dayOfWeek;
    private int[] dayOfWeeks;
    private int repeatType;
    private long startTime;
    private long endTime;
    private String building;
    private String room;
    private long startDate;
    private long endDate;
    private String location;
    private int interval;
    private int dayInMonth;
    /**
     * Stays null when the native entry had no occurrence times, or when the no-arg constructor was
     * used.
     */
    private CourseArrangementOccurrenceTimeBean occurrenceTimes;

    public CourseArrangementBean(CourseArrangement nativeObject) {
        // A null or null-address native entry leaves every field at its Java default: zero, null
        // or an empty reference.
        if (nativeObject != null && !nativeObject.isNull()) {
            dayOfWeek = nativeObject.GetDayOfWeek();
            dayOfWeeks = nativeObject.GetDayOfWeeks();
            repeatType = nativeObject.GetRepeatType();
            startTime = nativeObject.GetStartTime();
            endTime = nativeObject.GetEndTime();
            building = nativeObject.GetBuilding();
            room = nativeObject.GetRoom();
            startDate = nativeObject.GetStartDate();
            endDate = nativeObject.GetEndDate();
            location = nativeObject.GetLocation();
            interval = nativeObject.GetInterval();
            dayInMonth = nativeObject.GetDayInMonth();

            // The native getter is called again for each check and for the wrap, rather than its
            // result being held once.
            if (nativeObject.GetOccurrenceTimes() != null &&
                    !nativeObject.GetOccurrenceTimes().isNull()) {
                occurrenceTimes = new CourseArrangementOccurrenceTimeBean(
                        nativeObject.GetOccurrenceTimes());
            }
        }
    }

    public CourseArrangementBean() {

    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public int[] GetDayOfWeeks() {
        return dayOfWeeks;
    }

    /**
     * Keeps the caller's array by reference.
     */
    public void SetDayOfWeeks(int[] dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    public String getBuilding() {
        return building;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getInterval() {
        return interval;
    }

    public String getLocation() {
        return location;
    }

    public CourseArrangementOccurrenceTimeBean getOccurrenceTimes() {
        return occurrenceTimes;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getRoom() {
        return room;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDayInMonth(int dayInMonth) {
        this.dayInMonth = dayInMonth;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOccurrenceTimes(CourseArrangementOccurrenceTimeBean occurrenceTimes) {
        this.occurrenceTimes = occurrenceTimes;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike the term bean, every scalar, string and array field is passed without a null check,
     * so a bean made by the no-arg constructor sends zeros and nulls to native code. Occurrence
     * times are set only when present.
     */
    public CourseArrangement toNativeObject() {
        CourseArrangement nativeCourseArrangement = new CourseArrangement();
        nativeCourseArrangement.SetDayOfWeek(getDayOfWeek());
        nativeCourseArrangement.SetDayOfWeeks(GetDayOfWeeks());
        nativeCourseArrangement.SetRepeatType(getRepeatType());
        nativeCourseArrangement.SetStartTime(getStartTime());
        nativeCourseArrangement.SetEndTime(getEndTime());
        nativeCourseArrangement.SetBuilding(getBuilding());
        nativeCourseArrangement.SetRoom(getRoom());
        nativeCourseArrangement.SetStartDate(getStartDate());
        nativeCourseArrangement.SetEndDate(getEndDate());
        nativeCourseArrangement.SetLocation(getLocation());
        nativeCourseArrangement.SetInterval(getInterval());
        nativeCourseArrangement.SetDayInMonth(getDayInMonth());

        // With no occurrence-time bean the setter is skipped, leaving the new native object's own
        // value.
        if (getOccurrenceTimes() != null) {
            nativeCourseArrangement.SetOccurrenceTimes(getOccurrenceTimes().toNativeObject());
        }

        return nativeCourseArrangement;
    }
}
