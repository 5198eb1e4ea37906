/*
 * Binds a native stream item that carries a calendar event as a smart pointer to a native
 * CalendarEvent. Its id, date, type and other common fields come from StreamObject and are not
 * redeclared here.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamEvent")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/StreamEvent.h", link = "BlackboardMobile")
public class StreamEvent extends StreamObject {

    public StreamEvent(){
        allocate();
    }

    public StreamEvent(Pointer p){
        super(p);
    }

    /**
     * Allocates a native array of size items; position picks the element.
     */
    public StreamEvent(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @SmartPtr(retType = "BBMobileSDK::CalendarEvent")CalendarEvent GetCalendarEvent();
    public native @SmartPtr(paramType = "BBMobileSDK::CalendarEvent") void SetCalendarEvent(CalendarEvent evt);
}
