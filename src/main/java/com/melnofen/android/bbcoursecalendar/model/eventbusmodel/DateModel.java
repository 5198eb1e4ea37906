package com.melnofen.android.bbcoursecalendar.model.eventbusmodel;

/**
 * The model of the selected date event: the date picked in the calendar header, in milliseconds.
 */
public class DateModel {
    public final long mDate;

    public DateModel(long date) {
        this.mDate = date;
    }

    public long getDate() {
        return mDate;
    }
}
