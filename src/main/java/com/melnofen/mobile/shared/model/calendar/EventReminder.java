/*
 * Binds the native BBMobileSDK::EventReminder through JavaCPP, so Java code can create, read and
 * fill reminder objects that live in native memory. The annotations name the header and the
 * library, and each native method forwards to the native member of the same name. A peer comes
 * from one of three constructors: a new native object, a native array, or a wrap of an existing
 * address. AddList then copies Java-held reminders into an array made by the int constructor.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(
        include = {"shared/model/calendar/EventReminder.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("EventReminder")
public class EventReminder extends Pointer {

    public EventReminder() {
        allocate();
    }

    // Wraps an address that already exists, such as one a native getter returned; nothing is
    // allocated.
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

    // The @SmartPtr parameter type makes JavaCPP pass the event as a smart pointer to
    // BBMobileSDK::CalendarEvent, the same form in which the getter above returns it.
    @SmartPtr(paramType = "BBMobileSDK::CalendarEvent")
    public native void SetCalendarEvent(CalendarEvent calendarEvent);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    public native int GetMinutesBeforeReminding();

    public native void SetMinutesBeforeReminding(int minutesBeforeReminding);

    @StdString
    public native String GetType();

    public native void SetType(@StdString String type);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends EventReminder> list) {
        for (int i = 0; i < list.size(); i++) {
            EventReminder slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native copy assignment: it assigns other into the element at this pointer's
    // current position and returns that element by reference.
    public native @Name("operator =") @ByRef EventReminder put(@ByRef EventReminder other);
}
