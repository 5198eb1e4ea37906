/*
 * Binds a native stream item that carries a calendar event, passed both ways as a smart pointer to
 * a native CalendarEvent. It also redeclares the id, generation date and event type accessors from
 * StreamObject.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ItemAddedEvent")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/ItemAddedEvent.h", link = "BlackboardMobile")
public class ItemAddedEvent extends StreamObject {
    /**
     * Runs the native default constructor.
     */
    public ItemAddedEvent(){
        allocate();
    }

    /**
     * Wraps an existing native object at p's address without allocating.
     */
    public ItemAddedEvent(Pointer p){
        super(p);
    }

    /**
     * Allocates a native array of size items; position picks the element.
     */
    public ItemAddedEvent(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The returned CalendarEvent wraps the object behind the native smart pointer.
     */
    public native @SmartPtr(retType = "BBMobileSDK::CalendarEvent") CalendarEvent GetCalendarEvent();
    public native @SmartPtr(paramType = "BBMobileSDK::CalendarEvent") void SetCalendarEvent(CalendarEvent evt);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);

}
