/*
 * Holds a copy of one native event reminder, together with a full copy of its calendar event when
 * one is present. Copying that event copies its reminders again, so a per-thread flag marks that
 * an event copy is under way, and nested reminders skip their event. toNativeObject builds a new
 * EventReminder and converts the event too, if one is set.
 */
package com.melnofen.mobile.models.student.calendar.bean;

import com.melnofen.mobile.models.student.calendar.EventReminder;

public class EventReminderBean {
    private String id;
    private int minutesBeforeReminding;
    private String type;

    private CalendarEventBean calendarEvent;

    /**
     * Kept per thread so copies running on different threads do not suppress each other's event
     * copies. An absent or false value means no copy is under way.
     */
    private static final ThreadLocal<Boolean> COPYING_EVENT = new ThreadLocal<Boolean>();

    public EventReminderBean() {

    }

    public EventReminderBean(EventReminder eventReminder) {
        this();
        if (eventReminder == null || eventReminder.isNull()) {
            return;
        }

        this.id = eventReminder.GetId();
        this.minutesBeforeReminding = eventReminder.GetMinutesBeforeReminding();
        this.type = eventReminder.GetType();

        // The event is copied as a full CalendarEventBean. That copy in turn copies the event's
        // own reminders, which are copied without their event.
        if (!Boolean.TRUE.equals(COPYING_EVENT.get())
                && eventReminder.GetCalendarEvent() != null && !eventReminder.GetCalendarEvent().isNull()) {
            COPYING_EVENT.set(Boolean.TRUE);
            // The finally block clears the flag even if the event copy throws, so later reminders
            // on this thread still copy their events.
            try {
                this.calendarEvent = new CalendarEventBean(eventReminder.GetCalendarEvent());
            } finally {
                COPYING_EVENT.remove();
            }
        }
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public void setMinutesBeforeReminding(int value) {
        this.minutesBeforeReminding = value;
    }

    public int getMinutesBeforeReminding() {
        return this.minutesBeforeReminding;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getType() {
        return this.type;
    }

    public void setCalendarEvent(CalendarEventBean value) {
        this.calendarEvent = value;
    }

    public CalendarEventBean getCalendarEvent() {
        return this.calendarEvent;
    }

    public EventReminder toNativeObject() {
        EventReminder result = new EventReminder();
        if (this.getId() != null) {
            result.SetId(this.getId());
        }
        result.SetMinutesBeforeReminding(this.getMinutesBeforeReminding());
        if (this.getType() != null) {
            result.SetType(this.getType());
        }
        // Converts the held event, which converts its own reminders in turn. Reminders built
        // during an event copy have no event, so the chain stops there.
        if(this.getCalendarEvent() != null) {
            result.SetCalendarEvent(this.getCalendarEvent().toNativeObject());
        }
        return result;
    }
}
