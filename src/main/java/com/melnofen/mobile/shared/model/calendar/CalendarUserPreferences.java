package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Native BBMobileSDK::CalendarUserPreferences. It is also used as the element type of the native
 * vector in CalendarUserPreferencesReq.
 */
@Name("CalendarUserPreferences")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/calendar/CalendarUserPreferences.h", link = "BlackboardMobile")
public class CalendarUserPreferences extends Pointer {

	public CalendarUserPreferences() {
		allocate();
	}

	private native void allocate();

	/**
	 * Wraps an existing native address. The list getter uses this to wrap each vector element.
	 */
	public CalendarUserPreferences(Pointer p) {
		super(p);
	}

	/**
	 * Allocates a native array of size elements, which is the buffer the request builds before
	 * handing it over.
	 */
	public CalendarUserPreferences(int size) {
		allocateArray(size);
	}

	private native void allocateArray(int size);

	public native void SetId(@StdString String var);

	@StdString
	public native String GetId();

	public native void SetChecked(boolean var);

	public native boolean GetChecked();

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends CalendarUserPreferences> list) {
		for (int i = 0; i < list.size(); i++) {
			CalendarUserPreferences slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef CalendarUserPreferences put(@ByRef CalendarUserPreferences other);
}
