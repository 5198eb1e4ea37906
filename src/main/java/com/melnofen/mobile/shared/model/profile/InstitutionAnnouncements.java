/*
 * Binds the native BBMobileSDK InstitutionAnnouncements object through JavaCPP. Constructors
 * allocate a single object, allocate a native array of a given size, or wrap memory an existing
 * Pointer addresses. Each native Get/Set call reads or writes one of two flags, an id or a
 * category label, with strings converted to and from std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstitutionAnnouncements")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/InstitutionAnnouncements.h", link = "BlackboardMobile")
public class InstitutionAnnouncements extends Pointer {
	public InstitutionAnnouncements() {
		allocate();
	}

	/**
	 * Only wraps the address p holds; nothing is allocated on the native side.
	 */
	public InstitutionAnnouncements(Pointer p) {
		super(p);
	}

;

	public InstitutionAnnouncements(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);

	public native boolean GetIsAvailable();

	public native boolean GetIsEnabled();

	public native @StdString String GetId();

	public native @StdString String GetCategoryLabel();

	public native void SetIsAvailable(boolean GetIsAvailable);

	public native void SetIsEnabled(boolean GetIsEnabled);

	public native void SetId(@StdString String GetId);

	public native void SetCategoryLabel(@StdString String GetCategoryLabel);
}
