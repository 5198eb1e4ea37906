/*
 * Mirrors a native ItemAddedEvent as a bean holding one CalendarEventBean. The ItemAddedEvent
 * constructor wraps the native calendar event when there is one. toNativeObject writes the id when
 * it is non-null, the stream event type, the generate date and the converted calendar event.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.stream.ItemAddedEvent;

public class ItemAddedEventBean extends StreamObjectBean{

    @Override
    public ItemAddedEvent toNativeObject(){
        ItemAddedEvent itemAddedEvent = new ItemAddedEvent();

        if(this.getId() != null)
        {
            itemAddedEvent.SetId(this.getId());
        }

        itemAddedEvent.SetStreamEventType(this.getStreamEventType());
        itemAddedEvent.SetGenerateDate(this.getGenerateDate());

        // A null calendar event bean leaves the native calendar event unset.
        if(this.getCalendarEvent() != null){
            itemAddedEvent.SetCalendarEvent(this.getCalendarEvent().toNativeObject());
        }

        return itemAddedEvent;
    }

    public ItemAddedEventBean(){

    }

    public ItemAddedEventBean(ItemAddedEvent itemAddedEvent){
        super(itemAddedEvent);

        // Stops native reads on a null or zero-address event. calendarEvent stays null then, and
        // also when the native calendar event pointer is null or has a zero address.
        if(itemAddedEvent == null || itemAddedEvent.isNull()){
            return;
        }

        if(itemAddedEvent.GetCalendarEvent() != null && !itemAddedEvent.GetCalendarEvent().isNull()){
            this.setCalendarEvent(new CalendarEventBean(itemAddedEvent.GetCalendarEvent()));
        }
    }

    private CalendarEventBean calendarEvent;

    public CalendarEventBean getCalendarEvent() {
        return this.calendarEvent;
    }

    public void setCalendarEvent(CalendarEventBean index) {
        this.calendarEvent = index;
    }
}
