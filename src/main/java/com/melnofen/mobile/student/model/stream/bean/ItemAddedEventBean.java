/*
 * Wraps an item-added event that carries one calendar event. On the way in it is copied into a
 * CalendarEventBean; on the way out it goes back through that bean's toNativeObject, together with
 * the id, event type and generation date.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.student.model.stream.ItemAddedEvent;

public class ItemAddedEventBean extends StreamObjectBean{
	
	public ItemAddedEventBean(ItemAddedEvent itemAddedEvent) {
		super(itemAddedEvent);
		if (itemAddedEvent != null && !itemAddedEvent.isNull()) {
			// calendarEvent stays null when the native event is missing or flagged by isNull(),
			// and toNativeObject then leaves it unset.
			if (itemAddedEvent.GetCalendarEvent() != null && !itemAddedEvent.GetCalendarEvent().isNull()) {
				calendarEvent = new CalendarEventBean(itemAddedEvent.GetCalendarEvent());
			}
		}
	}

	public ItemAddedEventBean() {

	}

	private com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean calendarEvent;

	public com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean getCalendarEvent() {
		return calendarEvent;
	}

	public void setCalendarEvent(com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean calendarEvent) {
		this.calendarEvent = calendarEvent;
	}

	public ItemAddedEvent toNativeObject() {
		ItemAddedEvent itemAddedEvent = new ItemAddedEvent();
		if (getId() != null) {
			itemAddedEvent.SetId(getId());
		}
		itemAddedEvent.SetStreamEventType(getStreamEventType());
		itemAddedEvent.SetGenerateDate(getGenerateDate());
		if (getCalendarEvent() != null) {
			itemAddedEvent.SetCalendarEvent(getCalendarEvent().toNativeObject());
		}
		return itemAddedEvent;
	}

}
