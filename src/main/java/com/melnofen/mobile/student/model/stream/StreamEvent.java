/*
 * JavaCPP binding for a native stream event, extending StreamObject with one calendar event that
 * is exchanged as a native smart pointer. The three constructors do different things: the first
 * allocates one native object, the second wraps an existing pointer, and the third allocates a
 * native array of the given size.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamEvent")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/stream/StreamEvent.h", link = "BlackboardMobile")
public class StreamEvent extends StreamObject {
    public StreamEvent() {
        allocate();
    }

    /**
     * Allocates nothing; it only addresses the native memory the given pointer already points at.
     */
    public StreamEvent(Pointer p) {
        super(p);
    }

    public StreamEvent(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::CalendarEvent")
    public native CalendarEvent GetCalendarEvent();

    @SmartPtr(paramType = "BBMobileSDK::CalendarEvent")
    public native void SetCalendarEvent(CalendarEvent calendarEvent);
}
