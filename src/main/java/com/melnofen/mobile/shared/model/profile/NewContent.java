/*
 * JavaCPP binding for the native BBMobileSDK NewContent object. Constructors allocate one object,
 * allocate a native array of a given size, or wrap an existing pointer. Each native Get/Set call
 * reads or writes one of its four fields, converting strings through std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("NewContent")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/NewContent.h", link = "BlackboardMobile")
public class NewContent extends Pointer {
	public NewContent() {
		allocate();
	}

	public NewContent(Pointer p) {
		super(p);
	}

;

	/**
	 * Reserves size native objects in a row, chosen by position.
	 */
	public NewContent(int size) {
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
