package com.melnofen.mobile.planner.model.calendar.bean;

import com.melnofen.mobile.planner.model.calendar.DateFormat;

/**
 * Java-side copy of a native DateFormat: year, month, day and an offset string.
 */
public class DateFormatBean {

    private int year;
    private int month;
    private int day;
    private String timeZoneOffset;

    public DateFormatBean() {
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * All four values are always written, so an unset bean sends zeros and a null offset.
     */
    public DateFormat toNativeObject() {
        DateFormat dateFormat = new DateFormat();
        dateFormat.SetYear(getYear());
        dateFormat.SetMonth(getMonth());
        dateFormat.SetDay(getDay());
        dateFormat.SetTimeZoneOffset(getTimeZoneOffset());
        return dateFormat;
    }

    /**
     * On null input every value stays 0 and the offset null.
     */
    public DateFormatBean(DateFormat dateFormat) {
        if (dateFormat == null || dateFormat.isNull())
            return;
        year = dateFormat.GetYear();
        month = dateFormat.GetMonth();
        day = dateFormat.GetDay();
        timeZoneOffset = dateFormat.GetTimeZoneOffset();
    }
}
