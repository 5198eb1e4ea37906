/*
 * Holds a plain Java copy of one calendar day so the data can be used without touching native
 * memory. The CalendarDaily constructor reads the timestamp and due count, then converts each of
 * the three native event vectors into CalendarEventBean lists. toNativeObject goes the other way,
 * building a fresh native CalendarDaily from the bean's fields and each event bean's own
 * toNativeObject. Both constructors start the three lists empty, so a bean built from nothing or
 * from a null native object still returns non-null lists until a setter replaces them.
 */
package com.melnofen.mobile.student.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.student.model.calendar.CalendarDaily;

import java.util.ArrayList;

public class CalendarDailyBean {
    /**
     * calendarEvents, deadlineEvents and scheduledEvents mirror the three native vectors of the
     * same names; setters may replace them with null, which toNativeObject tolerates.
     */
    private ArrayList<CalendarEventBean> calendarEvents;
    private ArrayList<CalendarEventBean> deadlineEvents;
    private int numOfItemsDue;
    private ArrayList<CalendarEventBean> scheduledEvents;
    private long timestamp;

    public CalendarDailyBean() {
        calendarEvents = new ArrayList<CalendarEventBean>();
        scheduledEvents = new ArrayList<CalendarEventBean>();
        deadlineEvents = new ArrayList<CalendarEventBean>();
    }
    public CalendarDailyBean(CalendarDaily calendarDailyObj) {
        calendarEvents = new ArrayList<CalendarEventBean>();
        scheduledEvents = new ArrayList<CalendarEventBean>();
        deadlineEvents = new ArrayList<CalendarEventBean>();
        // A null or isNull argument leaves the lists empty and timestamp and numOfItemsDue at 0.
        if (calendarDailyObj == null || calendarDailyObj.isNull())
            return;

        this.timestamp = calendarDailyObj.GetTimestamp();
        this.numOfItemsDue = calendarDailyObj.GetNumOfItemsDue();

        // A null or isNull native vector skips conversion and leaves calendarEvents empty;
        // otherwise every element becomes its own CalendarEventBean, in native order.
        if (calendarDailyObj.GetCalendarEvents() != null && !calendarDailyObj.GetCalendarEvents().isNull()) {
            ArrayList<CalendarEvent> calendarEventArrayList = calendarDailyObj.getCalendarEvents();
            for (CalendarEvent singleEventObj : calendarEventArrayList)
            {
                CalendarEventBean singleEventBean = new CalendarEventBean(singleEventObj);
                calendarEvents.add(singleEventBean);
            }
        }

        if (calendarDailyObj.GetScheduledEvents() != null && !calendarDailyObj.GetScheduledEvents().isNull()) {
            ArrayList<CalendarEvent> calendarEventArrayList = calendarDailyObj.getScheduledEvents();
            for (CalendarEvent singleEventObj : calendarEventArrayList)
            {
                CalendarEventBean singleEventBean = new CalendarEventBean(singleEventObj);
                scheduledEvents.add(singleEventBean);
            }
        }

        if (calendarDailyObj.GetDeadlineEvents() != null && !calendarDailyObj.GetDeadlineEvents().isNull()) {
            ArrayList<CalendarEvent> calendarEventArrayList = calendarDailyObj.getDeadlineEvents();
            for (CalendarEvent singleEventObj : calendarEventArrayList)
            {
                CalendarEventBean singleEventBean = new CalendarEventBean(singleEventObj);
                deadlineEvents.add(singleEventBean);
            }
        }

    }
    public ArrayList<CalendarEventBean> getCalendarEvents() {
        return calendarEvents;
    }

    public ArrayList<CalendarEventBean> getDeadlineEvents() {
        return deadlineEvents;
    }

    public int getNumOfItemsDue()
    {
        return numOfItemsDue;
    }

    public ArrayList<CalendarEventBean> getScheduledEvents() {
        return scheduledEvents;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCalendarEvents(ArrayList<CalendarEventBean> calendarEvents) {
        this.calendarEvents = calendarEvents;
    }

    public void setDeadlineEvents(ArrayList<CalendarEventBean> deadlineEvents) {
        this.deadlineEvents = deadlineEvents;
    }

    public void setNumOfItemsDue(int numOfItemsDue) {
        this.numOfItemsDue = numOfItemsDue;
    }

    public void setScheduledEvents(ArrayList<CalendarEventBean> scheduledEvents) {
        this.scheduledEvents = scheduledEvents;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Always returns a new native object, and timestamp and due count are written unconditionally.
     * A list's native setter is called only when that list is non-null and non-empty; otherwise
     * the native field keeps what the new object was constructed with.
     */
    public CalendarDaily toNativeObject() {

        CalendarDaily calendarDaily = new CalendarDaily();
        calendarDaily.SetTimestamp(this.getTimestamp());
        calendarDaily.SetNumOfItemsDue(this.getNumOfItemsDue());

        if (this.getCalendarEvents() != null && this.getCalendarEvents().size() > 0) {

            // Null entries are dropped rather than converted: three beans with one null give a
            // native vector of two events, in the remaining order.
            ArrayList<CalendarEvent> nativeList = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getCalendarEvents().size(); i++) {
                if (this.getCalendarEvents().get(i) != null) {
                    nativeList.add(this.getCalendarEvents().get(i).toNativeObject());
                }
            }
            calendarDaily.setCalendarEvents(nativeList);
        }

        if (this.getScheduledEvents() != null && this.getScheduledEvents().size() > 0) {

            ArrayList<CalendarEvent> nativeList = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getScheduledEvents().size(); i++) {
                if (this.getScheduledEvents().get(i) != null) {
                    nativeList.add(this.getScheduledEvents().get(i).toNativeObject());
                }
            }
            calendarDaily.setScheduledEvents(nativeList);
        }

        if (this.getDeadlineEvents() != null && this.getDeadlineEvents().size() > 0) {

            ArrayList<CalendarEvent> nativeList = new ArrayList<CalendarEvent>();
            for (int i = 0; i < this.getDeadlineEvents().size(); i++) {
                if (this.getDeadlineEvents().get(i) != null) {
                    nativeList.add(this.getDeadlineEvents().get(i).toNativeObject());
                }
            }
            calendarDaily.setDeadlineEvents(nativeList);
        }
        return calendarDaily;
    }
}
