/*
 * Binds Java to the native BBMobileSDK GradesAndActivity object through JavaCPP. An object is
 * allocated empty, allocated as an array of a given size, or wrapped from an existing pointer.
 * Each Get/Set call then reads or writes one of its four fields, with strings passed as
 * std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradesAndActivity")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/GradesAndActivity.h", link = "BlackboardMobile")
public class GradesAndActivity extends Pointer {
	public GradesAndActivity() {
		allocate();
	}

	public GradesAndActivity(Pointer p) {
		super(p);
	}

;

	/**
	 * Reserves size consecutive native objects; the Get/Set calls act on whichever element the
	 * position selects.
	 */
	public GradesAndActivity(int size) {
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
