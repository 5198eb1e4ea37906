/*
 * JavaCPP binding for the native BBMobileSDK::BackendDynamicCalendarItemProps class. It exposes
 * three boolean flags and three string fields as native getter and setter pairs. Every value lives
 * in the native object; the Java wrapper holds only the pointer.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") 
@Name("BackendDynamicCalendarItemProps")
@Platform(include={"shared/model/calendar/BackendDynamicCalendarItemProps.h"}, link = "BlackboardMobile")
public class BackendDynamicCalendarItemProps extends Pointer {

    // Allocates one native object; the Pointer constructor instead wraps an existing address, and
    // the int constructor allocates an array of size objects.
    public BackendDynamicCalendarItemProps() { allocate(); }
    private native void allocate();
    public BackendDynamicCalendarItemProps(Pointer p) { super(p); }
    public BackendDynamicCalendarItemProps(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native boolean GetAttemptable();
    public native void SetAttemptable(boolean attemptable);

    // @StdString converts between the native std::string and a Java String on each call, so a
    // returned String is a new value, not a view of native memory.
    public native @StdString String GetCategoryId();
    public native void SetCategoryId(@StdString String categoryId);

    public native boolean GetDateRangeLimited();
    public native void SetDateRangeLimited(boolean dateRangeLimited);

    public native @StdString String GetEventType();
    public native void SetEventType(@StdString String eventType);

    public native boolean GetGradable();
    public native void SetGradable(boolean gradable);

    public native @StdString String GetHandle();
    public native void SetHandle(@StdString String handle);
}
