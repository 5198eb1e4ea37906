/*
 * Wraps a native ItemAddedEvent stream item, which carries one calendar event. The event is
 * converted through CalendarEventBean in both directions, and the shared stream fields go through
 * the superclass.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.models.student.stream.ItemAddedEvent;

public class ItemAddedEventBean extends StreamObjectBean {
    private CalendarEventBean calendarEvent;

    public ItemAddedEventBean()
    {

    }

    public ItemAddedEventBean(ItemAddedEvent itemAddedEvent)
    {
        super(itemAddedEvent);

        // The calendar event stays null unless both the item and its event are present and not
        // isNull().
        if (itemAddedEvent != null && !itemAddedEvent.isNull() && itemAddedEvent.GetCalendarEvent() != null && !itemAddedEvent.GetCalendarEvent().isNull()) {
            calendarEvent = new CalendarEventBean(itemAddedEvent.GetCalendarEvent());
        }
    }

    public void setCalendarEvent(CalendarEventBean calendarEvent) {
        this.calendarEvent = calendarEvent;
    }

    /**
     * Gets the CalendarEvent of the ItemAddedEvent.
    */
    public CalendarEventBean getCalendarEvent() {
        return  calendarEvent;
    }

    public ItemAddedEvent toNativeObject()
    {
        ItemAddedEvent itemAddedEvent = new ItemAddedEvent();

        if (getId() != null) {
            itemAddedEvent.SetId(getId());
        }

        itemAddedEvent.SetStreamEventType(getStreamEventType());
        itemAddedEvent.SetGenerateDate(getGenerateDate());

        // A null calendar event is not passed on, so the native item keeps its own default.
        if (getCalendarEvent() != null) {
            itemAddedEvent.SetCalendarEvent(getCalendarEvent().toNativeObject());
        }

        return itemAddedEvent;
    }
}
