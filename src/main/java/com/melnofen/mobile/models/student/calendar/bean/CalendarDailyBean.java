/*
 * Holds one calendar day as plain Java data: a timestamp, a count of items due, and three event
 * lists. The constructor that takes a CalendarDaily copies it into this bean, turning each native
 * event into a CalendarEventBean. toNativeObject goes the other way, building a fresh
 * CalendarDaily from the bean. Both directions hand each event's conversion to CalendarEventBean,
 * so changes to event fields belong there.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.student.calendar.CalendarDaily;
import com.melnofen.mobile.models.student.calendar.CalendarEvent;

import java.util.ArrayList;

public class CalendarDailyBean {
    /**
     * Copied unchanged from the native object; the bean does no unit conversion.
     */
    private long timestamp;
    private int numOfItemsDue;
    private ArrayList<CalendarEventBean> calendarEvents;
    private ArrayList<CalendarEventBean> scheduledEvents;
    private ArrayList<CalendarEventBean> deadlineEvents;

    /**
     * Starts with empty, non-null lists, so the copy constructor can add to them at once; only the
     * setters can later make a list null.
     */
    public CalendarDailyBean() {
        calendarEvents = new ArrayList<CalendarEventBean>();
        scheduledEvents = new ArrayList<CalendarEventBean>();
        deadlineEvents = new ArrayList<CalendarEventBean>();
    }

    public CalendarDailyBean(CalendarDaily calendarDaily) {
        this();
        // A null reference or a pointer with a null address leaves the bean at its defaults:
        // timestamp 0, zero items due and three empty lists.
        if (calendarDaily == null || calendarDaily.isNull()) {
            return;
        }

        this.timestamp = calendarDaily.GetTimestamp();
        this.numOfItemsDue = calendarDaily.GetNumOfItemsDue();

        // Each list is copied only when the native list exists and has a non-null address;
        // otherwise the matching Java list stays empty rather than null.
        if (calendarDaily.GetCalendarEvents() != null && !calendarDaily.GetCalendarEvents().isNull()) {
            for (CalendarEvent calendarEvent : calendarDaily.getCalendarEvents()) {
                CalendarEventBean calendarEventBean = new CalendarEventBean(calendarEvent);
                this.calendarEvents.add(calendarEventBean);
            }
        }

        if (calendarDaily.GetScheduledEvents() != null && !calendarDaily.GetScheduledEvents().isNull()) {
            for (CalendarEvent calendarEvent : calendarDaily.getScheduledEvents()) {
                CalendarEventBean calendarEventBean = new CalendarEventBean(calendarEvent);
                this.scheduledEvents.add(calendarEventBean);
            }
        }

        if (calendarDaily.GetDeadlineEvents() != null && !calendarDaily.GetDeadlineEvents().isNull()) {
            for (CalendarEvent calendarEvent : calendarDaily.getDeadlineEvents()) {
                CalendarEventBean calendarEventBean = new CalendarEventBean(calendarEvent);
                this.deadlineEvents.add(calendarEventBean);
            }
        }
    }

    public void setTimestamp(long value) {
        this.timestamp = value;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setNumOfItemsDue(int value) {
        this.numOfItemsDue = value;
    }

    public int getNumOfItemsDue() {
        return this.numOfItemsDue;
    }

    public void setCalendarEvents(ArrayList<CalendarEventBean> value) {
        this.calendarEvents = value;
    }

    public ArrayList<CalendarEventBean> getCalendarEvents() {
        return this.calendarEvents;
    }

    public void setScheduledEvents(ArrayList<CalendarEventBean> value) {
        this.scheduledEvents = value;
    }

    public ArrayList<CalendarEventBean> getScheduledEvents() {
        return this.scheduledEvents;
    }

    public void setDeadlineEvents(ArrayList<CalendarEventBean> value) {
        this.deadlineEvents = value;
    }

    public ArrayList<CalendarEventBean> getDeadlineEvents() {
        return this.deadlineEvents;
    }

    /**
     * Always returns a new native object, and the primitive fields are written every time, so a
     * default bean yields timestamp 0 and zero items due.
     */
    public CalendarDaily toNativeObject() {
        CalendarDaily result = new CalendarDaily();

        result.SetTimestamp(this.getTimestamp());
        result.SetNumOfItemsDue(this.getNumOfItemsDue());

        // Lists that are null or empty are not written, which leaves the native object's lists as
        // its constructor set them. Null entries are dropped, so a list of three beans with one
        // null yields a native list of two.
        if (this.getCalendarEvents() != null && this.getCalendarEvents().size() > 0) {
            ArrayList<CalendarEvent> calendarEvents = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getCalendarEvents().size(); i++) {
                if (this.getCalendarEvents().get(i) != null) {
                    calendarEvents.add(this.getCalendarEvents().get(i).toNativeObject());
                }
            }
            result.setCalendarEvents(calendarEvents);
        }

        if (this.getScheduledEvents() != null && this.getScheduledEvents().size() > 0) {
            ArrayList<CalendarEvent> scheduledEvents = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getScheduledEvents().size(); i++) {
                if (this.getScheduledEvents().get(i) != null) {
                    scheduledEvents.add(this.getScheduledEvents().get(i).toNativeObject());
                }
            }
            result.setScheduledEvents(scheduledEvents);
        }

        if (this.getDeadlineEvents() != null && this.getDeadlineEvents().size() > 0) {
            ArrayList<CalendarEvent> deadlineEvents = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getDeadlineEvents().size(); i++) {
                if (this.getDeadlineEvents().get(i) != null) {
                    deadlineEvents.add(this.getDeadlineEvents().get(i).toNativeObject());
                }
            }
            result.setDeadlineEvents(deadlineEvents);
        }

        return result;
    }
}
