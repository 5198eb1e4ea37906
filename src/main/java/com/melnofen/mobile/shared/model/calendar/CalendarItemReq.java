/*
 * JavaCPP binding for the native BBMobileSDK::CalendarItemReq class. It holds one CalendarItem
 * behind a native smart pointer.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") 
@Name("CalendarItemReq")
@Platform(include={"shared/model/calendar/CalendarItem.h", "shared/model/calendar/CalendarItemReq.h"}, link = "BlackboardMobile")
public class CalendarItemReq extends Pointer {

    public CalendarItemReq() { allocate(); }
    private native void allocate();
    public CalendarItemReq(Pointer p) { super(p); }
    public CalendarItemReq(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // The getter wraps the CalendarItem held by the smart pointer. The setter passes a
    // CalendarItem wrapper in as the smart pointer's parameter type.
    public native @SmartPtr(retType="BBMobileSDK::CalendarItem") CalendarItem GetCalendarItem();
    public native @SmartPtr(paramType="BBMobileSDK::CalendarItem") void SetCalendarItem(CalendarItem calendarItem);
}
