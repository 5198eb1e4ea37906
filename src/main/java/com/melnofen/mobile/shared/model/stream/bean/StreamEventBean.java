/*
 * Wraps a native StreamEvent in a bean that adds an optional calendar event to the shared stream
 * fields, and builds a new native StreamEvent back from it. The constructor lets StreamObjectBean
 * copy the shared fields first and then wraps the calendar event; toNativeObject fills the shared
 * fields through convertToNativeObject before attaching it.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.stream.StreamEvent;

public class StreamEventBean extends StreamObjectBean {

    public StreamEventBean() {}

    public StreamEventBean(StreamEvent nativeObject) {
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull()) {
            if (nativeObject.GetCalendarEvent() != null && !nativeObject.GetCalendarEvent().isNull()) {
                // Left null when the native event has no calendar event or it is flagged null.
                this.calendarEvent = new CalendarEventBean(nativeObject.GetCalendarEvent());
            }
        }
    }

    private CalendarEventBean calendarEvent;

    public CalendarEventBean getCalendarEvent() {
        return calendarEvent;
    }

    @Override
    public StreamEvent toNativeObject() {
        // The calendar event is set only when calendarEvent is not null.
        StreamEvent nativeObject = new StreamEvent();
        convertToNativeObject(nativeObject);
        if (this.getCalendarEvent() != null) {
            nativeObject.SetCalendarEvent(this.getCalendarEvent().toNativeObject());
        }

        return nativeObject;
    }

    public void setCalendarEvent(CalendarEventBean calendarEvent) {
        this.calendarEvent = calendarEvent;
    }
}
