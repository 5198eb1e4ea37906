/*
 * Wraps a single calendar event for the stream. calendarEvent is null until setCalendarEvent is
 * called.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamEventBean extends BbStreamObjectBean
{
	public BbStreamCalendarEventBean calendarEvent;

	public BbStreamCalendarEventBean getCalendarEvent()
	{
		return this.calendarEvent;
	}

	public void setCalendarEvent(BbStreamCalendarEventBean calendarEvent)
	{
		this.calendarEvent = calendarEvent;
	}
}
