/*
 * Request object that carries a list of calendar user preferences to native code as a std::vector.
 * The Java list is copied into a native array, which JavaCPP's vector adapter turns into the
 * vector the native setter takes; reading goes the other way, wrapping each vector element in its
 * own Java object.
 */
package com.melnofen.mobile.shared.model.calendar;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CalendarUserPreferencesReq")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/calendar/CalendarUserPreferences.h",
		"shared/model/calendar/CalendarUserPreferencesReq.h" }, link = "BlackboardMobile")
public class CalendarUserPreferencesReq extends Pointer {

	public CalendarUserPreferencesReq() {
		allocate();
	}

	private native void allocate();

	public CalendarUserPreferencesReq(Pointer p) {
		super(p);
	}

	public CalendarUserPreferencesReq(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	public native void SetCalendarUserPreferencesReq(
			@Adapter("VectorAdapter<BBMobileSDK::CalendarUserPreferences>") CalendarUserPreferences var);

	@Adapter("VectorAdapter<BBMobileSDK::CalendarUserPreferences>")
	public native CalendarUserPreferences GetCalendarUserPreferencesReq();

	public void setCalendarUserPreferencesReq(
			ArrayList<CalendarUserPreferences> var) {
		// The array is sized to the list, so the slot copies made by AddList stay inside it.
		CalendarUserPreferences vectorCalendarUserPreferences = new CalendarUserPreferences(
				var.size());
		vectorCalendarUserPreferences.AddList(var);
		SetCalendarUserPreferencesReq(vectorCalendarUserPreferences);
	}

	public ArrayList<CalendarUserPreferences> getCalendarUserPreferencesReq() {
		CalendarUserPreferences vectorCalendarUserPreferences = GetCalendarUserPreferencesReq();
		ArrayList<CalendarUserPreferences> list = new ArrayList<CalendarUserPreferences>();
		// A null result from the native getter gives an empty list instead of an exception.
		if (vectorCalendarUserPreferences != null) {
			// The adapter sets capacity to the vector's element count, so the loop visits every
			// element; each new wrapper copies the current position and stays on element i even as
			// the loop moves the shared pointer.
			for (int i = 0; i < vectorCalendarUserPreferences.capacity(); i++) {
				list.add(new CalendarUserPreferences(
						vectorCalendarUserPreferences.position(i)));
			}
		}
		return list;
	}
}
