/*
 * Carries one flag telling whether calendar events are available. The constructor copies it from a
 * native object, and convertToNativeObject writes it back; toNativeObject applies that step to a
 * new native object.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEventsAvailable;

public class CalendarEventsAvailableBean {
    private boolean isCalendarEventsAvailable;

    public CalendarEventsAvailableBean() {
    }

    public CalendarEventsAvailableBean(CalendarEventsAvailable
    	nativeCalendarEventsAvailable) {
        // A null input, or one wrapping a null pointer, leaves the flag false.
        if( nativeCalendarEventsAvailable != null && !nativeCalendarEventsAvailable.isNull() ) {
            isCalendarEventsAvailable = nativeCalendarEventsAvailable.GetIsCalendarEventsAvailable();
        }
    }

    public void convertToNativeObject( CalendarEventsAvailable retObj ) {
        // The flag is always written, so a bean left at its default sets false on the native
        // object.
        retObj.SetIsCalendarEventsAvailable(isCalendarEventsAvailable());
    }

    public boolean isCalendarEventsAvailable() {
        return isCalendarEventsAvailable;
    }

    public void setIsCalendarEventsAvailable(boolean isCalendarEventsAvailable) {
        this.isCalendarEventsAvailable = isCalendarEventsAvailable;
    }
    
    public CalendarEventsAvailable toNativeObject() {
        CalendarEventsAvailable retObj = new CalendarEventsAvailable();
        this.convertToNativeObject(retObj);

        return retObj;
    }
}
