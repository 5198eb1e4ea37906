/*
 * Wraps a general stream event with an optional calendar event. toNativeObject writes back every
 * shared field: id, type, generation date, the new, clickable and dismissible flags, notification
 * id, avatar URL, creator and commenter count. It then adds the converted calendar event.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.student.model.stream.StreamEvent;

public class StreamEventBean extends StreamObjectBean {
	
	public StreamEventBean(StreamEvent streamEvent) {
		super(streamEvent);
		if (streamEvent != null && !streamEvent.isNull()) {
			// The calendar event stays null when the native one is missing or flagged by isNull().
			if (streamEvent.GetCalendarEvent() != null && !streamEvent.GetCalendarEvent().isNull()) {
				calendarEvent = new CalendarEventBean(streamEvent.GetCalendarEvent());
			}
		}
	}
	
	public StreamEventBean() {

	}

	private CalendarEventBean calendarEvent;

	public CalendarEventBean getCalendarEvent() {
		return calendarEvent;
	}

	public void setCalendarEvent(CalendarEventBean calendarEvent) {
		this.calendarEvent = calendarEvent;
	}
	
	public StreamEvent toNativeObject() {
		StreamEvent streamEvent = new StreamEvent();
		if (getId() != null) {
			streamEvent.SetId(getId());
		}
		streamEvent.SetStreamEventType(getStreamEventType());
		streamEvent.SetGenerateDate(getGenerateDate());
		streamEvent.SetIsNew(getIsNew());
		streamEvent.SetIsClickable(getIsClickable());
		streamEvent.SetIsDismissible(getIsDismissible());
		// Null strings and a null creator are skipped, so the native defaults stay. The boolean
		// and count fields are always written, which gives false and 0 for an empty bean.
		if (getNotificationId() != null) {
			streamEvent.SetNotificationId(getNotificationId());
		}
		if (getAvatarUrl() != null) {
			streamEvent.SetAvatarUrl(getAvatarUrl());
		}
		if (getCreator() != null) {
			streamEvent.SetCreator(getCreator().toNativeObject());
		}
		streamEvent.SetTotalUsersCommented(getTotalUsersCommented());
		if (getCalendarEvent() != null) {
			streamEvent.SetCalendarEvent(getCalendarEvent().toNativeObject());
		}
		return streamEvent;
	}
}
