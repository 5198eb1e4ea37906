/*
 * Holds a reminder's identifier, its minutes-before offset, its type and its owning event as a
 * bean, copying from and back to a native EventReminder. A per-thread flag guards the constructor
 * so that an event copy started from a reminder does not lead to endless nested copying.
 * toNativeObject builds the native form directly, writing the non-null strings and the event when
 * present.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.EventReminder;


public class EventReminderBean {
	private String id;
	private int minutesBeforeReminding;
	private String type;
	private CalendarEventBean calendarEvent;
	/**
	 * Set only for the duration of the nested event copy; because it is ThreadLocal, copies
	 * running on other threads are unaffected.
	 */
	private static final ThreadLocal<Boolean> COPYING_EVENT = new ThreadLocal<Boolean>();
	
	public EventReminderBean() {
		
	}

    public EventReminderBean(EventReminder val) {
        if (val == null || val.isNull()) {
            return;
        }
        id = val.GetId();
        minutesBeforeReminding = val.GetMinutesBeforeReminding();
        type = val.GetType();
        // A reminder copied inside its event's copy is copied without the event.
        if (!Boolean.TRUE.equals(COPYING_EVENT.get())
                && val.GetCalendarEvent() != null && !val.GetCalendarEvent().isNull()) {
            // While CalendarEventBean runs below, any EventReminderBean constructed on this thread
            // sees the flag and leaves its own event null.
            COPYING_EVENT.set(Boolean.TRUE);
            try {
                calendarEvent = new CalendarEventBean(val.GetCalendarEvent());
            } finally {
                // Removed in finally so that an exception from the event copy cannot leave the
                // flag set and make later reminders on this thread skip their events.
                COPYING_EVENT.remove();
            }
        }
    }

	public CalendarEventBean getCalendarEvent() {
		return calendarEvent;
	}

	public String getId() {
		return id;
	}

	public int getMinutesBeforeReminding() {
		return minutesBeforeReminding;
	}

	public String getType() {
		return type;
	}

	public void setCalendarEvent(CalendarEventBean calendarEvent) {
		this.calendarEvent = calendarEvent;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMinutesBeforeReminding(int minutesBeforeReminding) {
		this.minutesBeforeReminding = minutesBeforeReminding;
	}

	public void setType(String type) {
		this.type = type;
	}

	public EventReminder toNativeObject() {
		EventReminder tmp = new EventReminder();
		if (getId() != null) {
			tmp.SetId(getId());
		}
		// Always written, so an unset offset goes out as 0.
		tmp.SetMinutesBeforeReminding(getMinutesBeforeReminding());
		if (getType() != null) {
			tmp.SetType(getType());
		}
		if (getCalendarEvent() != null) {
			tmp.SetCalendarEvent(getCalendarEvent().toNativeObject());
		}
		return tmp;
	}
	
}
