/*
 * JavaCPP binding for the native BBMobileSDK GradesPosted object. Its constructors allocate one
 * object, allocate an array or wrap an existing pointer. Each native Get/Set call reads or writes
 * one of its four fields: two booleans, an id and a category label, with strings as std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradesPosted")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/GradesPosted.h", link = "BlackboardMobile")
public class GradesPosted extends Pointer {
	public GradesPosted() {
		allocate();
	}

	public GradesPosted(Pointer p) {
		super(p);
	}

;

	/**
	 * Allocates size native objects in a row, addressed by position.
	 */
	public GradesPosted(int size) {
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
