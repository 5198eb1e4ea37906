package com.melnofen.mobile.models.student.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A reminder attached to a calendar event. It refers back to a CalendarEvent through a smart
 * pointer.
 */
@Platform(
        include = {"deviceapis/models/student/calendar/EventReminder.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("EventReminder")
public class EventReminder extends Pointer {

    public EventReminder() {
        allocate();
    }

    public EventReminder(Pointer p) {
        super(p);
    }

    public EventReminder(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // METHODS

    @SmartPtr(retType = "BBMobileSDK::CalendarEvent")
    public native CalendarEvent GetCalendarEvent();

    @SmartPtr(paramType = "BBMobileSDK::CalendarEvent")
    public native void SetCalendarEvent(CalendarEvent calendarEvent);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    public native int GetMinutesBeforeReminding();

    public native void SetMinutesBeforeReminding(int minutesBeforeReminding);

    // The reminder type is a std::string here, unlike the int type codes on CalendarEvent.
    @StdString
    public native String GetType();

    public native void SetType(@StdString String type);

}
