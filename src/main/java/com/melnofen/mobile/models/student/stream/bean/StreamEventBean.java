/*
 * Wraps a native StreamEvent stream item holding one calendar event, converted through
 * CalendarEventBean both ways. The superclass copies id, event type and generate date.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.models.student.stream.StreamEvent;

public class StreamEventBean extends StreamObjectBean {
    private CalendarEventBean calendarEvent;

    public StreamEventBean()
    {

    }

    public StreamEventBean(StreamEvent streamEvent)
    {
        super(streamEvent);

        // The calendar event stays null unless both the stream event and its calendar event are
        // present and not isNull().
        if (streamEvent != null && !streamEvent.isNull() && streamEvent.GetCalendarEvent() != null && !streamEvent.GetCalendarEvent().isNull()) {
            calendarEvent = new CalendarEventBean(streamEvent.GetCalendarEvent());
        }
    }

    public void setCalendarEvent(CalendarEventBean calendarEvent) {
        this.calendarEvent = calendarEvent;
    }

    /**
     * Gets the CalendarEvent of the StreamEvent.
    */
    public CalendarEventBean getCalendarEvent() {
        return  calendarEvent;
    }

    public StreamEvent toNativeObject()
    {
        StreamEvent streamEvent = new StreamEvent();

        if (getId() != null) {
            streamEvent.SetId(getId());
        }

        streamEvent.SetStreamEventType(getStreamEventType());
        streamEvent.SetGenerateDate(getGenerateDate());

        // A null calendar event is skipped, leaving the native item's own default in place.
        if (getCalendarEvent() != null) {
            streamEvent.SetCalendarEvent(getCalendarEvent().toNativeObject());
        }

        return streamEvent;
    }
}
