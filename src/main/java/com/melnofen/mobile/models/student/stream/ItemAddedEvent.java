/*
 * Native stream item carrying one calendar event, passed to and from the native object as a shared
 * smart pointer. It also carries the id, event type and generate date common to stream items. Each
 * method is a direct JavaCPP call into the matching C++ member, with the id converted through
 * std::string.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ItemAddedEvent")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/ItemAddedEvent.h", link = "BlackboardMobile")
public class ItemAddedEvent extends StreamObject {

    /**
     * Allocates one native object, whereas the other two constructors wrap an existing native
     * address or allocate a native array of size elements.
     */
    public ItemAddedEvent() { allocate(); }
    public ItemAddedEvent(Pointer p) { super(p); }
    public ItemAddedEvent(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::CalendarEvent")
    public native void SetCalendarEvent(CalendarEvent calendarEvent);

    @SmartPtr(retType = "BBMobileSDK::CalendarEvent")
    public native CalendarEvent GetCalendarEvent();

    @Override
    public native void SetId(@StdString String id);
    @Override
    @StdString public native String GetId();

    @Override
    public native void SetStreamEventType(int streamEventType);
    @Override
    public native int GetStreamEventType();

    @Override
    public native void SetGenerateDate(long generateDate);
    @Override
    public native long GetGenerateDate();
}
