/*
 * Native stream item that adds only a calendar event, passed both ways as a shared smart pointer,
 * to the fields it inherits from StreamObject. It does not redeclare the id, event type and
 * generate date accessors, so calls to them use the native declarations in StreamObject.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamEvent")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamEvent.h", link = "BlackboardMobile")
public class StreamEvent extends StreamObject {

    public StreamEvent() { allocate(); }
    public StreamEvent(Pointer p) { super(p); }
    public StreamEvent(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::CalendarEvent")
    public native void SetCalendarEvent(CalendarEvent calendarEvent);

    @SmartPtr(retType = "BBMobileSDK::CalendarEvent")
    public native CalendarEvent GetCalendarEvent();
}
