/*
 * Mirrors a native DayTime as a day-of-week number and an int array of times. The constructor
 * copies them in, and toNativeObject writes them back into a new native DayTime.
 */
package com.melnofen.mobile.models.apt.common.bean;

import com.melnofen.mobile.models.apt.common.DayTime;

public class DayTimeBean {
    private int dayOfWeek;

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Stored as the very array reference that was set or read, so editing that array afterwards
     * changes what toNativeObject sends.
     */
    private int[] times;

    public DayTimeBean() {}

    public DayTimeBean(DayTime dayTime) {
        if (dayTime != null && !dayTime.isNull()) {
            dayOfWeek = dayTime.GetDayOfWeek();
            times = dayTime.GetTimes();
        }
    }

    public int[] getTimes() {
        return times;
    }

    public void setTimes(int[] times) {
        this.times = times;
    }

    public DayTime toNativeObject() {
        DayTime dayTime = new DayTime();
        dayTime.SetDayOfWeek(getDayOfWeek());
        dayTime.SetTimes(getTimes());
        return dayTime;
    }
}
