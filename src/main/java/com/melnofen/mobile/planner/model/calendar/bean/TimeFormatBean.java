/*
 * Holds a native TimeFormat's hour, minute and time zone offset as a plain Java bean, converting
 * in both directions through toNativeObject and the copy constructor.
 */
package com.melnofen.mobile.planner.model.calendar.bean;

import com.melnofen.mobile.planner.model.calendar.TimeFormat;

public class TimeFormatBean {

    private int hour;
    private int minute;
    private String timeZoneOffset;

    public TimeFormatBean() {
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public TimeFormat toNativeObject() {
        TimeFormat timeFormat = new TimeFormat();
        timeFormat.SetHour(getHour());
        timeFormat.SetMinute(getMinute());
        timeFormat.SetTimeZoneOffset(getTimeZoneOffset());
        return timeFormat;
    }

    /**
     * A null or null-address source leaves hour and minute at 0 and the offset null, which
     * toNativeObject would pass on as hour 0, minute 0 and a null offset.
     */
    public TimeFormatBean(TimeFormat timeFormat) {
        if (timeFormat == null || timeFormat.isNull())
            return;
        hour = timeFormat.GetHour();
        minute = timeFormat.GetMinute();
        timeZoneOffset = timeFormat.GetTimeZoneOffset();

    }
}
