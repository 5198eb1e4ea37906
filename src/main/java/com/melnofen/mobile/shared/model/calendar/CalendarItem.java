/*
 * JavaCPP binding for the native BBMobileSDK::CalendarItem class. It covers title, description,
 * location, an all-day flag, start and end dates, an office-hours flag and an optional RecurRules
 * object. Strings go through @StdString, and the recurrence rules go through a native smart
 * pointer.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") 
@Name("CalendarItem")
@Platform(include={"shared/model/calendar/RecurRules.h", "shared/model/calendar/CalendarItem.h"}, link = "BlackboardMobile")
public class CalendarItem extends Pointer {

    // Allocates one native CalendarItem; the Pointer and int constructors wrap an existing address
    // or allocate an array instead.
    public CalendarItem() { allocate(); }
    private native void allocate();
    public CalendarItem(Pointer p) { super(p); }
    public CalendarItem(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native boolean GetAllDay();
    public native void SetAllDay(boolean allDay);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);

    // Start and end dates are std::string values in this class, passed through as text with no
    // parsing or validation on the Java side.
    public native @StdString String GetEndDate();
    public native void SetEndDate(@StdString String endDate);

    public native boolean GetIsOfficeHoursEnabledAllCourses();
    public native void SetIsOfficeHoursEnabledAllCourses(boolean isOfficeHoursEnabledAllCourses);

    public native @StdString String GetLocation();
    public native void SetLocation(@StdString String location);

    // The RecurRules header is included in @Platform because this smart pointer pair names that
    // type.
    public native @SmartPtr(retType="BBMobileSDK::RecurRules") RecurRules GetRecurRules();
    public native @SmartPtr(paramType="BBMobileSDK::RecurRules") void SetRecurRules(RecurRules recurRules);

    public native @StdString String GetStartDate();
    public native void SetStartDate(@StdString String startDate);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);
}
