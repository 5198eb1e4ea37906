/*
 * Gives Java code, through JavaCPP, a handle to a native calendar item whose fields live only on
 * the native side and are reached by paired native getters and setters. Text crosses as
 * std::string, flags and type codes as booleans and ints, and the nested course, recurrence rules,
 * permissions and dynamic props as smart pointers of their native types. A wrapper is either a
 * fresh native object, a view over an existing address, or a native array that AddList fills slot
 * by slot.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CalendarItems")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/calendar/BackendDynamicCalendarItemProps.h",
		"shared/model/course/Course.h",
		"shared/model/calendar/BackendCalendarItemPermissions.h",
		"shared/model/calendar/RecurRules.h",
		"shared/model/calendar/CalendarItems.h" }, link = "BlackboardMobile")
public class CalendarItems extends Pointer {

	// Creates one new native item through JavaCPP's allocate, which also ties the native
	// deallocator to this wrapper.
	public CalendarItems() {
		allocate();
	}

	private native void allocate();

	// Views an address obtained elsewhere; no native object is created here.
	public CalendarItems(Pointer p) {
		super(p);
	}

	// Creates a native array of size items; the capacity set here is the most items AddList may
	// copy in.
	public CalendarItems(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	// The argument reaches native code as a smart pointer of the named type, not as a plain
	// address.
	@SmartPtr(paramType = "BBMobileSDK::BackendDynamicCalendarItemProps")
	public native void SetBackendDynamicCalendarItemProps(
			BackendDynamicCalendarItemProps var);

	@SmartPtr(retType = "BBMobileSDK::BackendDynamicCalendarItemProps")
	public native BackendDynamicCalendarItemProps GetBackendDynamicCalendarItemProps();

	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course var);

	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();

	// The Java String is converted to std::string on the way in, and the matching getter converts
	// back.
	public native void SetCalendarId(@StdString String var);

	@StdString
	public native String GetCalendarId();

	@SmartPtr(paramType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native void SetCalendarItemPermissions(
			BackendCalendarItemPermissions var);

	@SmartPtr(retType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native BackendCalendarItemPermissions GetCalendarItemPermissions();

	public native void SetUserCreated(boolean var);

	public native boolean GetUserCreated();

	public native void SetCreatedByUser(@StdString String var);

	@StdString
	public native String GetCreatedByUser();

	public native void SetDescription(@StdString String var);

	@StdString
	public native String GetDescription();

	public native void SetLocation(@StdString String var);

	@StdString
	public native String GetLocation();

	public native void SetViewUrl(@StdString String var);

	@StdString
	public native String GetViewUrl();

	public native void SetEndDate(@StdString String var);

	@StdString
	public native String GetEndDate();

	public native void SetStartDate(@StdString String var);

	@StdString
	public native String GetStartDate();

	public native void SetTitle(@StdString String var);

	@StdString
	public native String GetTitle();

	public native void SetCalendarEventType(int var);

	public native int GetCalendarEventType();

	public native void SetModifiedDate(@StdString String var);

	@StdString
	public native String GetModifiedDate();

	@SmartPtr(paramType = "BBMobileSDK::RecurRules")
	public native void SetRecurRules(RecurRules var);

	@SmartPtr(retType = "BBMobileSDK::RecurRules")
	public native RecurRules GetRecurRules();

	public native void SetCourseOutlineId(@StdString String var);

	@StdString
	public native String GetCourseOutlineId();

	public native void SetCourseOutlineType(int var);

	public native int GetCourseOutlineType();

	public native void SetOverDue(boolean var);

	public native boolean GetOverDue();

	public native void SetItemSourceId(@StdString String var);

	@StdString
	public native String GetItemSourceId();

	public native void SetItemSourceType(@StdString String var);

	@StdString
	public native String GetItemSourceType();

	public native void SetDisableResizing(boolean var);

	public native boolean GetDisableResizing();

	public native void SetAllDay(boolean var);

	public native boolean GetAllDay();

	public native void SetColor(@StdString String var);

	@StdString
	public native String GetColor();

	public native void SetIsOfficeHoursEnabledAllCourses(boolean var);

	public native boolean GetIsOfficeHoursEnabledAllCourses();

	public native void SetAllCourses(boolean var);

	public native boolean GetAllCourses();

	public native void SetAllDayEvent(boolean var);

	public native boolean GetAllDayEvent();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends CalendarItems> list) {
		for (int i = 0; i < list.size(); i++) {
			// position(i) moves this same wrapper and returns it, so slot is not a separate
			// object; nothing here checks i against the capacity, so the list must be no longer
			// than the size given to the int constructor.
			CalendarItems slot = position(i);
			// JavaCPP applies the current position to member calls, so the assignment writes
			// element i; with three items the copies land in elements 0, 1 and 2.
			slot.put(list.get(i));
		}
		// Without this reset, a later call that passes this array would start at the last element
		// written instead of the first.
		position(0);
	}

	public native @Name("operator =") @ByRef CalendarItems put(@ByRef CalendarItems other);
}
