/*
 * Binds the native BBMobileSDK Languages object, one language entry. It carries id, alias, locale,
 * locale object and name strings, several boolean flags, and a ProgressTrackerPermissions object
 * held through a native smart pointer. Objects are created singly, created as arrays, or wrapped
 * from existing pointers. AddList fills an array made by the int constructor from a Java list, and
 * LanguageList.setLanguages relies on it to build the array its vector setter reads.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.model.progressTracker.ProgressTrackerPermissions;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Languages")
@Namespace("BBMobileSDK")
@Platform(include = {
		"shared/model/progressTracker/ProgressTrackerPermissions.h",
		"shared/model/profile/Languages.h" }, link = "BlackboardMobile")
public class Languages extends Pointer {
	public Languages() {
		allocate();
	}

	public Languages(Pointer p) {
		super(p);
	}

;

	// LanguageList.setLanguages calls this with the list's size, giving AddList exactly one
	// element per entry.
	public Languages(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);

	public native @StdString String GetId();

	public native @StdString String GetAlias();

	public native boolean GetIsAvailable();

	public native boolean GetIsDefault();

	public native boolean GetIsCourseEnabled();

	public native boolean GetIsEditable();

	public native void SetIsAvailable(boolean GetIsAvailable);

	public native void SetIsDefault(boolean GetIsDefault);

	public native void SetIsCourseEnabled(boolean GetIsCourseEnabled);

	public native void SetIsEditable(boolean GetIsEditable);

	public native @StdString String GetLocale();

	public native @StdString String GetLocaleObject();

	public native @StdString String GetName();

	public native void SetId(@StdString String GetId);

	public native void SetAlias(@StdString String GetAlias);

	public native void SetLocale(@StdString String GetLocale);

	public native void SetLocaleObject(@StdString String GetLocaleObject);

	public native void SetName(@StdString String GetName);

	public native boolean GetUserEnabled();

	public native void SetUserEnabled(boolean GetUserEnabled);

	public native boolean GetOrganizationEnabled();

	public native void SetOrganizationEnabled(boolean GetOrganizationEnabled);

	public native boolean GetUltraCompat();

	public native void SetUltraCompat(boolean GetUltraCompat);

	public native boolean GetLeftToRight();

	public native void SetLeftToRight(boolean GetLeftToRight);

	public native boolean GetShowFamilyNameBeforeGivenName();

	public native void SetShowFamilyNameBeforeGivenName(boolean GetShowFamilyNameBeforeGivenName);

	public native @SmartPtr(retType = "BBMobileSDK::ProgressTrackerPermissions") ProgressTrackerPermissions GetPermissions();

	public native @SmartPtr(paramType = "BBMobileSDK::ProgressTrackerPermissions") void SetPermissions(ProgressTrackerPermissions GetPermissions);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Languages> list) {
		// An empty list leaves the array alone and only resets the position; otherwise the array
		// must hold at least list.size() elements, because index i is written for each entry.
		for (int i = 0; i < list.size(); i++) {
			// position(i) returns this same wrapper moved to element i, not a copy, which is why
			// the position is reset after the loop.
			Languages slot = position(i);
			// No cast is needed because the list is typed to Languages; operator= copies the
			// source object into element i.
			slot.put(list.get(i));
		}
		position(0);
	}

	// Binds the C++ copy assignment on the element at this wrapper's current position and returns
	// that element by reference.
	public native @Name("operator =") @ByRef Languages put(@ByRef Languages other);
}
