/*
 * Native permission record, reached through JavaCPP, holding three boolean flags, each with a
 * native setter and getter; Calendars holds one of these as a smart pointer.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CalendarPermission")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/calendar/CalendarPermission.h", link = "BlackboardMobile")
public class CalendarPermission extends Pointer {

	public CalendarPermission() {
		allocate();
	}

	private native void allocate();

	public CalendarPermission(Pointer p) {
		super(p);
	}

	/**
	 * Allocates a native array of size records rather than a single one.
	 */
	public CalendarPermission(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	public native void SetCanCreateCalendarItem(boolean var);

	public native boolean GetCanCreateCalendarItem();

	public native void SetCanCreateOfficeHours(boolean var);

	public native boolean GetCanCreateOfficeHours();

	public native void SetCanCreateCourseSchedule(boolean var);

	public native boolean GetCanCreateCourseSchedule();
}
