/*
 * Gives Java code, through JavaCPP, a handle to a native calendar item record read and written
 * only through paired native getters and setters. Compared with CalendarItems it carries the
 * course as a plain name string and holds two nested values, permissions and recurrence rules,
 * both passed as smart pointers of their native types. An array made with the int constructor and
 * filled by AddList can be handed over as a group of these records.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CalendarItemsTORestList")
@Namespace("BBMobileSDK")
@Platform(include = {
		"shared/model/calendar/BackendCalendarItemPermissions.h",
		"shared/model/calendar/RecurRules.h",
		"shared/model/calendar/CalendarItemsTORestList.h" }, link = "BlackboardMobile")
public class CalendarItemsTORestList extends Pointer {

	// Allocates a new native record owned by this wrapper through JavaCPP's deallocator.
	public CalendarItemsTORestList() {
		allocate();
	}

	private native void allocate();

	public CalendarItemsTORestList(Pointer p) {
		super(p);
	}

	// Allocates size native records; AddList must copy no more items than this into it.
	public CalendarItemsTORestList(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	// Permissions cross as a smart pointer of the named native type, as do the recurrence rules
	// further down.
	@SmartPtr(paramType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native void SetBackendCalendarItemPermissions(
			BackendCalendarItemPermissions var);

	@SmartPtr(retType = "BBMobileSDK::BackendCalendarItemPermissions")
	public native BackendCalendarItemPermissions GetBackendCalendarItemPermissions();

	// Strings are converted to and from std::string on every call.
	public native void SetCalendarId(@StdString String var);

	@StdString
	public native String GetCalendarId();

	public native void SetCourseName(@StdString String var);

	@StdString
	public native String GetCourseName();

	public native void SetUserCreated(boolean var);

	public native boolean GetUserCreated();

	public native void SetCreatedByUser(@StdString String var);

	@StdString
	public native String GetCreatedByUser();

	public native void SetLocation(@StdString String var);

	@StdString
	public native String GetLocation();

	public native void SetEndDate(@StdString String var);

	@StdString
	public native String GetEndDate();

	public native void SetStartDate(@StdString String var);

	@StdString
	public native String GetStartDate();

	public native void SetTitle(@StdString String var);

	@StdString
	public native String GetTitle();

	public native void SetModifiedDate(@StdString String var);

	@StdString
	public native String GetModifiedDate();

	@SmartPtr(paramType = "BBMobileSDK::RecurRules")
	public native void SetRecurRules(RecurRules var);

	@SmartPtr(retType = "BBMobileSDK::RecurRules")
	public native RecurRules GetRecurRules();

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

	public native void SetAllDayEvent(boolean var);

	public native boolean GetAllDayEvent();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends CalendarItemsTORestList> list) {
		for (int i = 0; i < list.size(); i++) {
			// slot is this same wrapper moved to index i, so the assignment below writes element i
			// through the native copy-assignment operator.
			CalendarItemsTORestList slot = position(i);
			slot.put(list.get(i));
		}
		// Resetting to 0 makes any later use of this array start at its first element, not at the
		// last one written.
		position(0);
	}

	public native @Name("operator =") @ByRef CalendarItemsTORestList put(@ByRef CalendarItemsTORestList other);
}
