/*
 * Java peer for a native stream entry that adds a calendar event. Its own field is that event,
 * held by shared pointer, and the rest redeclares StreamObject's generate date, id and event type
 * for this native type.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "student/model/stream/ItemAddedEvent.h", link = "BlackboardMobile")
@Name("ItemAddedEvent")
@Namespace("BBMobileSDK")
public class ItemAddedEvent extends StreamObject {
    /**
     * Wraps an existing native address; the int constructor allocates an array of that many
     * objects, the no-argument one a single object.
     */
    public ItemAddedEvent(Pointer p) { super(p); }
    public ItemAddedEvent(int size) { allocateArray(size); }
    public ItemAddedEvent() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * SmartPtr converts between the native shared pointer and a CalendarEvent peer in both
     * directions.
     */
    public native @SmartPtr(retType="BBMobileSDK::CalendarEvent") CalendarEvent  GetCalendarEvent();
    public native void SetCalendarEvent(@SmartPtr(paramType="BBMobileSDK::CalendarEvent") CalendarEvent d);

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);
}
