/*
 * Native calendar entry, reached through JavaCPP, with string id, title and course color, a
 * checked flag, and a nested permission record passed as a smart pointer. An array built with the
 * int constructor and filled by AddList lets several entries be passed as a group to the native
 * side.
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

@Name("Calendars")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/calendar/CalendarPermission.h",
		"shared/model/calendar/Calendars.h" }, link = "BlackboardMobile")
public class Calendars extends Pointer {

	public Calendars() {
		allocate();
	}

	private native void allocate();

	public Calendars(Pointer p) {
		super(p);
	}

	public Calendars(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	public native void SetCourseColor(@StdString String var);

	@StdString
	public native String GetCourseColor();

	// The permission record reaches native code as a smart pointer of the named native type.
	@SmartPtr(paramType = "BBMobileSDK::CalendarPermission")
	public native void SetCalendarPermission(CalendarPermission var);

	@SmartPtr(retType = "BBMobileSDK::CalendarPermission")
	public native CalendarPermission GetCalendarPermission();

	public native void SetId(@StdString String var);

	@StdString
	public native String GetId();

	public native void SetTitle(@StdString String var);

	@StdString
	public native String GetTitle();

	public native void SetChecked(boolean var);

	public native boolean GetChecked();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Calendars> list) {
		for (int i = 0; i < list.size(); i++) {
			// slot is this wrapper moved to i, not a new object, and i is not checked against the
			// capacity.
			Calendars slot = position(i);
			slot.put(list.get(i));
		}
		// Reset so a later pass of this array begins at element 0; with a two-item list the
		// position would otherwise stay at 1.
		position(0);
	}

	public native @Name("operator =") @ByRef Calendars put(@ByRef Calendars other);
}
