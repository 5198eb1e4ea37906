/*
 * Mutable carrier for one calendar query result: the list of daily beans plus two cache flags, all
 * filled through setters after the no-argument constructor.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;

public class CalendarResponseData {
    /**
     * Defaults to false; createCalendarResponse in CalendarServiceSdk never sets it, so it stays
     * false unless setCacheExpired is called.
     */
    public boolean cacheExpired;
    public boolean cacheComplete;
    public ArrayList<CalendarDailyBean> calendarDailyBeanList;

    public CalendarResponseData() {
    }

    public ArrayList<CalendarDailyBean> getCalendarDailyBeanList() {
        return this.calendarDailyBeanList;
    }

    public boolean isCacheComplete() {
        return this.cacheComplete;
    }

    public boolean isCacheExpired() {
        return this.cacheExpired;
    }

    public void setCacheComplete(final boolean isCacheComplete) {
        this.cacheComplete = isCacheComplete;
    }

    public void setCacheExpired(final boolean isCacheExpired) {
        this.cacheExpired = isCacheExpired;
    }

    public void setCalendarDailyBeanList(
            final ArrayList<CalendarDailyBean> calendarDailyBeanList) {
        // Keeps the caller's list reference as given, so later edits to that list show through
        // getCalendarDailyBeanList.
        this.calendarDailyBeanList = calendarDailyBeanList;
    }
}
