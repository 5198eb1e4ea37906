/*
 * Wraps one CalendarItemBean and converts it to and from the native CalendarItemReq, passing the
 * item through CalendarItemBean's constructor and toNativeObject.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarItemReq;

/**
 * This bean is used to populate data which contain a calendar item request information.
 *
 *
 */

public class CalendarItemReqBean {
    private CalendarItemBean CalendarItem;


    public CalendarItemReqBean() {
    }

    public CalendarItemReqBean(CalendarItemReq calendarItemReq)
    {
        // A null or isNull request, or one whose item is null or isNull, leaves CalendarItem null.
        if ((calendarItemReq == null) || (calendarItemReq.isNull())) return;
        if ((calendarItemReq.GetCalendarItem() != null) && (!calendarItemReq.GetCalendarItem().isNull()))
        {
            this.CalendarItem = new  CalendarItemBean(calendarItemReq.GetCalendarItem());
        }

    }

    public void convertToNativeObject(CalendarItemReq calendarItemReq)
    {
        // With a null item nothing is set, so toNativeObject then returns a request whose item was
        // never assigned here.
        if (this.getCalendarItem() != null)
            calendarItemReq.SetCalendarItem(this.getCalendarItem().toNativeObject());
    }

    public CalendarItemBean getCalendarItem() {
        return CalendarItem;
    }

    public void setCalendarItem(CalendarItemBean calendarItem) {
        CalendarItem = calendarItem;
    }

    public CalendarItemReq toNativeObject() {
        CalendarItemReq calendarItemReq = new CalendarItemReq();
        this.convertToNativeObject(calendarItemReq);
        return calendarItemReq;
    }
}
